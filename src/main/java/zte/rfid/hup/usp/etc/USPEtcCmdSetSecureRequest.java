/*
 * Builds a secure request frame from scalar fields and three fixed buffers, all filled through
 * setters. getObjectBytes packs the wire bytes, and writeToParcel with the private Parcel
 * constructor moves every field, whole buffers included, between processes. Bits 4, 3 and 2 of
 * indicator decide which optional parts reach the wire. indicator, mode, did and optionIndicator
 * are always sent.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdSetSecureRequest extends USPServiceParcelablePrint {

	private byte indicator;
	private byte mode;
	private byte did;
	private byte fid;
	private byte iid;
	private byte optionIndicator;
	private byte obuActions;
	private byte keyIdForAuthen;
	private byte keyIdForEncrypt;
	private int offset;
	private int length;
	/**
	 * Fixed 256-byte buffer of which only the first length bytes go on the wire.
	 */
	private byte[] file = new byte[256];
	/**
	 * Eight bytes; setAccessCredentials copies exactly eight, and getObjectBytes sends all eight
	 * when bit 4 of indicator is set.
	 */
	private byte[] accessCredentials = new byte[8];
	/**
	 * Eight bytes; setRand copies exactly eight, and getObjectBytes sends all eight inside the bit
	 * 3 block.
	 */
	private byte[] rand = new byte[8];

	public USPEtcCmdSetSecureRequest(){
		 
	}
	/**
	 * Must mirror writeToParcel field for field. The three readByteArray calls expect incoming
	 * arrays of 256, 8 and 8 bytes and throw on any other size.
	 */
	private USPEtcCmdSetSecureRequest(Parcel source) {
		indicator = source.readByte();
		mode = source.readByte();
		did = source.readByte();
		fid = source.readByte();
		iid = source.readByte();
		optionIndicator = source.readByte();
		obuActions = source.readByte();
		keyIdForAuthen = source.readByte();
		keyIdForEncrypt = source.readByte();
		offset = source.readInt();
		length = source.readInt();
		source.readByteArray(file);
		source.readByteArray(accessCredentials);
		source.readByteArray(rand);
		
	}

	public static final Parcelable.Creator<USPEtcCmdSetSecureRequest> CREATOR = new Parcelable.Creator<USPEtcCmdSetSecureRequest>() {
		public USPEtcCmdSetSecureRequest createFromParcel(Parcel source) {
			return new USPEtcCmdSetSecureRequest(source);
		}

		public USPEtcCmdSetSecureRequest[] newArray(int size) {
			return new USPEtcCmdSetSecureRequest[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		dest.writeByte(indicator);
		dest.writeByte(mode);
		dest.writeByte(did);
		dest.writeByte(fid);
		dest.writeByte(iid);
		dest.writeByte(optionIndicator);
		dest.writeByte(obuActions);
		dest.writeByte(keyIdForAuthen);
		dest.writeByte(keyIdForEncrypt);
		dest.writeInt(offset);
		dest.writeInt(length);
		dest.writeByteArray(file);
		dest.writeByteArray(accessCredentials);
		dest.writeByteArray(rand);
		
	}

	/**
	 * Returns a copy of the whole 256-byte buffer, not just the first length bytes.
	 */
	public byte[] getFile() {
		return file.clone();
	}
	public byte[] getAccessCredentials() {
		return accessCredentials.clone();
	}

	public byte getDid() {
		return did;
	}
	public byte getFid() {
		return fid;
	}

	public byte getIid() {
		return iid;
	}
	public byte getIndicator() {
		return indicator;
	}
	public byte getKeyIdForAuthen() {
		return keyIdForAuthen;
	}
	public byte getKeyIdForEncrypt() {
		return keyIdForEncrypt;
	}
	public int getLength() {
		return length;
	}
	public byte getMode() {
		return mode;
	}
	public byte getObuActions() {
		return obuActions;
	}
	public int getOffset() {
		return offset;
	}
	public byte getOptionIndicator() {
		return optionIndicator;
	}
	public byte[] getRand() {
		return rand.clone();
	}
	/**
	 * Copies exactly eight bytes whatever the source length. A shorter source throws
	 * ArrayIndexOutOfBoundsException, and extra bytes are ignored.
	 */
	public void setAccessCredentials(byte[] accessCredentials) {
		for(int i=0;i<this.accessCredentials.length;i++){
			this.accessCredentials[i] = accessCredentials[i];
		}
	}
	public void setDid(byte did) {
		this.did = did;
	}
	public void setFid(byte fid) {
		this.fid = fid;
	}
	public void setIid(byte iid) {
		this.iid = iid;
	}
	public void setIndicator(byte indicator) {
		this.indicator = indicator;
	}
	public void setKeyIdForAuthen(byte keyIdForAuthen) {
		this.keyIdForAuthen = keyIdForAuthen;
	}
	public void setKeyIdForEncrypt(byte keyIdForEncrypt) {
		this.keyIdForEncrypt = keyIdForEncrypt;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public void setMode(byte mode) {
		this.mode = mode;
	}
	public void setObuActions(byte obuActions) {
		this.obuActions = obuActions;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public void setOptionIndicator(byte optionIndicator) {
		this.optionIndicator = optionIndicator;
	}
	/**
	 * Same rule as setAccessCredentials: exactly eight bytes are copied.
	 */
	public void setRand(byte[] rand) {
		for(int i=0;i<this.rand.length;i++){
			this.rand[i] = rand[i];
		}
	}
	/**
	 * Copies this.length bytes, so setLength must come first, with length no greater than 256 and
	 * no greater than the source length.
	 */
	public void setFile(byte[] file) {
		for(int i=0;i<this.length;i++){
			this.file[i] = file[i];
		}
	}
	/**
	 * Frame layout is indicator, mode, did, the eight credential bytes if bit 4 is set, then
	 * optionIndicator. Next come fid, offset, one-byte length, the file bytes, rand and both key
	 * ids if bit 3 is set, then iid if bit 2 is set. For example, with only bit 3 set and length
	 * 4, the frame carries four file bytes and eight rand bytes between length and the two key
	 * ids, and no credentials or iid.
	 */
	public byte[] getObjectBytes(){
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		dest.writeByte(indicator);
		dest.writeByte(mode);
		dest.writeByte(did);
		if(USPServicePubFunc.bitIsSet(indicator, 4))
			dest.writeByteArray(accessCredentials);
		dest.writeByte(optionIndicator);
		if(USPServicePubFunc.bitIsSet(indicator,3)){
			dest.writeByte(fid);
			dest.writeShortInt(offset);
			// Narrowed to one byte, so a length of 200 is sent as 0xC8 and 256 as 0.
			dest.writeByte((byte)length);
			dest.writeByteArray(file,length);
			dest.writeByteArray(rand);
			dest.writeByte(keyIdForAuthen);
			dest.writeByte(keyIdForEncrypt);
		}
		if(USPServicePubFunc.bitIsSet(indicator,2))
			dest.writeByte(iid);
		return dest.getObjectBytes();
	}
	/**
	 * Leaves out obuActions and the three byte buffers.
	 */
	public String toString(){
		String str = "indicator = "+indicator+"\n";
		str+="mode = "+mode+"\n";
		str+="did = "+did+"\n";
		str+="fid = "+fid+"\n";
		str+="iid = "+iid+"\n";
		str+="optionIndicator = "+optionIndicator+"\n";
		str+="keyIdForAuthen = "+keyIdForAuthen+"\n";
		str+="keyIdForEncrypt = "+keyIdForEncrypt+"\n";
		str+="offset = "+offset+"\n";
		str+="length = "+length;
		return str;
	}
}
