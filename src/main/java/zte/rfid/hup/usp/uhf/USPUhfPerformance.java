/*
 * Holds a status plus two counters, impactCount and crcErrorCount, which can be decoded from a raw
 * reply or carried through a Parcel. The byte constructor reads only the two counters, each as a
 * short int. The Parcel form writes the status and both counters as full ints.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfPerformance extends USPServiceParcelablePrint {

	private int status;
	private int impactCount;
	private int crcErrorCount;

	/**
	 * These explicit zeros match the field defaults, so a fresh object prints every value as 0.
	 */
	public USPUhfPerformance() {
		super();
		this.status = 0;
		this.impactCount = 0;
		this.crcErrorCount = 0;
	}

	private USPUhfPerformance(Parcel in) {
		this.status = in.readInt();
		this.impactCount = in.readInt();
		this.crcErrorCount = in.readInt();
	}

	/**
	 * The status is not read from the bytes, so it keeps Java's default of 0. The buffer must
	 * start with impactCount, followed by crcErrorCount.
	 */
	public USPUhfPerformance(byte[] bytes) {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(bytes);
		this.impactCount = sp.readShortInt();
		this.crcErrorCount = sp.readShortInt();
	}

	public static final Parcelable.Creator<USPUhfPerformance> CREATOR = new Parcelable.Creator<USPUhfPerformance>() {
		public USPUhfPerformance createFromParcel(Parcel in) {
			return new USPUhfPerformance(in);
		}

		public USPUhfPerformance[] newArray(int size) {
			return new USPUhfPerformance[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes three ints in the order the private Parcel constructor reads them.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.status);
		out.writeInt(this.impactCount);
		out.writeInt(this.crcErrorCount);
	}

	public int getStatus() {
		return status;
	}

	public int getImpactCount() {
		return impactCount;
	}

	public int getCrcErrorCount() {
		return crcErrorCount;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setImpactCount(int impactCount) {
		this.impactCount = impactCount;
	}

	public void setCrcErrorCount(int crcErrorCount) {
		this.crcErrorCount = crcErrorCount;
	}

	public String toString() {
		String output;
		output = "status = " + status + "\n";
		output += "impactCount = " + impactCount + "\n";
		output += "crcErrorCount = " + crcErrorCount;
		return output;
	}
}
