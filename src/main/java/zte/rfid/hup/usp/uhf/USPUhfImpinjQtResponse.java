/*
 * Holds the result of a QT operation as a status code and two flags, and moves it in two ways. The
 * byte-array constructor decodes a raw reply through the serializer from the factory. The private
 * Parcel constructor, CREATOR and writeToParcel carry the same three values across a Parcel. The
 * raw layout and the Parcel layout differ, so each reader must be kept in step with its own
 * writer.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfImpinjQtResponse extends USPServiceParcelablePrint {
	private int status;
	private boolean isWrite;
	private boolean isPublic;

	public USPUhfImpinjQtResponse() {

	}

	private USPUhfImpinjQtResponse(Parcel in) {
		this.status = in.readInt();
		// Any byte other than 1 reads as false, so 0 and 2 both give false. writeToParcel only
		// ever emits 0 or 1, so a Parcel round trip keeps the value.
		this.isWrite = 1==in.readByte() ? true:false;
		this.isPublic = 1==in.readByte() ? true:false;
	}
	
	/**
	 * Loads the raw reply into the serializer and reads it back field by field in wire order:
	 * status, isWrite, one skipped byte, then isPublic.
	 */
	public USPUhfImpinjQtResponse(byte[] buf){
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(buf);	
		status = sp.readInt();
		isWrite = 1==sp.readByte() ? true:false;
		// The byte between isWrite and isPublic is read and dropped; without this read, isPublic
		// would take that byte's value.
		sp.readByte();
		isPublic = 1==sp.readByte() ? true:false;
	}

	public static final Parcelable.Creator<USPUhfImpinjQtResponse> CREATOR = new Creator<USPUhfImpinjQtResponse>() {

		@Override
		public USPUhfImpinjQtResponse createFromParcel(Parcel source) {
			return new USPUhfImpinjQtResponse(source);
		}

		@Override
		public USPUhfImpinjQtResponse[] newArray(int size) {
			return new USPUhfImpinjQtResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		// The order must match the private Parcel constructor exactly: int status first, then
		// isWrite and isPublic as one byte each.
		dest.writeInt(status);
		dest.writeByte(!isWrite ? (byte)0:(byte)1);
		dest.writeByte(!isPublic ? (byte)0:(byte)1);
	}

	public int getStatus() {
		return status;
	}
	
	public boolean getIsWrite() {
		return isWrite;
	}
	
	public boolean getIsPublic() {
		return isPublic;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setIsWrite(boolean isWrite) {
		this.isWrite = isWrite;
	}
	
	public void setIsPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	@Override
	public String toString() {
		String str;

		str = "status = " + status + "\n";
		str += "isWrite = " + isWrite + "\n";
		str += "isPublic = " + isPublic;
		return str;
	}
}
