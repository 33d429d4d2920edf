/*
 * Carries the result of a get request and can be built three ways: empty, from an Android Parcel,
 * or by parsing raw response bytes. Parsing loads the bytes into a USPSerializeParcel and reads
 * them back field by field. It takes the later fields only when the leading status byte is 0, and
 * takes iid only when indicator calls for it. The Parcel form writes every field at fixed size,
 * including the whole 256-byte file buffer.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdGetResponse extends USPServiceParcelablePrint{
	private int status; //读数据是否成功
	private byte obuStatus;
	private byte indicator;
	private byte did;
	private byte fid;
	private byte iid;
	private int length; //file的实际长度
	/**
	 * Fixed at 256 bytes, which covers any length read as an unsigned byte (0 to 255); only the
	 * first length bytes hold data.
	 */
	private byte[] file = new byte[256];
	
	public USPEtcCmdGetResponse(){}    
    /**
     * The order must match writeToParcel. readByteArray needs the incoming array to be exactly 256
     * bytes, which writeToParcel ensures by writing the whole buffer.
     */
    private USPEtcCmdGetResponse(Parcel source){
    	status = source.readInt();
    	obuStatus = source.readByte();
    	indicator = source.readByte();
    	did = source.readByte();
    	fid = source.readByte();
    	iid = source.readByte();
    	length = source.readInt();
    	source.readByteArray(file);
    }
    
    public USPEtcCmdGetResponse(byte[] eleData) {
    	USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		sp.writeByteArray(eleData);
		// status comes from a signed byte, so a raw 0xFF becomes -1. Any nonzero value skips the
		// rest of parsing and leaves the other fields at their defaults.
		status = sp.readByte();
		if(status == 0) {
			indicator = sp.readByte();
	    	did = sp.readByte();
	    	// Here bit 4 of indicator signals that an iid byte sits between did and fid.
	    	if(USPServicePubFunc.bitIsSet(indicator, 4)) {
	    		iid = sp.readByte();
	    	}
	    	fid = sp.readByte();
	    	// Masking with 0xFF gives 0 to 255, e.g. 0xC8 gives 200 rather than -56, so the value
	    	// can size the read into file.
	    	length = sp.readByte() & 0xFF;
	    	sp.readByteArray(file,length);
	    	obuStatus = sp.readByte();
		}
    }
	
    public static final Parcelable.Creator<USPEtcCmdGetResponse> CREATOR = new Parcelable.Creator<USPEtcCmdGetResponse>() {    	
        @Override
        public USPEtcCmdGetResponse createFromParcel(Parcel source) {
            return new USPEtcCmdGetResponse(source);
        }	
        @Override
        public USPEtcCmdGetResponse[] newArray(int size) {
            return new USPEtcCmdGetResponse[size];
        }
    };	
    
    @Override
    public int describeContents() {
        return 0;
    }

//    getter
    public byte getObuStatus() {
    	return obuStatus;
    }
	public byte getDid() {
		return did;
	}
	public byte getFid() {
		return fid;
	}
	public byte[] getFile() {
		return file.clone();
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
	public int getStatus() {
		return status;
	}
	
//	setter
	public void setDid(byte did) {
		this.did = did;
	}
	public void setFid(byte fid) {
		this.fid = fid;
	}
	/**
	 * Copies only the first length bytes, so setLength must be called before this. With length 0
	 * nothing is copied, and a source shorter than length throws ArrayIndexOutOfBoundsException.
	 */
	public void setFile(byte[] file) {
		for(int i=0;i<length; i++)
			this.file[i] = file[i];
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
	public void setStatus(int status) {
		this.status = status;
	}
	public void setObuStatus(byte obuStatus) {
		this.obuStatus = obuStatus;
	}
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeByte(obuStatus);
        dest.writeByte(indicator);
        dest.writeByte(did);
        dest.writeByte(fid);
        dest.writeByte(iid);
        dest.writeInt(length);
        dest.writeByteArray(file);
		
	}
	@Override
	public String toString() {
		String stringUSPEtcCmdGetResponse = "";
		stringUSPEtcCmdGetResponse += "status = " + status + "\n";
		stringUSPEtcCmdGetResponse += "obuStatus = " + obuStatus + "\n";
		stringUSPEtcCmdGetResponse += "indicator = " + indicator + "\n";
		stringUSPEtcCmdGetResponse += "did = " + did + "\n";
		stringUSPEtcCmdGetResponse += "fid = " + fid + "\n";
		stringUSPEtcCmdGetResponse += "iid = " + iid + "\n";
		stringUSPEtcCmdGetResponse += "length = " + length;
		return stringUSPEtcCmdGetResponse;
	}
}
