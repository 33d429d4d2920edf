/*
 * Carries a hardware version and a BOM type, built from a raw device frame or moved between
 * processes as an Android Parcel. The byte-array constructor skips a leading short and reads four
 * single bytes. Status is never taken from the frame, so it stays 0 unless setStatus is called.
 * writeToParcel and the private Parcel constructor share one order: status as an int, then the
 * four bytes.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

/**
 * Hardware version and BOM type information.
 */
public class USPEtcHardwareVersion extends USPServiceParcelablePrint {
	private int status=0;
	private byte hardwareVer=0;
	private byte bomType=0;
	private byte reserved1=0;
	private byte reserved2=0;

	public USPEtcHardwareVersion() {}


	/**
	 * Must read in the order writeToParcel writes; a mismatch shifts every later field.
	 */
	private USPEtcHardwareVersion(final Parcel source) { 
		status = source.readInt();
		hardwareVer = source.readByte();
		bomType = source.readByte();
		reserved1 = source.readByte();
		reserved2 = source.readByte();
	}

	/**
	 * Reads a short and then four single bytes in sequence, so the frame must hold at least that
	 * much data.
	 */
	public USPEtcHardwareVersion(final byte b[]) {
		final USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		sp.writeByteArray(b);
		// leading short field is not kept
		sp.readShortInt();
		this.hardwareVer = sp.readByte();
		this.bomType = sp.readByte();
		this.reserved1 = sp.readByte();
		this.reserved2 = sp.readByte();
	}

	/**
	 * Android finds this field by the name CREATOR when unparceling, so it must keep that name and
	 * stay public static.
	 */
	public static final Parcelable.Creator<USPEtcHardwareVersion> CREATOR= new Parcelable.Creator<USPEtcHardwareVersion>() {
		public USPEtcHardwareVersion createFromParcel(final Parcel source) {
			return new USPEtcHardwareVersion(source);
		}

		public USPEtcHardwareVersion[] newArray(final int size) {
			return new USPEtcHardwareVersion[size];
		}
	};


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, int flags) {
		dest.writeInt(status);
		dest.writeByte(hardwareVer);
		dest.writeByte(bomType);
		dest.writeByte(reserved1);
		dest.writeByte(reserved2);

	}
	public int getStatus() {
		return status;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public byte getHardwareVer() {
		return hardwareVer;
	}


	public void setHardwareVer(final byte hardwareVer) {
		this.hardwareVer = hardwareVer;
	}


	public byte getBomType() {
		return bomType;
	}


	public void setBomType(final byte bomType) {
		this.bomType = bomType;
	}


	public byte getReserved1() {
		return reserved1;
	}


	public void setReserved1(final byte reserved1) {
		this.reserved1 = reserved1;
	}


	public byte getReserved2() {
		return reserved2;
	}


	public void setReserved2(final byte reserved2) {
		this.reserved2 = reserved2;
	}




	@Override
	public String toString() {
		String str="";
		str=str+"status = "+status+"\n";
		str=str+"hardwareVer = "+hardwareVer+"\n";
		str=str+"bomType = "+bomType+"\n";
		str=str+"reserved1 = "+reserved1+"\n";
		str=str+"reserved2 = "+reserved2;
		return str;
	}
}
