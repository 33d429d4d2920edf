/*
 * Holds a PSAM device's reply to a command: status, device id, acknowledgement number and up to
 * 256 reply bytes. It is built either by parsing a raw reply frame or from a Parcel, and is copied
 * across processes with writeToParcel.
 */
package zte.rfid.hup.usp.psam;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPPsamCmdResponse extends USPServiceParcelablePrint {
	private int status = 0;

	private int devId = 0;

	private int ackNum = 0;

	private int ackLength = 0;

	private byte[] ackBuf = new byte[256];

	public USPPsamCmdResponse() {
		super();
	}

	/**
	 * Reads in the same order writeToParcel writes.
	 */
	private USPPsamCmdResponse(Parcel source) {
		this.devId = source.readInt();
		this.status = source.readInt();
		this.ackNum = source.readInt();
		this.ackLength = source.readInt();
		source.readByteArray(this.ackBuf);
	}

	public USPPsamCmdResponse(byte[] buffer) {
		super();
		// The raw reply is loaded into a serializer and read back in frame order: device id,
		// status, then the ack number and data only on success.
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_PSAM_SERIALIZE_FLAG);
		sp.writeByteArray(buffer);
		// Masking with 0xff turns a signed byte into 0 to 255, e.g. byte -1 becomes 255.
		this.devId = sp.readByte() & 0xff;
		this.status = sp.readByte() & 0xff;
		// On any nonzero status, ackNum and ackLength stay 0 and ackBuf stays all zeros.
		if (this.status == 0) {
			this.ackNum = sp.readByte() & 0xff;
			// The length comes from the serializer's getLength() and not from a byte in the frame.
			this.ackLength = sp.getLength();
			sp.readByteArray(this.ackBuf);
		}
	}

	public static final Parcelable.Creator<USPPsamCmdResponse> CREATOR = new Creator<USPPsamCmdResponse>() {
		@Override
		public USPPsamCmdResponse createFromParcel(Parcel source) {
			return new USPPsamCmdResponse(source);
		}

		@Override
		public USPPsamCmdResponse[] newArray(int size) {
			return new USPPsamCmdResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(this.devId);
		dest.writeInt(this.status);
		dest.writeInt(this.ackNum);
		dest.writeInt(this.ackLength);
		dest.writeByteArray(this.ackBuf);
	}

	public int getStatus() {
		return this.status;
	}

	public int getAckNum() {
		return this.ackNum;
	}

	public int getDevId() {
		return this.devId;
	}

	public int getAckLength() {
		return this.ackLength;
	}

	public byte[] getAckBuf() {
		return this.ackBuf.clone();
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setDevId(int devId) {
		this.devId = devId;
	}

	public void setAckNum(int ackNum) {
		this.ackNum = ackNum;
	}

	public void setAckLength(int ackLength) {
		this.ackLength = ackLength;
	}

	public void setAckBuf(byte[] ackBuf) {
		// Copies ackLength bytes, so setAckLength must be called first; a length over 256, or a
		// shorter source, throws.
		System.arraycopy(ackBuf, 0, this.ackBuf, 0, this.ackLength);
	}

	@Override
	public String toString() {
		String str = "";
		str += "status = " + this.status + "\n";
		str += "devId = " + this.devId + "\n";
		str += "ackNum = " + this.ackNum + "\n";
		str += "ackLength = " + this.ackLength;
		return str;
	}
}
