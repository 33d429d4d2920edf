/*
 * Holds the result of resetting a PSAM device: status, device id and up to 256 reply bytes. It is
 * parsed from a raw reply frame or rebuilt from a Parcel, and written back by writeToParcel in the
 * same field order.
 */
package zte.rfid.hup.usp.psam;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPPsamResetResponse extends USPServiceParcelablePrint {

	private int status;

	private int devId;

	private int ackLength = 0;

	private byte[] ackBuf = new byte[256];

	public USPPsamResetResponse() {
		super();
	}

	/**
	 * Fields travel as ints. The order must match writeToParcel.
	 */
	private USPPsamResetResponse(Parcel source) {
		this.status = source.readInt();
		this.devId = source.readInt();
		this.ackLength = source.readInt();
		source.readByteArray(this.ackBuf);
	}

	public USPPsamResetResponse(byte[] buffer) {
		super();
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_PSAM_SERIALIZE_FLAG);
		sp.writeByteArray(buffer);
		// The frame puts the device id first and the status second, each masked to 0 to 255, e.g.
		// byte 0x80, read as -128, becomes 128.
		this.devId = sp.readByte() & 0xff;
		this.status = sp.readByte() & 0xff;
		// Only a zero status carries reply data; otherwise ackLength stays 0 and ackBuf stays all
		// zeros.
		if (this.status == 0) {
			// Here the length comes from one byte in the frame, so it is at most 255.
			this.ackLength = sp.readByte() & 0xff;
			sp.readByteArray(this.ackBuf);
		}
	}

	public static final Parcelable.Creator<USPPsamResetResponse> CREATOR = new Creator<USPPsamResetResponse>() {
		@Override
		public USPPsamResetResponse createFromParcel(Parcel source) {
			return new USPPsamResetResponse(source);
		}

		@Override
		public USPPsamResetResponse[] newArray(int size) {
			return new USPPsamResetResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(this.status);
		dest.writeInt(this.devId);
		dest.writeInt(this.ackLength);
		dest.writeByteArray(this.ackBuf);
	}

	public int getStatus() {
		return this.status;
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

	public void setAckLength(int ackLength) {
		this.ackLength = ackLength;
	}

	public void setAckBuf(byte[] ackBuf) {
		// Copies ackLength bytes one at a time; set the length first, since a length over 256, or
		// one past the end of the source, throws.
		for (int i = 0; i < this.ackLength; i++) {
			this.ackBuf[i] = ackBuf[i];
		}
	}

	@Override
	public String toString() {
		String str = "";
		str += "status = " + this.status + "\n";
		str += "devId = " + this.devId + "\n";
		str += "ackLength = " + this.ackLength;
		return str;
	}
}
