/*
 * Holds a status and a lock status, decoded from a raw reply or moved through a Parcel. The byte
 * decoder reads the status as an int and the lock status as a short int. The Parcel form writes
 * both as full ints, in that same order.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfLockStatusResponse extends USPServiceParcelablePrint {

	private int status;
	private int lockStatus;

	public USPUhfLockStatusResponse() {
		super();
	}

	private USPUhfLockStatusResponse(Parcel in) {
		this.status = in.readInt();
		this.lockStatus = in.readInt();
	}

	public USPUhfLockStatusResponse(byte[] bytes) {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(bytes);
		this.status = sp.readInt();
		// Read as a short int straight after the status int, so the reply must carry this field
		// second.
		this.lockStatus = sp.readShortInt();
	}

	public static final Parcelable.Creator<USPUhfLockStatusResponse> CREATOR = new Parcelable.Creator<USPUhfLockStatusResponse>() {
		public USPUhfLockStatusResponse createFromParcel(Parcel in) {
			return new USPUhfLockStatusResponse(in);
		}

		public USPUhfLockStatusResponse[] newArray(int size) {
			return new USPUhfLockStatusResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order, status then lockStatus, must match the private Parcel constructor, which reads
	 * two ints positionally.
	 */
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeInt(this.status);
		out.writeInt(this.lockStatus);
	}

	public int getLockStatus() {
		return lockStatus;
	}

	public int getStatus() {
		return status;
	}

	public void setLockStatus(int lockStatus) {
		this.lockStatus = lockStatus;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String toString() {
		String output;
		output = "status = " + this.status + "\n";
		output += "lockStatus = " + this.lockStatus;
		return output;
	}

}
