/*
 * Holds a secured get request, which adds key identifiers, an 8-byte access credential and an
 * 8-byte random value to the plain request fields. As an Android Parcelable, every field and both
 * arrays are written at fixed size in declaration order. getObjectBytes instead builds a compact
 * byte form through a USPSerializeParcel, where indicator bits choose which groups of fields
 * appear. The array setters copy into the existing 8-byte buffers and the array getters return
 * clones, so callers never share these arrays with the object.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdGetSecureRequest extends USPServiceParcelablePrint{
	private byte indicator;
	private byte mode;
	private byte did;
	private byte fid;
	private byte iid;
	private byte keyIdForEncryptOp;
	private byte keyIdForAuthen;
	private byte keyIdForEncrypt;
	private int offset;
	private int length;
	/**
	 * Both arrays are fixed at 8 bytes, and the setters and the Parcel reader depend on that size.
	 */
	private byte[] accessCredentials = new byte[8];
	private byte[] rand = new byte[8];
    
	public USPEtcCmdGetSecureRequest(){}
    /**
     * Reading order mirrors writeToParcel exactly. Each readByteArray expects an 8-byte array,
     * which writeToParcel always sends.
     */
    private USPEtcCmdGetSecureRequest(Parcel source){
    	indicator = source.readByte();
        mode = source.readByte();
        did = source.readByte();
        fid = source.readByte();
        iid = source.readByte();
        keyIdForEncryptOp = source.readByte();
        keyIdForAuthen = source.readByte();
        keyIdForEncrypt = source.readByte();
        offset = source.readInt();
        length = source.readInt();
        source.readByteArray(accessCredentials);
        source.readByteArray(rand);
    }
    public static final Parcelable.Creator<USPEtcCmdGetSecureRequest> CREATOR = new Parcelable.Creator<USPEtcCmdGetSecureRequest>() {	
        @Override
        public USPEtcCmdGetSecureRequest createFromParcel(Parcel source) {
            return new USPEtcCmdGetSecureRequest(source);
        }	
        @Override
        public USPEtcCmdGetSecureRequest[] newArray(int size) {
            return new USPEtcCmdGetSecureRequest[size];
        }
    };	
    
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(indicator);
        dest.writeByte(mode);
        dest.writeByte(did);
        dest.writeByte(fid);
        dest.writeByte(iid);
        dest.writeByte(keyIdForEncryptOp);
        dest.writeByte(keyIdForAuthen);
        dest.writeByte(keyIdForEncrypt);
        dest.writeInt(offset);
        dest.writeInt(length);
        dest.writeByteArray(accessCredentials);
        dest.writeByteArray(rand);
		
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
	public byte getKeyIdForEncryptOp() {
		return keyIdForEncryptOp;
	}
	public int getLength() {
		return length;
	}
	public byte getMode() {
		return mode;
	}
	public int getOffset() {
		return offset;
	}
	public byte[] getRand() {
		return rand.clone();
	}
	
	/**
	 * Copies exactly 8 bytes. Extra source bytes are ignored, a shorter source throws
	 * ArrayIndexOutOfBoundsException partway through, and null throws NullPointerException.
	 */
	public void setAccessCredentials(byte[] accessCredentials) {
		for (int i=0; i<this.accessCredentials.length; i++) {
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
	public void setKeyIdForEncryptOp(byte keyIdForEncryptOp) {
		this.keyIdForEncryptOp = keyIdForEncryptOp;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public void setMode(byte mode) {
		this.mode = mode;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public void setRand(byte[] rand) {
		for (int i=0; i<this.rand.length; i++) {
			this.rand[i] = rand[i];
		}
	}
	/**
	 * indicator, mode and did always lead, and keyIdForEncryptOp is always written after the
	 * optional credential. The rest appears in indicator-controlled groups, so the output length
	 * depends on indicator.
	 */
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		dest.writeByte(indicator);
        dest.writeByte(mode);
        dest.writeByte(did);
        // Bit 4 adds all 8 credential bytes.
        if (USPServicePubFunc.bitIsSet(indicator, 4))
        	dest.writeByteArray(accessCredentials);
        dest.writeByte(keyIdForEncryptOp);
        // Bit 3 adds the whole read block together: fid, offset, length, rand and both key ids.
        // offset goes through writeShortInt, while length, as in the plain request, keeps only its
        // low 8 bits.
        if(USPServicePubFunc.bitIsSet(indicator, 3)) {
        	dest.writeByte(fid);
        	dest.writeShortInt(offset);
        	dest.writeByte((byte)length);
        	dest.writeByteArray(rand);
        	dest.writeByte(keyIdForAuthen);
        	dest.writeByte(keyIdForEncrypt);
        }
        // Bit 2 adds iid as the last byte.
        if(USPServicePubFunc.bitIsSet(indicator, 2)) {
        	dest.writeByte(iid);
        }
		return dest.getObjectBytes();
	}
	@Override
	public String toString() {
		String stringUSPEtcCmdGetResponse = "";
		stringUSPEtcCmdGetResponse += "indicator = " + indicator + "\n";
		stringUSPEtcCmdGetResponse += "mode = " + mode + "\n";
		stringUSPEtcCmdGetResponse += "did = " + did + "\n";
		stringUSPEtcCmdGetResponse += "fid = " + fid + "\n";
		stringUSPEtcCmdGetResponse += "iid = " + iid + "\n";
		stringUSPEtcCmdGetResponse += "keyIdForEncryptOp = " + keyIdForEncryptOp + "\n";
		stringUSPEtcCmdGetResponse += "keyIdForAuthen = " + keyIdForAuthen + "\n";
		stringUSPEtcCmdGetResponse += "keyIdForEncrypt = " + keyIdForEncrypt + "\n";
		stringUSPEtcCmdGetResponse += "offset = " + offset + "\n";
		stringUSPEtcCmdGetResponse += "length = " + length;
		return stringUSPEtcCmdGetResponse;
	}
}
