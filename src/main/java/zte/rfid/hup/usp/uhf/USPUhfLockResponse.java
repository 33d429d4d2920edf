/*
 * Holds a single status int, decoded from a raw reply through the UHF serializer or carried across
 * processes as a Parcel. writeToParcel and the private Parcel constructor each move only that int,
 * so their order cannot diverge.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfLockResponse extends USPServiceParcelablePrint {

	private int status;

	public USPUhfLockResponse() {
		super();
	}

	private USPUhfLockResponse(Parcel in) {
		this.status = in.readInt();
	}

	/**
	 * Feeds the reply bytes to a serializer chosen by the UHF flag and reads the status back as an
	 * int.
	 */
	public USPUhfLockResponse(byte[] bytes) {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(bytes);
		this.status = sp.readInt();
	}

	/**
	 * Required by Android's Parcelable contract; createFromParcel delegates to the private
	 * constructor.
	 */
	public static final Parcelable.Creator<USPUhfLockResponse> CREATOR = new Parcelable.Creator<USPUhfLockResponse>() {
		public USPUhfLockResponse createFromParcel(Parcel in) {
			return new USPUhfLockResponse(in);
		}

		public USPUhfLockResponse[] newArray(int size) {
			return new USPUhfLockResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeInt(this.status);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String toString() {
		String output;
		output = "status = " + this.status;
		return output;
	}
}
