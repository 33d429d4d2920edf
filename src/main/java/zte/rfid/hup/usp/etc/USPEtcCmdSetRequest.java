/*
 * Builds a request frame from fields filled through setters. getObjectBytes packs them into the
 * wire bytes, and writeToParcel with the private Parcel constructor moves the whole object between
 * processes, including the full 256-byte file buffer. Only the first length bytes of that buffer
 * reach the wire, and accessCredential and iid go out only when their bits in indicator are set.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdSetRequest extends USPServiceParcelablePrint {

	private byte indicator;
	private byte mode;
	private byte did;
	private byte fid;
	private byte iid;
	private byte accessCredential;
	private int offset;
	private int length;
	/**
	 * Fixed 256-byte buffer; setFile and getObjectBytes touch only its first length bytes.
	 * Parcel.readByteArray in the Parcel constructor expects an incoming array of the same 256
	 * bytes and throws otherwise.
	 */
	private byte[] file = new byte[256];
	
	public USPEtcCmdSetRequest(){
		 
	}
	
	/**
	 * Must read in the same order as writeToParcel, ending with the whole 256-byte file buffer.
	 */
	private USPEtcCmdSetRequest(Parcel source) {
		indicator = source.readByte();
		mode = source.readByte();
		did = source.readByte();
		fid = source.readByte();
		iid = source.readByte();
		accessCredential = source.readByte();
		offset = source.readInt();
		length = source.readInt();
		source.readByteArray(file);
		
	}

	public static final Parcelable.Creator<USPEtcCmdSetRequest> CREATOR = new Parcelable.Creator<USPEtcCmdSetRequest>() {
		public USPEtcCmdSetRequest createFromParcel(Parcel source) {
			return new USPEtcCmdSetRequest(source);
		}

		public USPEtcCmdSetRequest[] newArray(int size) {
			return new USPEtcCmdSetRequest[size];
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
		dest.writeByte(accessCredential);
		dest.writeInt(offset);
		dest.writeInt(length);
		dest.writeByteArray(file);
		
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

	/**
	 * Returns a copy, so changes made by the caller do not reach this request.
	 */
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
	/**
	 * Copies this.length bytes, so setLength must be called first. A length above 256, or a source
	 * shorter than length, throws ArrayIndexOutOfBoundsException; a length of 0 copies nothing.
	 */
	public void setFile(byte[] file) {
		for(int i=0;i<this.length;i++){
			this.file[i] = file[i];
		}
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
	 * Packs indicator, mode and did, then accessCredential only when bit 4 of indicator is set and
	 * iid only when bit 3 is. After those come fid, offset, a one-byte length and the first length
	 * bytes of file.
	 */
	public byte[] getObjectBytes(){
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		dest.writeByte(indicator);
		dest.writeByte(mode);
		dest.writeByte(did);
		if(USPServicePubFunc.bitIsSet(indicator, 4))
			dest.writeByte(accessCredential);
		if(USPServicePubFunc.bitIsSet(indicator,3))
			dest.writeByte(iid);
		dest.writeByte(fid);
		// offset is held as an int but is written through writeShortInt.
		dest.writeShortInt(offset);
		// length is narrowed to one byte, so 200 goes out as 0xC8 and 256 would go out as 0.
		dest.writeByte((byte)length);
		dest.writeByteArray(file,length);
		return dest.getObjectBytes();
	}
	/**
	 * Lists the scalar fields only; the file buffer is left out.
	 */
	public String toString(){
		String str = "indicator = "+indicator+"\n";
		str+="mode = "+mode+"\n";
		str+="did = "+did+"\n";
		str+="fid = "+fid+"\n";
		str+="iid = "+iid+"\n";
		str+="accessCredential = "+accessCredential+"\n";
		str+="offset = "+offset+"\n";
		str+="length = "+length;
		return str;
	}
}
