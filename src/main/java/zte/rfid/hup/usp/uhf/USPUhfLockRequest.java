/*
 * Builds a lock request from a frequency value, an antenna index, a mask and action byte for each
 * of five areas (kill, access, EPC, TID, user), an access password and a tag id held in a 32-byte
 * buffer. The same fields travel two ways. writeToParcel and the private Parcel constructor pass
 * them between Android processes in one shared order. getObjectBytes lays them out for the UHF
 * serializer with extra zero fields and a short-int length. Call setTagIdLength before
 * setTagIdBuf, because the copy count comes from the stored length.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfLockRequest extends USPServiceParcelablePrint {
	private int frequency;
	private byte antIndex;
	private byte killLockMask;
	private byte killLockAct;
	private byte accessLockMask;
	private byte accessLockAct;
	private byte epcLockMask;
	private byte epcLockAct;
	private byte tidLockMask;
	private byte tidLockAct;
	private byte userLockMask;
	private byte userLockAct;
	private int accessPassword;
	private int tagIdLength;
	/**
	 * Fixed 32-byte buffer that both constructors allocate, so Parcel array lengths match on both
	 * sides.
	 */
	private byte[] tagIdBuf;
	
	public USPUhfLockRequest() {
		super();
		tagIdBuf = new byte[32];
	}
	private USPUhfLockRequest(Parcel in) {
		this.frequency = in.readInt();
		this.antIndex = in.readByte();
		this.killLockMask = in.readByte();
		this.killLockAct = in.readByte();
		this.accessLockMask = in.readByte();
		this.accessLockAct = in.readByte();
		this.epcLockMask = in.readByte();
		this.epcLockAct = in.readByte();
		this.tidLockMask = in.readByte();
		this.tidLockAct = in.readByte();
		this.userLockMask = in.readByte();
		this.userLockAct = in.readByte();
		this.accessPassword = in.readInt();
		this.tagIdLength = in.readInt();
		// Parcel.readByteArray requires the incoming array length to equal this buffer's length.
		// The sender must therefore also write a 32-byte array, or unmarshalling throws.
		tagIdBuf = new byte[32];
		in.readByteArray(tagIdBuf);
	}

	public static final Parcelable.Creator<USPUhfLockRequest> CREATOR = new Parcelable.Creator<USPUhfLockRequest>() {
		public USPUhfLockRequest createFromParcel(Parcel in) {
			return new USPUhfLockRequest(in);
		}

		public USPUhfLockRequest[] newArray(int size) {
			return new USPUhfLockRequest[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		// Parcel reads are positional, so the field order here must match the Parcel constructor
		// exactly.
		out.writeInt(this.frequency);
		out.writeByte(this.antIndex);
		out.writeByte(this.killLockMask);
		out.writeByte(this.killLockAct);
		out.writeByte(this.accessLockMask);
		out.writeByte(this.accessLockAct);
		out.writeByte(this.epcLockMask);
		out.writeByte(this.epcLockAct);
		out.writeByte(this.tidLockMask);
		out.writeByte(this.tidLockAct);
		out.writeByte(this.userLockMask);
		out.writeByte(this.userLockAct);
		out.writeInt(this.accessPassword);

		out.writeInt(this.tagIdLength);
		out.writeByteArray(this.tagIdBuf);
	}

	public byte getAccessLockAct() {
		return accessLockAct;
	}

	public byte getAccessLockMask() {
		return accessLockMask;
	}

	public int getAccessPassword() {
		return accessPassword;
	}

	public byte getAntIndex() {
		return antIndex;
	}

	public byte getEpcLockAct() {
		return epcLockAct;
	}

	public byte getEpcLockMask() {
		return epcLockMask;
	}

	public int getFrequency() {
		return frequency;
	}

	public byte getKillLockAct() {
		return killLockAct;
	}

	public byte getKillLockMask() {
		return killLockMask;
	}
	
	/**
	 * Returns a copy, so callers cannot change the stored tag id through the result.
	 */
	public byte[] getTagIdBuf(){
		return tagIdBuf.clone();
	}

	public int getTagIdLength() {
		return tagIdLength;
	}

	public byte getTidLockAct() {
		return tidLockAct;
	}

	public byte getTidLockMask() {
		return tidLockMask;
	}

	public byte getUserLockAct() {
		return userLockAct;
	}

	public byte getUserLockMask() {
		return userLockMask;
	}

	public void setAccessLockAct(byte accessLockAct) {
		this.accessLockAct = accessLockAct;
	}

	public void setAccessLockMask(byte accessLockMask) {
		this.accessLockMask = accessLockMask;
	}

	public void setAccessPassword(int accessPassword) {
		this.accessPassword = accessPassword;
	}

	public void setAntIndex(byte antIndex) {
		this.antIndex = antIndex;
	}

	public void setEpcLockAct(byte epcLockAct) {
		this.epcLockAct = epcLockAct;
	}

	public void setEpcLockMask(byte epcLockMask) {
		this.epcLockMask = epcLockMask;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public void setKillLockAct(byte killLockAct) {
		this.killLockAct = killLockAct;
	}

	public void setKillLockMask(byte killLockMask) {
		this.killLockMask = killLockMask;
	}

	public void setTagIdLength(int tagIdLength) {
		this.tagIdLength = tagIdLength;
	}

	public void setTidLockAct(byte tidLockAct) {
		this.tidLockAct = tidLockAct;
	}

	public void setTidLockMask(byte tidLockMask) {
		this.tidLockMask = tidLockMask;
	}

	public void setUserLockAct(byte userLockAct) {
		this.userLockAct = userLockAct;
	}

	public void setUserLockMask(byte userLockMask) {
		this.userLockMask = userLockMask;
	}
	
	public void setTagIdBuf(byte[] tagIdBuf){
		// Copies tagIdLength*2 bytes, so setTagIdLength must be called first. For example,
		// tagIdLength 6 copies 12 bytes. Any value above 16 throws ArrayIndexOutOfBoundsException,
		// since the buffer holds 32 bytes. The source array must also hold at least that many
		// bytes.
		for (int i=0;i<this.tagIdLength*2;i++){
			this.tagIdBuf[i] = tagIdBuf[i];
		}
	}
	/**
	 * Serializes in wire order: the frequency int, antIndex, a zero byte, the five mask/action
	 * byte pairs, the password int, then the tag id length and a zero as short ints. The full
	 * 32-byte buffer comes last, whatever tagIdLength says.
	 */
	public byte[] getObjectBytes() {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);

		sp.writeInt(this.frequency);

		sp.writeByte(this.antIndex);

		// This zero byte has no Parcel counterpart. Dropping it would shift every later field by
		// one byte.
		sp.writeByte((byte) 0x00);

		sp.writeByte(this.killLockMask);
		sp.writeByte(this.killLockAct);

		sp.writeByte(this.accessLockMask);
		sp.writeByte(this.accessLockAct);

		sp.writeByte(this.epcLockMask);
		sp.writeByte(this.epcLockAct);

		sp.writeByte(this.tidLockMask);
		sp.writeByte(this.tidLockAct);

		sp.writeByte(this.userLockMask);
		sp.writeByte(this.userLockAct);

		sp.writeInt(this.accessPassword);

		// Written as a short int followed by a zero short, unlike the plain int that writeToParcel
		// uses.
		sp.writeShortInt(this.tagIdLength);
		sp.writeShortInt(0);

		sp.writeByteArray(this.tagIdBuf);

		return sp.getObjectBytes();
	}

	/**
	 * Prints the scalar fields only; the tag id bytes are left out.
	 */
	public String toString() {
		String output;
		output = "frequency = " + this.frequency + "\n";
		output += "antIndex = " + this.antIndex + "\n";
		output += "killLockMask = " + this.killLockMask + "\n";
		output += "killLockAct = " + this.killLockAct + "\n";
		output += "accessLockMask = " + this.accessLockMask + "\n";
		output += "accessLockAct = " + this.accessLockAct + "\n";
		output += "epcLockMask = " + this.epcLockMask + "\n";
		output += "epcLockAct = " + this.epcLockAct + "\n";
		output += "tidLockMask = " + this.tidLockMask + "\n";
		output += "tidLockAct = " + this.tidLockAct + "\n";
		output += "userLockMask = " + this.userLockMask + "\n";
		output += "userLockAct = " + this.userLockAct + "\n";
		output += "accessPassword = " + this.accessPassword + "\n";
		output += "tagIdLength = " + this.tagIdLength;
		return output;
	}
}
