/*
 * Carries one status value from an EEPROM test reply. It is read as an int from the device bytes
 * and passed between processes as a single parcel int.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfEEpromTestResponse extends USPServiceParcelablePrint
{
	private int status;
	
	public USPUhfEEpromTestResponse()
	{
		super();
		this.status = 0;
	}
	
	/**
	 * Reads the one int that writeToParcel writes. Unlike the other Parcel constructors in this
	 * package, this one is public, so callers may build an instance from a Parcel directly.
	 */
	public USPUhfEEpromTestResponse(Parcel source)
	{
		this.status = source.readInt();
	}
	
	public USPUhfEEpromTestResponse(byte[] source)
	{
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		// The reply is read as an int, not as the single status byte the configuration reply uses.
		this.status = sp.readInt();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag)
	{
		dest.writeInt(this.status);
	}
	
	public static final Parcelable.Creator<USPUhfEEpromTestResponse> CREATOR = new Parcelable.Creator<USPUhfEEpromTestResponse>()
	{
		public USPUhfEEpromTestResponse createFromParcel(Parcel source)
		{
			return new USPUhfEEpromTestResponse(source);
		}
		public USPUhfEEpromTestResponse[] newArray(int size)
		{
			return new USPUhfEEpromTestResponse[size];
		}
	};
	
	public int getStatus()
	{
		return this.status;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	
	public String toString()
	{
		return "status = " + this.status + "\n";
	}
}
