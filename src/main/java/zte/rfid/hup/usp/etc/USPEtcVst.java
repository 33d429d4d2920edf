/*
 * Holds the decoded reply to an ETC VST exchange: status, profile, an application count, an
 * application length, up to 256 bytes of application data and a fixed 7-byte OBU configuration.
 * The raw reply is read past the status byte only when status is 0. Any other status leaves the
 * remaining fields at their defaults. The Parcel pair always carries both whole buffers, whatever
 * appLength is. The getters hand out clones, so callers cannot change the stored buffers.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcVst extends USPServiceParcelablePrint
{
	private int status;
	private byte profile;
	private int appNum = 0;
	private int appLength = 0;
	/**
	 * The capacity is fixed at 256. From a raw reply, appLength comes from one masked byte and so
	 * is at most 255, which always fits.
	 */
	private byte[] appBuf = new byte[256];
	private byte[] obuConfiguration = new byte[7];
	
	public USPEtcVst()
	{
	}
	
	private USPEtcVst(Parcel in)
	{
		status=in.readInt();
		profile = in.readByte();
		appNum = in.readInt();
		appLength = in.readInt();
		// Parcel.readByteArray needs the written length to match the target array, which holds
		// because writeToParcel always writes these same fixed-size buffers.
		in.readByteArray(appBuf);
		in.readByteArray(obuConfiguration);
	}
	
	public USPEtcVst(byte[] data)
	{
		USPSerializeParcel iSerializeParcel = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		iSerializeParcel.writeByteArray(data);
		// The status byte is masked to 0..255. Only 0 leads on to decoding the rest of the reply.
		status=(0x00FF&iSerializeParcel.readByte());
		if(status == 0)
		{
			profile = iSerializeParcel.readByte();
			appNum=(0x00FF&iSerializeParcel.readByte());
			appLength=(0x00FF&iSerializeParcel.readByte());
			// Only appLength bytes go into appBuf, and the OBU configuration follows them
			// directly. With appLength 10, the application data sits at offsets 4 to 13 and the
			// configuration at offsets 14 to 20.
			iSerializeParcel.readByteArray(appBuf,appLength);
			iSerializeParcel.readByteArray(obuConfiguration);
		}
	}
	public static final Parcelable.Creator<USPEtcVst> CREATOR = new Creator<USPEtcVst>() 
	{
		@Override
		public USPEtcVst[] newArray(int size) 
		{
			return new USPEtcVst[size];
		}
		
		@Override
		public USPEtcVst createFromParcel(Parcel source) 
		{
			return new USPEtcVst(source);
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
		dest.writeByte(profile);
		dest.writeInt(appNum);
		dest.writeInt(appLength);
		dest.writeByteArray(appBuf);
		dest.writeByteArray(obuConfiguration);

	}

	public  int getStatus() 
	{
		return status;
	}

	public  byte getProfile() 
	{
		return profile;
	}
	
	public  int getAppNum() 
	{
		return appNum;
	}
	
	public  int getAppLength() 
	{
		return appLength;
	}
	
	public byte[] getAppBuf() 
	{
		return appBuf.clone();
	}
	
	public byte[] getObuConfiguration() 
	{
		return obuConfiguration.clone();
	}

	public void setStatus(int status) 
	{
		this.status = status;
	}
	public void setProfile(byte profile) 
	{
		this.profile = profile;
	}

	public void setAppNum(int appNum) 
	{
		this.appNum = appNum;
	}

	public void setAppLength(int appLength) 
	{
		this.appLength = appLength;
	}

	/**
	 * Copies only the first appLength bytes, so setAppLength must be called first, and the source
	 * needs at least that many bytes.
	 */
	public void setAppBuf(byte[] appBuf) 
	{
		for(int i=0;i<this.appLength;i++)
		{
			this.appBuf[i] = appBuf[i];
		}
	}
	
	/**
	 * Always copies seven bytes, so the source needs at least seven.
	 */
	public void setObuConfiguration(byte[] obuConfiguration) 
	{
		for(int i=0;i<this.obuConfiguration.length;i++)
		{
			this.obuConfiguration[i] = obuConfiguration[i];
		}
	}
	
	@Override
	public String toString()
	{
		String  str = "";
		str += ("status = "+status+"\n");
		str += ("profile = "+profile+"\n");
		str += ("appNum = "+appNum+"\n");
		str += ("appLength = "+appLength);
		return str;
	}
}
