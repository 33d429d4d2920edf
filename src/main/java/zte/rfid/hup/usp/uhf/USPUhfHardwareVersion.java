/*
 * Holds the hardware version reply: a status plus four single-byte fields for hardware version,
 * BOM type and two reserved bytes. The byte-array constructor parses those four bytes from the
 * device reply. writeToParcel and the private Parcel constructor carry all five fields between
 * processes in one fixed order. Getters and setters read and replace each field.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfHardwareVersion extends USPServiceParcelablePrint
{
	private int status;
	private byte hardwareVer;
	private byte bomType;
	private byte reserved1;
	private byte reserved2;
	
	public USPUhfHardwareVersion()
	{
		super();
		this.status = 0;
		this.hardwareVer = 0;
		this.bomType = 0;
		this.reserved1 = 0;
		this.reserved2 = 0;
	}
	
	/**
	 * Reads status as an int and then the four bytes, the order writeToParcel uses, so the two
	 * methods must change together.
	 */
	private USPUhfHardwareVersion(Parcel source)
	{
		this.status = source.readInt();
		this.hardwareVer = source.readByte();
		this.bomType = source.readByte();
		this.reserved1 = source.readByte();
		this.reserved2 = source.readByte();
	}
	
	public USPUhfHardwareVersion(byte[] source)
	{
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		// The reply starts directly with the version byte; status is not read here and keeps
		// Java's default of 0.
		this.hardwareVer = sp.readByte();
		this.bomType = sp.readByte();
		this.reserved1 = sp.readByte();
		this.reserved2 = sp.readByte();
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
		dest.writeByte(this.hardwareVer);
		dest.writeByte(this.bomType);
		dest.writeByte(this.reserved1);
		dest.writeByte(this.reserved2);
	}
	
	/**
	 * Android uses this to rebuild instances from a Parcel through the private constructor;
	 * newArray only allocates an empty array.
	 */
	public static final Parcelable.Creator<USPUhfHardwareVersion> CREATOR = new Parcelable.Creator<USPUhfHardwareVersion>()
	{
		public USPUhfHardwareVersion createFromParcel(Parcel source)
		{
			return new USPUhfHardwareVersion(source);
		}
		public USPUhfHardwareVersion[] newArray(int size)
		{
			return new USPUhfHardwareVersion[size];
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

	public byte getHardwareVer()
	{
		return this.hardwareVer;
	}

	public void setHardwareVer(byte hardwareVer)
	{
		this.hardwareVer = hardwareVer;
	}

	public byte getBomType()
	{
		return this.bomType;
	}

	public void setBomType(byte bomType)
	{
		this.bomType = bomType;
	}

	public byte getReserved1()
	{
		return this.reserved1;
	}

	public void setReserved1(byte reserved1)
	{
		this.reserved1 = reserved1;
	}

	public byte getReserved2()
	{
		return this.reserved2;
	}

	public void setReserved2(byte reserved2)
	{
		this.reserved2 = reserved2;
	}

	public String toString()
	{
		String str = "status = " + this.status + "\n";
		str += "hardwareVer = " + this.hardwareVer + "\n";
		str += "bomType = " + this.bomType + "\n";
		str += "reserved1 = " + this.reserved1 + "\n";
		str += "reserved2 = " + this.reserved2;
		
		return str;
	}
}
