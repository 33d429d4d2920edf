/*
 * Carries the parameters of a UHF read-lock request: frequency, antenna index, mask, access
 * password and a tag ID of up to 32 bytes. The Parcel constructor and writeToParcel move all
 * fields across Android IPC in one shared order. getObjectBytes builds the device message through
 * the UHF serializer with a different, padded layout. setTagIdLength must be called before
 * setTagIdBuf, because the length limits how many ID bytes are copied.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfAlienReadLockRequest extends USPServiceParcelablePrint {
	private int frequency;
	private byte antIndex;
	private byte mask;
	private int accessPassword;
	private int tagIdLength;
	/**
	 * Always 32 bytes and always sent whole; tagIdLength tells the receiver how many of them are
	 * meaningful.
	 */
	private byte[] tagIdBuf = new byte[32];

	public USPUhfAlienReadLockRequest() {
	}

	private USPUhfAlienReadLockRequest(Parcel source) {
		this.frequency = source.readInt();
		this.antIndex = source.readByte();
		this.mask = source.readByte();
		this.accessPassword = source.readInt();
		this.tagIdLength = source.readInt();
		source.readByteArray(this.tagIdBuf);
	}

	public static final Parcelable.Creator<USPUhfAlienReadLockRequest> CREATOR = new Parcelable.Creator<USPUhfAlienReadLockRequest>() {
		@Override
		public USPUhfAlienReadLockRequest createFromParcel(Parcel source) {
			return new USPUhfAlienReadLockRequest(source);
		}

		@Override
		public USPUhfAlienReadLockRequest[] newArray(int size) {
			return new USPUhfAlienReadLockRequest[size];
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
		dest.writeByte(this.mask);
		dest.writeInt(this.accessPassword);
		dest.writeInt(this.tagIdLength);
		dest.writeByteArray(this.tagIdBuf);
	}

	public int getAccessPassword() {
		return this.accessPassword;
	}

	public byte getAntIndex() {
		return this.antIndex;
	}

	public int getFrequency() {
		return this.frequency;
	}

	public byte getMask() {
		return this.mask;
	}

	public byte[] getTagIdBuf() {
		return this.tagIdBuf.clone();
	}

	public int getTagIdLength() {
		return this.tagIdLength;
	}

	public void setAccessPassword(int accessPassword) {
		this.accessPassword = accessPassword;
	}

	public void setAntIndex(byte antIndex) {
		this.antIndex = antIndex;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public void setMask(byte mask) {
		this.mask = mask;
	}

	public void setTagIdBuf(byte[] tagIdBuf) {
		// Copies the smallest of tagIdLength, the input length and 32. Example: length 12 with a
		// 16-byte input copies 12 bytes, and length 0 copies nothing. Positions past the copied
		// count keep their earlier contents.
		int len = Math.min(this.tagIdLength, Math.min(tagIdBuf.length, this.tagIdBuf.length));
		for(int i = 0; i < len; i++){
			this.tagIdBuf[i] = tagIdBuf[i];
		}
	}

	public void setTagIdLength(int tagIdLength) {
		this.tagIdLength = tagIdLength;
	}

	@Override
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);

		dest.writeInt(this.frequency);
		dest.writeByte(this.antIndex);
		dest.writeByte(this.mask);
		// Two zero bytes after antIndex and mask make accessPassword start at offset 8. The whole
		// message is 48 bytes: 4+1+1+2+4+2+2+32.
		dest.writeShortInt(0);
		dest.writeInt(this.accessPassword);
		// Written as 16 bits on the wire although held and parcelled as an int, so values above
		// 65535 lose their high bits.
		dest.writeShortInt(this.tagIdLength);
		dest.writeShortInt(0);
		dest.writeByteArray(this.tagIdBuf);

		return dest.getObjectBytes();
	}

	@Override
	public String toString() {
		String str = "";
		str += "frequency = " + this.frequency + "\n";
		str += "antIndex = " + this.antIndex + "\n";
		str += "mask = " + this.mask + "\n";
		str += "accessPassword = " + this.accessPassword + "\n";
		str += "tagIdLength = " + this.tagIdLength;

		return str;
	}
}
