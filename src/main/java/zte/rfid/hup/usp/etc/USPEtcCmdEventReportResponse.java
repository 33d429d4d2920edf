/*
 * Carries a single int status across an Android Parcel as the reply to an ETC event report.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

public class USPEtcCmdEventReportResponse implements Parcelable {
	private int status;

	public USPEtcCmdEventReportResponse() {}
	
	private USPEtcCmdEventReportResponse(Parcel source){
		// Must stay in step with writeToParcel, which writes only this one int.
		this.status = source.readInt();
	}
	
	public static final Creator<USPEtcCmdEventReportResponse> CREATOR = new Creator<USPEtcCmdEventReportResponse>() {

		@Override
		public USPEtcCmdEventReportResponse createFromParcel(Parcel source) {
			return new USPEtcCmdEventReportResponse(source);
		}

		@Override
		public USPEtcCmdEventReportResponse[] newArray(int size) {
			return new USPEtcCmdEventReportResponse[size];
		}
		
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.status);
	}

	public int getStatus() {
		return this.status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
}
