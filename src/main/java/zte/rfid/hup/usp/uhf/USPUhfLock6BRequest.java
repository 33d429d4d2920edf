/*
 * Describes a lock command for a 6B tag: frequency, antenna, an address, and the tag ID in an
 * eight-byte buffer with its length. getObjectBytes builds the raw request, and the Parcel path
 * keeps the same fields in a different order. setTagIdBuf copies as many bytes as tagIdLength
 * says, so the length must be set first.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfLock6BRequest extends USPServiceParcelablePrint {
    private byte[] tagIdBuf = new byte[8];
    private int address;
    private int frequency;
    private int tagIdLength;
    private byte antIndex;

	public USPUhfLock6BRequest() {

	}
	
	private USPUhfLock6BRequest(Parcel in) {
		this.frequency = in.readInt();
		this.antIndex = in.readByte();
		// The Parcel keeps address as a full int, while getObjectBytes sends only its low byte.
		this.address  = in.readInt();
		this.tagIdLength = in.readInt();
		in.readByteArray(tagIdBuf);
	}
	
	public static final Parcelable.Creator<USPUhfLock6BRequest> CREATOR = new Creator<USPUhfLock6BRequest>() {
		@Override
		public USPUhfLock6BRequest createFromParcel(Parcel source) {
			return new USPUhfLock6BRequest(source);
		}

		@Override
		public USPUhfLock6BRequest[] newArray(int size) {
			return new USPUhfLock6BRequest[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(this.frequency);
		dest.writeByte(this.antIndex);
		dest.writeInt(this.address);
		dest.writeInt(this.tagIdLength);
		dest.writeByteArray(this.tagIdBuf);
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
	
	public void setTagIdLength(int tagIdLen) {
		this.tagIdLength = tagIdLen;
	}
	
	/**
	 * Copies tagIdLength bytes into the eight-byte buffer. With tagIdLength 0 nothing changes, and
	 * the source must hold at least tagIdLength bytes.
	 */
	public void setTagIdBuf(byte[] tagIdBuf) {
		for (int i = 0; i < this.tagIdLength; i++) {
			this.tagIdBuf[i] = tagIdBuf[i];
		}
	}

	/**
	 * Raw layout: frequency, antIndex, address as one byte, a reserved short, tagIdLength, another
	 * reserved short, then all eight ID bytes.
	 */
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);

		dest.writeInt(this.frequency);
		dest.writeByte(this.antIndex);
		// The cast keeps only the low eight bits: address 300 is sent as 44, and 255 as the byte
		// 0xFF.
		dest.writeByte((byte)this.address);
		dest.writeShortInt(0);                 /*reserved*/
		dest.writeShortInt(this.tagIdLength);
		dest.writeShortInt(0);                 /*reserved*/
		dest.writeByteArray(this.tagIdBuf);
		
		return dest.getObjectBytes();
	}

	@Override
	public String toString() {
		String str;

		str = "frequency = " + this.frequency + "\n";
		str += "antIndex = " + this.antIndex + "\n";
		str += "address = " + this.address + "\n";
		str += "tagIdLength = " + this.tagIdLength;
		return str;
	}
}
