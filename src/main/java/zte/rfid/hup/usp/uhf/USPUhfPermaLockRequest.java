/*
 * Builds a request from a frequency, an antenna index, readLock and memBank bytes, an access
 * password, a 32-byte tag id buffer, a block pointer and range, and a 512-byte mask. writeToParcel
 * and the private Parcel constructor move every field in one order, with both arrays at their
 * fixed sizes. getObjectBytes packs a different wire layout with zero filler fields and byte-sized
 * block values. tagIdLength and blockRange must be set before the matching array setters, which
 * take their copy counts from them.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfPermaLockRequest extends USPServiceParcelablePrint {

	private int frequency;
	private byte antIndex;

	private byte readLock;
	private byte memBank;
	private int accessPassword;
	private int tagIdLength;
	private byte[] tagIdBuf;
	private int blockPointer;
	private int blockRange;
	private byte[] mask;

	public USPUhfPermaLockRequest() {
		super();
		tagIdBuf = new byte[32];
		// These sizes must match those in the Parcel constructor, or readByteArray rejects the
		// incoming arrays.
		mask = new byte[512];
	}

	private USPUhfPermaLockRequest(Parcel in) {
		this.frequency = in.readInt();
		this.antIndex = in.readByte();
		this.readLock = in.readByte();
		this.memBank = in.readByte();
		this.accessPassword = in.readInt();
		this.tagIdLength = in.readInt();
		tagIdBuf = new byte[32];
		in.readByteArray(tagIdBuf);
		this.blockPointer = in.readInt();
		this.blockRange = in.readInt();
		mask = new byte[512];
		in.readByteArray(mask);
	}

	public static final Parcelable.Creator<USPUhfPermaLockRequest> CREATOR = new Parcelable.Creator<USPUhfPermaLockRequest>() {
		public USPUhfPermaLockRequest createFromParcel(Parcel in) {
			return new USPUhfPermaLockRequest(in);
		}

		public USPUhfPermaLockRequest[] newArray(int size) {
			return new USPUhfPermaLockRequest[size];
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
		out.writeByte(this.readLock);
		out.writeByte(this.memBank);

		out.writeInt(this.accessPassword);

		out.writeInt(this.tagIdLength);
		out.writeByteArray(this.tagIdBuf);

		out.writeInt(this.blockPointer);
		out.writeInt(this.blockRange);
		out.writeByteArray(this.mask);
	}

	public int getAccessPassword() {
		return accessPassword;
	}

	public byte getAntIndex() {
		return antIndex;
	}

	public int getBlockPointer() {
		return blockPointer;
	}

	public int getBlockRange() {
		return blockRange;
	}

	public int getFrequency() {
		return frequency;
	}

	public byte[] getMask() {
		return mask.clone();
	}

	public byte getMemBank() {
		return memBank;
	}

	public byte getReadLock() {
		return readLock;
	}

	public byte[] getTagIdBuf() {
		return tagIdBuf.clone();
	}

	public int getTagIdLength() {
		return tagIdLength;
	}

	public void setAccessPassword(int accessPassword) {
		this.accessPassword = accessPassword;
	}

	public void setAntIndex(byte antIndex) {
		this.antIndex = antIndex;
	}

	public void setBlockPointer(int blockPointer) {
		this.blockPointer = blockPointer;
	}

	public void setBlockRange(int blockRange) {
		this.blockRange = blockRange;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public void setMemBank(byte memBank) {
		this.memBank = memBank;
	}

	public void setReadLock(byte readLock) {
		this.readLock = readLock;
	}

	public void setTagIdLength(int tagIdLength) {
		this.tagIdLength = tagIdLength;
	}

	public void setMask(byte[] mask) {
		// Copies blockRange*2 bytes; for example, blockRange 4 copies 8. A blockRange above 256
		// throws on the 512-byte mask.
		for (int i = 0; i < this.blockRange * 2; i++) {
			this.mask[i] = mask[i];
		}
	}

	public void setTagIdBuf(byte[] tagIdBuf) {
		// Copies tagIdLength bytes, not twice that as the lock request does. A length above 32
		// throws.
		for (int i = 0; i < tagIdLength; i++) {
			this.tagIdBuf[i] = tagIdBuf[i];
		}
	}

	public byte[] getObjectBytes() {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);

		sp.writeInt(this.frequency);

		// This zero comes before antIndex, whereas the lock request puts its zero byte after
		// antIndex. The offsets of all later fields depend on these fillers.
		sp.writeByte((byte) 0x00);

		sp.writeByte(this.antIndex);

		sp.writeShortInt(0);
		sp.writeByte((byte) 0x00);

		sp.writeByte(this.readLock);

		sp.writeByte(this.memBank);

		// Both block values are cut to one byte each; for example, blockRange 260 is sent as 4.
		sp.writeByte((byte) this.blockPointer);

		sp.writeByte((byte) this.blockRange);

		sp.writeByte((byte) 0x00);

		sp.writeShortInt(0);

		sp.writeInt(this.accessPassword);

		sp.writeShortInt(this.tagIdLength);
		sp.writeShortInt(0);

		// Both whole buffers follow, 32 then 512 bytes, regardless of the stored lengths.
		sp.writeByteArray(this.tagIdBuf);
		sp.writeByteArray(this.mask);
		return sp.getObjectBytes();
	}

	/**
	 * Leaves out the tagIdBuf and mask bytes.
	 */
	public String toString() {
		String output;
		output = "frequency = " + this.frequency + "\n";
		output += "antIndex = " + this.antIndex + "\n";
		output += "readLock = " + this.readLock + "\n";
		output += "memBank = " + this.memBank + "\n";
		output += "blockPointer = " + this.blockPointer + "\n";
		output += "blockRange = " + this.blockRange + "\n";
		output += "accessPassword = " + this.accessPassword + "\n";
		output += "tagIdLength = " + this.tagIdLength;
		return output;
	}
}
