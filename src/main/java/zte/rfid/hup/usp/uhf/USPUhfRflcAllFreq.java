/*
 * Holds the outcome of an all-frequency RFLC run as four ints. It moves between processes through
 * Android's Parcelable mechanism or is built from a raw byte reply. The Parcel path carries status
 * plus the three result ints, while the byte path fills only the three result ints, so status
 * stays 0 there until setStatus is called.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfRflcAllFreq extends USPServiceParcelablePrint {
	private int status = 0;
	private int dwRFLCResult = 0;
	private int dwFailFreq = 0;
	private int dwRFLCValue = 0;

	public USPUhfRflcAllFreq() {
	}

	/**
	 * Reads the four ints in exactly the order writeToParcel writes them; changing one side
	 * without the other shifts every later field.
	 */
	private USPUhfRflcAllFreq(Parcel source) {
		status = source.readInt();
		dwRFLCResult = source.readInt();
		dwFailFreq = source.readInt();
		dwRFLCValue = source.readInt();
	}

	/**
	 * The byte form is three consecutive 32-bit ints, 12 bytes: result, failing frequency, value.
	 * The source is written into the serializer and then read back in that order.
	 */
	public USPUhfRflcAllFreq(byte[] source) {
		USPSerializeParcel sp = USPServiceFactory
				.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		this.dwRFLCResult = sp.readInt();
		this.dwFailFreq = sp.readInt();
		this.dwRFLCValue = sp.readInt();
	}

	public static final Parcelable.Creator<USPUhfRflcAllFreq> CREATOR = new Parcelable.Creator<USPUhfRflcAllFreq>() {
		public USPUhfRflcAllFreq createFromParcel(Parcel source) {
			return new USPUhfRflcAllFreq(source);
		}

		public USPUhfRflcAllFreq[] newArray(int size) {
			return new USPUhfRflcAllFreq[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(status);
		dest.writeInt(dwRFLCResult);
		dest.writeInt(dwFailFreq);
		dest.writeInt(dwRFLCValue);
	}

	public int getStatus() {
		return status;
	}

	public int getRFLCResult() {
		return dwRFLCResult;
	}

	public int getFailFreq() {
		return dwFailFreq;
	}

	public int getRFLCValue() {
		return dwRFLCValue;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setRFLCResult(int dwRFLCResult) {
		this.dwRFLCResult = dwRFLCResult;
	}

	public void setFailFreq(int dwFailFreq) {
		this.dwFailFreq = dwFailFreq;
	}

	public void setRFLCValue(int dwRFLCValue) {
		this.dwRFLCValue = dwRFLCValue;
	}

	public String toString() {
		String str = "";
		str += "status = " + status + "\n";
		str += "dwRFLCResult = " + dwRFLCResult + "\n";
		str += "dwFailFreq = " + dwFailFreq + "\n";
		str += "dwRFLCValue = " + dwRFLCValue;
		return str;
	}

}
