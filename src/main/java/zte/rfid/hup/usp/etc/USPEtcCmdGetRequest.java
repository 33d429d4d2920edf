/*
 * Holds the fields of a plain get request and moves them two ways. As an Android Parcelable, every
 * field is written at a fixed size in declaration order. getObjectBytes instead builds a compact
 * byte form through a USPSerializeParcel from USPServiceFactory, where the indicator byte decides
 * which optional fields appear and offset and length shrink to one byte each. Callers fill the
 * fields through the setters before asking for either form.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdGetRequest extends USPServiceParcelablePrint{
	private byte indicator; // bits select which optional fields are serialized
	private byte mode;
	private byte did;
	private byte fid;
	private byte iid;
	private byte accessCredential;
	private int offset;
	private int length;
    
	public USPEtcCmdGetRequest(){}
    /**
     * Reads the fields in exactly the order writeToParcel writes them: six bytes, then offset and
     * length as ints. Changing one side without the other shifts every later field.
     */
    private USPEtcCmdGetRequest(Parcel source){
    	indicator = source.readByte();
        mode = source.readByte();
        did = source.readByte();
        fid = source.readByte();
        iid = source.readByte();
        accessCredential = source.readByte();
        offset = source.readInt();
        length = source.readInt();
    }
    /**
     * Lets Android rebuild the object on the receiving side of a Parcel by calling the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<USPEtcCmdGetRequest> CREATOR = new Parcelable.Creator<USPEtcCmdGetRequest>() {	
        @Override
        public USPEtcCmdGetRequest createFromParcel(Parcel source) {
            return new USPEtcCmdGetRequest(source);
        }	
        @Override
        public USPEtcCmdGetRequest[] newArray(int size) {
            return new USPEtcCmdGetRequest[size];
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
        dest.writeByte(accessCredential);
        dest.writeInt(offset);
        dest.writeInt(length);
		
	}
    public byte getAccessCredential() {
		return accessCredential;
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
	public int getLength() {
		return length;
	}
	public byte getMode() {
		return mode;
	}
	public int getOffset() {
		return offset;
	}
	public void setAccessCredential(byte accessCredential) {
		this.accessCredential = accessCredential;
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
	public void setLength(int length) {
		this.length = length;
	}
	public void setMode(byte mode) {
		this.mode = mode;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	/**
	 * indicator, mode and did always lead, and fid, offset and length always close. The two
	 * optional bytes in between depend on indicator bits checked with USPServicePubFunc.bitIsSet.
	 */
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		dest.writeByte(indicator);
        dest.writeByte(mode);
        dest.writeByte(did);
        // accessCredential is written only when bit 4 of indicator is set, and always before iid,
        // so the reader can tell which byte follows did.
        if (USPServicePubFunc.bitIsSet(indicator, 4))
        	dest.writeByte(accessCredential);
        if (USPServicePubFunc.bitIsSet(indicator, 3))
        	dest.writeByte(iid);
        dest.writeByte(fid);
        // The casts keep only the low 8 bits. Offset 300 (0x12C) is sent as 0x2C, i.e. 44, so
        // values above 255 do not survive in this form.
        dest.writeByte((byte)offset);
        dest.writeByte((byte)length);
		return dest.getObjectBytes();
	}
	@Override
	public String toString() {
		String stringUSPEtcCmdGetRequest = "";
		stringUSPEtcCmdGetRequest += "indicator = " + indicator + "\n";
		stringUSPEtcCmdGetRequest += "mode = " + mode + "\n";
		stringUSPEtcCmdGetRequest += "did = " + did + "\n";
		stringUSPEtcCmdGetRequest += "fid = " + fid + "\n";
		stringUSPEtcCmdGetRequest += "iid = " + iid + "\n";
		stringUSPEtcCmdGetRequest += "offset = " + offset + "\n";
		stringUSPEtcCmdGetRequest += "length = " + length;
		return stringUSPEtcCmdGetRequest;
	}
}
