/*
 * Holds a reply frame that may carry a variable-length file block and an 8-byte authenticator. The
 * byte-array constructor decodes the raw bytes through a USPSerializeParcel. writeToParcel with
 * the private Parcel constructor moves all fields, the whole 256-byte file buffer included,
 * between processes. The getters for the byte buffers return copies.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdSetSecureResponse extends USPServiceParcelablePrint {

	private int status;
	private byte obuStatus;
	private byte indicator;
	private byte did;
	private byte fid;
	private byte iid;
	private byte randRsuForAuthenIndex;
	private int length;
	/**
	 * Sized 256 so that any unsigned one-byte length from the frame, at most 255, fits.
	 */
	private byte[] file = new byte[256];
	/**
	 * Always read and written in full, eight bytes.
	 */
	private byte[] authenticator = new byte[8];

	public USPEtcCmdSetSecureResponse(){
		 
	}
	/**
	 * Must mirror writeToParcel. The two readByteArray calls expect arrays of 256 and 8 bytes and
	 * throw on any other size.
	 */
	private USPEtcCmdSetSecureResponse(Parcel source) {
		status = source.readInt();
		obuStatus = source.readByte();
		indicator = source.readByte();
		did = source.readByte();
		fid = source.readByte();
		iid = source.readByte();
		randRsuForAuthenIndex = source.readByte();
		length = source.readInt();
		source.readByteArray(file);
		source.readByteArray(authenticator);
		
	}

	/**
	 * Reads status; on zero it goes on to indicator and did. If bit 4 of indicator is set, it then
	 * reads fid, a length byte, that many file bytes, randRsuForAuthenIndex and eight
	 * authenticator bytes. Next comes iid if bit 3 is set, and obuStatus last.
	 */
	public USPEtcCmdSetSecureResponse(byte[] source) {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		status = sp.readByte();
		if(status != 0)
			return;
		indicator = sp.readByte();
		did = sp.readByte();
	    if(USPServicePubFunc.bitIsSet(indicator,4)){
			fid = sp.readByte();
		    // Masking with 0xff makes the length unsigned: a byte 0xC8 gives 200, not -56. This
		    // keeps the readByteArray count non-negative.
		    length = (int)(sp.readByte()&0xff);
			sp.readByteArray(file,length);
			randRsuForAuthenIndex = sp.readByte();
			sp.readByteArray(authenticator,authenticator.length);
	    }
		if(USPServicePubFunc.bitIsSet(indicator,3))
			iid = sp.readByte();
		// obuStatus is always the final byte read, so its position moves with the optional blocks
		// above.
		obuStatus = sp.readByte();
		
	}
	public static final Parcelable.Creator<USPEtcCmdSetSecureResponse> CREATOR = new Parcelable.Creator<USPEtcCmdSetSecureResponse>() {
		public USPEtcCmdSetSecureResponse createFromParcel(Parcel source) {
			return new USPEtcCmdSetSecureResponse(source);
		}

		public USPEtcCmdSetSecureResponse[] newArray(int size) {
			return new USPEtcCmdSetSecureResponse[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(status);
		dest.writeByte(obuStatus);
		dest.writeByte(indicator);
		dest.writeByte(did);
		dest.writeByte(fid);
		dest.writeByte(iid);
		dest.writeByte(randRsuForAuthenIndex);
		dest.writeInt(length);
		dest.writeByteArray(file);
		dest.writeByteArray(authenticator);
		
	}

	public byte getObuStatus() {
		return obuStatus;
	}
	public byte[] getAuthenticator() {
		byte b[] = authenticator.clone();
		return b;
	}
	public byte getDid() {
		return did;
	}
	public byte getFid() {
		return fid;
	}
	public byte[] getFile() {
		byte b[] = file.clone();
		return b;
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
	public byte getRandRsuForAuthenIndex() {
		return randRsuForAuthenIndex;
	}
	public int getStatus() {
		return status;
	}
	/**
	 * Copies exactly eight bytes; a shorter source throws ArrayIndexOutOfBoundsException.
	 */
	public void setAuthenticator(byte[] authenticator) {
		for(int i=0;i<this.authenticator.length;i++){
			this.authenticator[i] = authenticator[i];
		}
	}
	public void setDid(byte did) {
		this.did = did;
	}
	public void setFid(byte fid) {
		this.fid = fid;
	}
	/**
	 * Copies this.length bytes, so setLength must be called first, with a length of at most 256
	 * that does not exceed the source length.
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
	public void setRandRsuForAuthenIndex(byte randRsuForAuthenIndex) {
		this.randRsuForAuthenIndex = randRsuForAuthenIndex;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public void setObuStatus(byte obuStatus) {
		this.obuStatus = obuStatus;
	}
	/**
	 * Prints the scalar fields only; the file and authenticator buffers are left out.
	 */
	public String toString(){
		String str = "status = "+status+"\n";
		str+= "obuStatus = "+obuStatus+"\n";
		str+= "indicator = "+indicator+"\n";
		str+= "did = "+did+"\n";
		str+= "fid = "+fid+"\n";
		str+= "iid = "+iid+"\n";
		str+= "randRsuForAuthenIndex = "+randRsuForAuthenIndex+"\n";
		str+= "length = "+length;
		return str;
	}
}
