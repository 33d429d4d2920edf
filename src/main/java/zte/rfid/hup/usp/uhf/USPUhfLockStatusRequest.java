/*
 * Builds a lock-status query from a frequency, an antenna index, an address and a tag id held in
 * an 8-byte buffer. The Parcel path writes the address and the length as full ints. getObjectBytes
 * instead sends the address as one byte and the length as a short placed between zero shorts.
 * setTagIdLength must run before setTagIdBuf, because the copy count is read from the stored
 * length.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfLockStatusRequest extends USPServiceParcelablePrint {

	private int frequency;
	private byte antIndex;
	private int address;
	private int tagIdLength;
	private byte[] tagIdBuf;

	public USPUhfLockStatusRequest() {
		super();
		// 8-byte buffer. The Parcel constructor allocates the same size, because readByteArray
		// demands matching lengths.
		tagIdBuf = new byte[8];
	}

	private USPUhfLockStatusRequest(Parcel in) {
		this.frequency = in.readInt();
		this.antIndex = in.readByte();
		this.address = in.readInt();
		this.tagIdLength = in.readInt();
		tagIdBuf = new byte[8];
		in.readByteArray(tagIdBuf);
	}

	public static final Parcelable.Creator<USPUhfLockStatusRequest> CREATOR = new Parcelable.Creator<USPUhfLockStatusRequest>() {
		public USPUhfLockStatusRequest createFromParcel(Parcel in) {
			return new USPUhfLockStatusRequest(in);
		}

		public USPUhfLockStatusRequest[] newArray(int size) {
			return new USPUhfLockStatusRequest[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeInt(this.frequency);
		out.writeByte(this.antIndex);
		out.writeInt(this.address);
		out.writeInt(this.tagIdLength);
		out.writeByteArray(tagIdBuf);
	}

	public int getAddress() {
		return address;
	}

	public byte getAntIndex() {
		return antIndex;
	}

	public int getFrequency() {
		return frequency;
	}

	public byte[] getTagIdBuf() {
		return tagIdBuf.clone();
	}

	public int getTagIdLength() {
		return tagIdLength;
	}

	public void setAddress(int address) {
		this.address = address;
	}

	public void setAntIndex(byte antIndex) {
		this.antIndex = antIndex;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public void setTagIdLength(int tagIdLength) {
		this.tagIdLength = tagIdLength;
	}

	public void setTagIdBuf(byte[] tagIdBuf) {
		// Copies exactly tagIdLength bytes. A length above 8 throws
		// ArrayIndexOutOfBoundsException, and so does a source array shorter than that length.
		for (int i = 0; i < this.tagIdLength; i++) {
			this.tagIdBuf[i] = tagIdBuf[i];
		}
	}

	public byte[] getObjectBytes() {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);

		sp.writeInt(this.frequency);

		sp.writeByte(this.antIndex);

		// Only the low 8 bits of address are sent; for example, 300 goes out as 44.
		sp.writeByte((byte) this.address);

		sp.writeShortInt(0);
		sp.writeShortInt(this.tagIdLength);
		sp.writeShortInt(0);

		// Sends all 8 buffer bytes, whatever tagIdLength says.
		sp.writeByteArray(tagIdBuf);
		return sp.getObjectBytes();
	}

	/**
	 * Omits the tag id bytes.
	 */
	public String toString() {
		String output;
		output = "frequency = " + this.frequency + "\n";
		output += "antIndex = " + this.antIndex + "\n";
		output += "address = " + this.address + "\n";
		output += "tagIdLength = " + this.tagIdLength;
		return output;
	}
}
