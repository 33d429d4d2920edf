/*
 * Carries a kill reply's status and antenna index. The byte-array constructor decodes them from
 * raw bytes, and the private constructor and writeToParcel pass them across a Parcel.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfKillResponse extends USPServiceParcelablePrint {
	private int status;
	private byte antIndex;

	public USPUhfKillResponse() {

	}

	private USPUhfKillResponse(Parcel in) {
		this.status = in.readInt();
		this.antIndex = in.readByte();
	}
	
	/**
	 * The raw order differs from the Parcel order: antIndex comes first, then a discarded byte and
	 * a discarded short, and status comes last.
	 */
	public USPUhfKillResponse(byte[] buf){
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(buf);	
		antIndex = sp.readByte();
		sp.readByte();
		sp.readShortInt();
		status  = sp.readInt();
	}

	public static final Parcelable.Creator<USPUhfKillResponse> CREATOR = new Creator<USPUhfKillResponse>() {

		@Override
		public USPUhfKillResponse createFromParcel(Parcel source) {
			return new USPUhfKillResponse(source);
		}

		@Override
		public USPUhfKillResponse[] newArray(int size) {
			return new USPUhfKillResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		// Must mirror the private constructor: status first, then antIndex.
		dest.writeInt(this.status);
		dest.writeByte(this.antIndex);
	}

	public byte getAntIndex() {
		return antIndex;
	}

	public int getStatus() {
		return status;
	}

	public void setAntIndex(byte antIndex) {
		this.antIndex = antIndex;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		String str;

		str = "status = " + status + "\n";
		str += "antIndex = " + antIndex;
		return str;
	}
}
