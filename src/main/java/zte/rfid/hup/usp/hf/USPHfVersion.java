/*
 * Holds the version report of the HF module as four bytes named ic, ver, rev and support, plus a
 * status. The raw reply is read as exactly these four bytes in that order through the HF serialize
 * parcel, with no status byte, so status stays 0 on that path. The private Parcel constructor
 * reads status and then the four bytes in the order writeToParcel writes them. Changing one side
 * without the other shifts every field.
 */
package zte.rfid.hup.usp.hf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPHfVersion extends USPServiceParcelablePrint
{
	private int status;
	private byte ic;
	private byte ver;
	private byte rev;
	private byte support;
	
	public USPHfVersion()
	{
		status = 0;
		ic = 0;
		ver = 0;
		rev = 0;
		support = 0;
	}
	
	private USPHfVersion(Parcel in)
	{
		status = in.readInt();
		ic = in.readByte();
		ver = in.readByte();
		rev = in.readByte();
		support = in.readByte();
	}
	
	public USPHfVersion(byte[] data)
	{
		USPSerializeParcel iSerializeParcel = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_HF_SERIALIZE_FLAG);
		iSerializeParcel.writeByteArray(data);
		// The reply has no leading status or header, so its first byte is ic.
		ic = iSerializeParcel.readByte();
		ver = iSerializeParcel.readByte();
		rev = iSerializeParcel.readByte();
		support = iSerializeParcel.readByte();
	}
	
	/**
	 * Android looks up this static CREATOR by name to rebuild instances. newArray supplies typed
	 * arrays.
	 */
	public static final Parcelable.Creator<USPHfVersion> CREATOR = new Parcelable.Creator<USPHfVersion>() 
	{
		@Override
		public USPHfVersion[] newArray(int size) 
		{
			return new USPHfVersion[size];
		}
		
		@Override
		public USPHfVersion createFromParcel(Parcel source) 
		{
			return new USPHfVersion(source);
		}
	};
	

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) 
	{
		dest.writeInt(status);
		dest.writeByte(ic);
		dest.writeByte(ver);
		dest.writeByte(rev);
		dest.writeByte(support);
	}
 
	public  int getStatus() 
	{
		return status;
	}
	public byte getIc() 
	{
		return ic;
	}

	public byte getRev() 
	{
		return rev;
	}

	public byte getSupport() 
	{
		return support;
	}
	public byte getVer() 
	{
		return ver;
	}	

	 public void setIc(byte ic) 
	 {
		this.ic = ic;
	 }
	
	 public void setRev(byte rev) 
	 {
		this.rev = rev;
	 }
	
	 public void setStatus(int status) 
	 {
		this.status = status;
	 }
	
	 public void setSupport(byte support) 
	 {
		this.support = support;
	 }
	
	 public void setVer(byte ver) 
	 {
		this.ver = ver;
	 }	
	
	@Override
	public String toString()
	{
		// Prints each field on its own line, with support last and no trailing newline.
		String  str = "";
		str += ("status = "+status+"\n");
		str += ("ic = "+ic+"\n");
		str += ("ver = "+ver+"\n");	
		str += ("rev = "+rev+"\n");
		str += ("support = "+support);
		return str;
	}
}
