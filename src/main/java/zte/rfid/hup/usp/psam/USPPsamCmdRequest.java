/*
 * Holds a command for a PSAM device: a device id, a command number and up to 256 command bytes. It
 * travels between processes as a Parcel and is turned into a byte frame by getObjectBytes.
 */
package zte.rfid.hup.usp.psam;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPPsamCmdRequest extends USPServiceParcelablePrint {

	private int devId = 0;

	private int cmdNum = 0;

	private int cmdLength = 0;

	/**
	 * Fixed 256-byte capacity; cmdLength says how many leading bytes are in use.
	 */
	private byte[] cmdBuf = new byte[256];

	public USPPsamCmdRequest() {
		super();
	}

	private USPPsamCmdRequest(Parcel source) {
		this.devId = source.readInt();
		this.cmdNum = source.readInt();
		this.cmdLength = source.readInt();
		// Parcel.readByteArray needs the same length that was written; writeToParcel always sends
		// all 256 bytes, so the two match.
		source.readByteArray(cmdBuf);
	}

	public static final Parcelable.Creator<USPPsamCmdRequest> CREATOR = new Creator<USPPsamCmdRequest>() {
		@Override
		public USPPsamCmdRequest createFromParcel(Parcel source) {
			return new USPPsamCmdRequest(source);
		}

		@Override
		public USPPsamCmdRequest[] newArray(int size) {
			return new USPPsamCmdRequest[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(this.devId);
		dest.writeInt(this.cmdNum);
		dest.writeInt(this.cmdLength);
		dest.writeByteArray(this.cmdBuf);
	}

	public int getDevId() {
		return this.devId;
	}

	public int getCmdNum() {
		return this.cmdNum;
	}

	public int getCmdLength() {
		return this.cmdLength;
	}

	public byte[] getCmdBuf() {
		return this.cmdBuf.clone();
	}

	public void setDevId(int devId) {
		this.devId = devId;
	}

	public void setCmdNum(int cmdNum) {
		this.cmdNum = cmdNum;
	}

	public void setCmdLength(int cmdLength) {
		this.cmdLength = cmdLength;
	}

	public void setCmdBuf(byte[] cmdBuf) {
		// Copies cmdLength bytes, so setCmdLength must come first; a length over 256, or one past
		// the end of the source array, throws.
		System.arraycopy(cmdBuf, 0, this.cmdBuf, 0, this.cmdLength);
	}

	@Override
	public byte[] getObjectBytes() {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_PSAM_SERIALIZE_FLAG);
		// The casts keep only the low 8 bits, e.g. a devId of 300 goes out as 44.
		sp.writeByte((byte) this.devId);
		sp.writeByte((byte) this.cmdNum);
		sp.writeByteArray(this.cmdBuf, this.cmdLength);
		return sp.getObjectBytes();
	}

	@Override
	public String toString() {
		String str = "";
		str += "devId = " + this.devId + "\n";
		str += "cmdNum = " + this.cmdNum + "\n";
		str += "cmdLength = " + this.cmdLength;
		return str;
	}
}
