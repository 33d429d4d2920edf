/*
 * Carries a status and a 9-byte board serial number, readable from a Parcel or a raw byte reply
 * and writable to both. The byte reply is read as one status byte, two skipped bytes and the
 * serial. getObjectBytes writes three zero bytes before the serial, the first sitting where the
 * byte constructor reads status.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfSerialNumber extends USPServiceParcelablePrint {
	private int status = 0;
	/**
	 * This array is never reassigned: the constructors and setBoardSerialId write into it in
	 * place.
	 */
	private byte boardSerialId[] = new byte[9];

	public USPUhfSerialNumber() {
	}

	private USPUhfSerialNumber(Parcel source) {
		status = source.readInt();
		source.readByteArray(boardSerialId);
	}

	public USPUhfSerialNumber(byte[] source) {
		USPSerializeParcel sp = USPServiceFactory
				.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		// The mask maps the signed byte to 0–255, so a reply byte of 0xC8 gives status 200 rather
		// than -56.
		status = sp.readByte() & 0xff;
		sp.readByte(); // 对齐字节
		sp.readByte(); // 预留
		sp.readByteArray(boardSerialId);
	}

	public static final Parcelable.Creator<USPUhfSerialNumber> CREATOR = new Parcelable.Creator<USPUhfSerialNumber>() {
		public USPUhfSerialNumber createFromParcel(Parcel source) {
			return new USPUhfSerialNumber(source);
		}

		public USPUhfSerialNumber[] newArray(int size) {
			return new USPUhfSerialNumber[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(status);
		dest.writeByteArray(boardSerialId);
	}

	public int getStatus() {
		return status;
	}

	public byte[] getBoardSerialId() {
		return boardSerialId.clone();
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Copies exactly 9 bytes, so the argument must hold at least 9; extra bytes are ignored and a
	 * shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public void setBoardSerialId(byte[] boardSerialId) {
		for (int i = 0; i < this.boardSerialId.length; i++) {
			this.boardSerialId[i] = boardSerialId[i];
		}
	}

	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory
				.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		dest.writeByte((byte) 0); // 对齐字节
		dest.writeByte((byte) 0); // 预留
		dest.writeByte((byte) 0); // 预留
		dest.writeByteArray(boardSerialId);
		return dest.getObjectBytes();
	}

	public String toString() {
		String str = "";
		str += "status = " + status;
		return str;
	}

}
