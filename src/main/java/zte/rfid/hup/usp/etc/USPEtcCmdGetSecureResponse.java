/*
 * Carries the result of a secured get request and can be built empty, from an Android Parcel, or
 * by parsing raw response bytes. Parsing feeds the bytes into a USPSerializeParcel and reads them
 * back. It takes optional groups only when the leading status byte is 0 and indicator bits call
 * for them. The Parcel form writes all fields, the full 256-byte file buffer and the 8-byte
 * authenticator, so the receiving side reads fixed sizes.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdGetSecureResponse extends USPServiceParcelablePrint{
	private int status; 				//是否成功
	private byte obuStatus;				//车载状态
	private byte indicator;
	private byte did;
	private byte fid;
	private byte iid;
	private int length; 				//实际长度
	private byte[] file = new byte[256];
	/**
	 * Fixed at 8 bytes; parsing always reads exactly that many after the file data.
	 */
	private byte[] authenticator = new byte[8];
	
	public USPEtcCmdGetSecureResponse(){}    
    /**
     * Order mirrors writeToParcel. Both readByteArray calls expect the buffers at their fixed
     * sizes, 256 and 8.
     */
    private USPEtcCmdGetSecureResponse(Parcel source){
    	status = source.readInt();
    	obuStatus = source.readByte();
    	indicator = source.readByte();
    	did = source.readByte();
    	fid = source.readByte();
    	iid = source.readByte();
    	length = source.readInt();
    	source.readByteArray(file);
    	source.readByteArray(authenticator);
    }
    
    public USPEtcCmdGetSecureResponse(byte[] eleData) {
    	USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		sp.writeByteArray(eleData);
		// A nonzero status, read from a signed byte, stops parsing, so every other field keeps its
		// default.
		status = sp.readByte();
		if(status == 0) {
			indicator = sp.readByte();
	    	did = sp.readByte();
	    	// In this response bit 4 marks the data block: fid, a length byte masked to 0 to 255,
	    	// that many file bytes, then the 8-byte authenticator. For example, a length byte of
	    	// 0x10 reads 16 file bytes.
	    	if(USPServicePubFunc.bitIsSet(indicator, 4)) {
	    		fid = sp.readByte();
	    		length = sp.readByte() & 0xFF;
	    		sp.readByteArray(file, length);
	    		sp.readByteArray(authenticator,authenticator.length);
	    	}
	    	// Bit 3 adds iid; obuStatus is read last whatever the bits.
	    	if(USPServicePubFunc.bitIsSet(indicator, 3)) {
	    		iid = sp.readByte();
	    	}
	    	obuStatus = sp.readByte();
		}
    }
	
    public static final Parcelable.Creator<USPEtcCmdGetSecureResponse> CREATOR = new Parcelable.Creator<USPEtcCmdGetSecureResponse>() {    	
        @Override
        public USPEtcCmdGetSecureResponse createFromParcel(Parcel source) {
            return new USPEtcCmdGetSecureResponse(source);
        }	
        @Override
        public USPEtcCmdGetSecureResponse[] newArray(int size) {
            return new USPEtcCmdGetSecureResponse[size];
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
	public byte[] getAuthenticator() {
		return authenticator.clone();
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
	public void setAuthenticator(byte[] authenticator) {
		for(int i=0;i<this.authenticator.length; i++)
			this.authenticator[i] = authenticator[i];
	}
	public void setDid(byte did) {
		this.did = did;
	}
	public void setFid(byte fid) {
		this.fid = fid;
	}
	/**
	 * Unlike the length-bounded copy in the plain response, this copies all 256 bytes. The source
	 * must hold at least 256, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public void setFile(byte[] file) {
		for(int i=0;i<this.file.length; i++)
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
        dest.writeByteArray(authenticator);
		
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
