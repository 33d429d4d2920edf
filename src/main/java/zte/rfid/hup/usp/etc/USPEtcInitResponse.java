/*
 * Holds the decoded reply to an ETC initialisation: a status, an id byte, an individual id and
 * four version bytes. It can be built from a raw reply through the ETC serialize parcel from
 * USPServiceFactory, or rebuilt from an Android Parcel that writeToParcel filled. The raw reply
 * and the Parcel use different field orders, so each constructor must keep its own order. The
 * Parcel constructor must read exactly what writeToParcel writes. toString joins the version bytes
 * into one text such as "V1.02.15 B3".
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcInitResponse extends USPServiceParcelablePrint
{
	private int status;
	private byte manulId;
	/**
	 * Carried through the Parcel and the setters, but the raw-reply constructor never fills it, so
	 * it stays 0 on that path.
	 */
	private int indivadualId;
	private byte buildVer;
	private byte mainVer;
	private byte miniVer;
	private byte subVer;
	
	public USPEtcInitResponse(){}
	
	/**
	 * Reads int, byte, int, then build, main, mini and sub, the same order writeToParcel writes
	 * them; reordering either side shifts every field after the change.
	 */
	private USPEtcInitResponse(Parcel in)
	{
		status=in.readInt();
		manulId = in.readByte();
		indivadualId = in.readInt();
		buildVer = in.readByte();
		mainVer = in.readByte();
		miniVer = in.readByte();
		subVer = in.readByte();
	}
	
	public USPEtcInitResponse(byte[] data)
	{
		USPSerializeParcel iSerializeParcel = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		iSerializeParcel.writeByteArray(data);
		// The status byte is masked with 0x00FF so it reads as 0 to 255 and not as a negative
		// value; a raw 0xFF gives 255, not -1.
		status=(0x00FF&iSerializeParcel.readByte());
		manulId = iSerializeParcel.readByte();
		// The three bytes after the id byte are read and discarded so that the read position
		// reaches the version bytes.
		iSerializeParcel.readByte();
		iSerializeParcel.readByte();
		iSerializeParcel.readByte();
		// The raw reply holds main, sub, mini, build in that order, which differs from the field
		// order in the Parcel.
		mainVer = iSerializeParcel.readByte();
		subVer = iSerializeParcel.readByte();
		miniVer = iSerializeParcel.readByte();
		buildVer = iSerializeParcel.readByte();
	}
	
	public static final Parcelable.Creator<USPEtcInitResponse> CREATOR = new Creator<USPEtcInitResponse>() 
	{
		@Override
		public USPEtcInitResponse[] newArray(int size) 
		{
			return new USPEtcInitResponse[size];
		}
		
		@Override
		public USPEtcInitResponse createFromParcel(Parcel source) 
		{
			return new USPEtcInitResponse(source);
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
		dest.writeByte(manulId);
		dest.writeInt(indivadualId);
		dest.writeByte(buildVer);
		dest.writeByte(mainVer);
		dest.writeByte(miniVer);
		dest.writeByte(subVer);

	}
	
	public int getIndivadualId() 
	{
		return indivadualId;
	}

	public  byte getManulId() 
	{
		return manulId;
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
	
	public void setIndivadualId(int indivadualId) 
	{
		this.indivadualId = indivadualId;
	}

	public void setManulId(byte manulId) 
	{
		this.manulId = manulId;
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
		str += ("manulId = "+manulId+"\n");
         
		version += "V";
        version +=  mainVer+".";
        // Mini and sub versions below 10 get a leading "0"; main 1, mini 2, sub 15, build 3 gives
        // "V1.02.15 B3".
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
