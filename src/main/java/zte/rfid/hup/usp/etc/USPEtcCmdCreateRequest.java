/*
 * Builds an ETC create command and carries it both across an Android Parcel and as packed wire
 * bytes from getObjectBytes. File entries sit in a fixed 256-byte fileBuf whose used length is
 * fileLength. setFileNum derives that length, so it must be called before setFileBuf. The
 * indicator byte shapes the wire form: when USPServicePubFunc.bitIsSet reports bit 4, the 8-byte
 * accessCredentials follow did, and bit 3 appends iid at the end. The Parcel form always carries
 * every field.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdCreateRequest extends USPServiceParcelablePrint {
	private byte indicator;
	private byte did;
	private byte iid;
	private int fileNum;
	private int fileLength;
	private byte[] fileBuf = new byte[256];
	/**
	 * Always 8 bytes. setAccessCredentials copies exactly this many, so its argument needs at
	 * least 8 elements.
	 */
	private byte[] accessCredentials = new byte[8];
	
	public USPEtcCmdCreateRequest() {}
	
	private USPEtcCmdCreateRequest(Parcel source) {
		this.indicator = source.readByte();
		this.did = source.readByte();
		this.iid = source.readByte();
		this.fileNum = source.readInt();
		this.fileLength = source.readInt();
		source.readByteArray(this.fileBuf);
		source.readByteArray(this.accessCredentials);
	}
	
	public static final Parcelable.Creator<USPEtcCmdCreateRequest> CREATOR = new Parcelable.Creator<USPEtcCmdCreateRequest>() {

		@Override
		public USPEtcCmdCreateRequest createFromParcel(Parcel source) {
			return new USPEtcCmdCreateRequest(source);
		}

		@Override
		public USPEtcCmdCreateRequest[] newArray(int size) {
			return new USPEtcCmdCreateRequest[size];
		}
		
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(this.indicator);
		dest.writeByte(this.did);
		dest.writeByte(this.iid);
		dest.writeInt(this.fileNum);
		dest.writeInt(this.fileLength);
		dest.writeByteArray(this.fileBuf);
		dest.writeByteArray(this.accessCredentials);
	}
	
	public byte[] getAccessCredentials() {
		// Returns the field array itself rather than a copy, so writes made through it reach what
		// writeToParcel and getObjectBytes send.
		return this.accessCredentials;
	}

	public byte getDid() {
		return did;
	}

	public int getFileNum() {
		return fileNum;
	}

	public int getFileLength() {
		return fileLength;
	}

	public byte[] getFileBuf() {
		return this.fileBuf.clone();
	}

	public byte getIid() {
		return iid;
	}

	public byte getIndicator() {
		return indicator;
	}
	
	public void setAccessCredentials(byte[] accessCredentials) {
		for (int i = 0; i < this.accessCredentials.length; ++i) {
			this.accessCredentials[i] = accessCredentials[i];
		}
	}

	public void setDid(byte did) {
		this.did = did;
	}

	public void setIid(byte iid) {
		this.iid = iid;
	}

	public void setIndicator(byte indicator) {
		this.indicator = indicator;
	}

	/**
	 * Also sets fileLength. For example, fileNum 3 gives 15 bytes, and fileNum 51 gives 255, the
	 * largest count whose bytes fit in the 256-byte fileBuf.
	 */
	public void setFileNum(int fileNum) {
		this.fileNum = fileNum;
		// each file entry occupies 5 bytes
		this.fileLength = this.fileNum * 5;
	}

	public void setFileBuf(byte[] fileBuf) {
		// Copies fileLength bytes, so setFileNum has to run first to set that length, and the
		// source must hold at least that many bytes.
		for (int i = 0; i< this.fileLength; ++i) {
			this.fileBuf[i] = fileBuf[i];
		}
	}
	
	@Override
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		
		dest.writeByte(indicator);
		dest.writeByte(this.did);
		if (USPServicePubFunc.bitIsSet(this.indicator, 4) == true) {
			dest.writeByteArray(this.accessCredentials);
		}
		// Only the low 8 bits of fileNum are sent, while fileLength is still the full fileNum * 5.
		dest.writeByte((byte)this.fileNum);
		dest.writeByteArray(this.fileBuf, this.fileLength);
		if (USPServicePubFunc.bitIsSet(this.indicator, 3) == true) {
			dest.writeByte(this.iid);
		}
		
		return dest.getObjectBytes();
	}
	
	@Override
	public String toString() {
		String str = "";
		str += "indicator = " + this.indicator + "\n";
		str += "did = " + this.did + "\n";
		str += "iid = " + this.iid + "\n";
		str += "fileNum = " + this.fileNum + "\n";
		str += "fileLength = " + this.fileLength;
		
		return str;
	}
}
