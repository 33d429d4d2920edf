/*
 * Holds the version report of the ETC module: a status plus main, mini, sub and build version
 * bytes. The byte-array constructor decodes a raw reply through the ETC serialize parcel. The
 * private Parcel constructor and writeToParcel form the Parcelable pair and must agree on field
 * order. Status is not part of the raw reply, so on that path it keeps its default of 0.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcVersion extends USPServiceParcelablePrint
{
	private int status;
	private byte buildVer;
	private byte mainVer;
	private byte miniVer;
	private byte subVer;
	
	public USPEtcVersion()
	{
		status = 0;
		buildVer = 0;
		mainVer = 0;
		miniVer = 0;
		subVer = 0;
	}
	
	private USPEtcVersion(Parcel in)
	{
		status=in.readInt();
		buildVer = in.readByte();
		mainVer = in.readByte();
		miniVer = in.readByte();
		subVer = in.readByte();
	}
	
	public USPEtcVersion(byte[] data)
	{
		USPSerializeParcel iSerializeParcel = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		iSerializeParcel.writeByteArray(data);
		// A leading short-int field is consumed and discarded; without this read, every version
		// byte would come from the wrong offset.
		iSerializeParcel.readShortInt();
		// The raw order is main, sub, mini, build, while the Parcel carries build, main, mini,
		// sub.
		mainVer = iSerializeParcel.readByte();
		subVer = iSerializeParcel.readByte();
		miniVer = iSerializeParcel.readByte();
		buildVer = iSerializeParcel.readByte();
	}
	/**
	 * Android finds this static CREATOR by name when it unparcels the type, and it goes through
	 * the private Parcel constructor.
	 */
	public static final Parcelable.Creator<USPEtcVersion> CREATOR = new Creator<USPEtcVersion>() 
	{
		@Override
		public USPEtcVersion[] newArray(int size) 
		{
			return new USPEtcVersion[size];
		}
		
		@Override
		public USPEtcVersion createFromParcel(Parcel source) 
		{
			return new USPEtcVersion(source);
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
		dest.writeByte(buildVer);
		dest.writeByte(mainVer);
		dest.writeByte(miniVer);
		dest.writeByte(subVer);

	}

	public  int getStatus() 
	{
		return status;
	}

	public byte getBuildVer() 
	{
		return buildVer;
	}

	public byte getMainVer() 
	{
		return mainVer;
	}
	
	public byte getMiniVer() 
	{
		return miniVer;
	}
	
	public byte getSubVer() 
	{
		return subVer;
	}
	
	
	public void setStatus(int status) 
	{
		this.status = status;
	}

	public void setBuildVer(byte buildVer) 
	{
		this.buildVer = buildVer;
	}

	public void setMainVer(byte mainVer) 
	{
		this.mainVer = mainVer;
	}
	public void setMiniVer(byte miniVer) 
	{
		this.miniVer = miniVer;
	}

	public void setSubVer(byte subVer) 
	{
		this.subVer = subVer;
	}

	
	@Override
	public String toString()
	{
		String  str = "";
		String  version = "";
		str += ("status = "+status+"\n");
         
		version += "V";
        version +=  mainVer+".";
        // This uses the same two-digit padding as the init response: main 2, mini 5, sub 0, build
        // 7 yields "V2.05.00 B7".
        if(miniVer < 10)
        {
        	version +="0";
        }
        version += miniVer+".";
        if(subVer < 10)
        {
        	version +="0";
        }
        version += subVer+" B" + buildVer;
		str += ("version = "+version);
		return str;
	}
}
