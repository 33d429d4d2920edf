/*
 * Holds the single status word returned for a UHF read-lock request. The byte[] constructor
 * decodes it from the device reply with the UHF serializer, and the Parcel constructor and
 * writeToParcel carry it across Android IPC.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfAlienReadLockResponse extends USPServiceParcelablePrint {
	private int status;

	public USPUhfAlienReadLockResponse() {
	}

	private USPUhfAlienReadLockResponse(Parcel source) {
		this.status = source.readInt();
	}

	public USPUhfAlienReadLockResponse(byte[] source) {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		// Takes the first four bytes of the reply. A reply shorter than four bytes gives status 0.
		// So does one longer than the serializer's 2048-byte buffer, since then nothing is
		// written.
		this.status = sp.readInt();
	}

	public static final Parcelable.Creator<USPUhfAlienReadLockResponse> CREATOR = new Parcelable.Creator<USPUhfAlienReadLockResponse>() {
		@Override
		public USPUhfAlienReadLockResponse createFromParcel(Parcel source) {
			return new USPUhfAlienReadLockResponse(source);
		}

		@Override
		public USPUhfAlienReadLockResponse[] newArray(int size) {
			return new USPUhfAlienReadLockResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(this.status);
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "status = " + this.status;
	}
}
