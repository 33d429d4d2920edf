/*
 * Builds an ETC event report command for an Android Parcel and as packed wire bytes. The Parcel
 * form carries every field in declaration order. getObjectBytes always writes indicator, mode, did
 * and eventType, then lets indicator bits, as tested by USPServicePubFunc.bitIsSet, add optional
 * fields in a fixed sequence: bit 4 the 8-byte accessCredentials, bit 3 eventParameter, bit 2 iid.
 * Fields whose bit is clear are kept in the object but not sent.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdEventReportRequest extends USPServiceParcelablePrint {
	private byte indicator;
	private byte mode;
	private byte did;
	private byte iid;
	private byte eventType;
	private byte eventParameter;
	/**
	 * Fixed at 8 bytes. The Parcel read expects exactly this length, and the setter copies exactly
	 * this many.
	 */
	private byte[] accessCredentials = new byte[8];
	
	public USPEtcCmdEventReportRequest() {}
	
	private USPEtcCmdEventReportRequest(Parcel source) {
		this.indicator = source.readByte();
		this.mode = source.readByte();
		this.did = source.readByte();
		this.iid = source.readByte();
		this.eventType = source.readByte();
		this.eventParameter = source.readByte();
		source.readByteArray(this.accessCredentials);
	}
	
	public static final Parcelable.Creator<USPEtcCmdEventReportRequest> CREATOR = new Parcelable.Creator<USPEtcCmdEventReportRequest>() {

		@Override
		public USPEtcCmdEventReportRequest createFromParcel(Parcel source) {
			return new USPEtcCmdEventReportRequest(source);
		}

		@Override
		public USPEtcCmdEventReportRequest[] newArray(int size) {
			return new USPEtcCmdEventReportRequest[size];
		}
		
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(this.indicator);
		dest.writeByte(this.mode);
		dest.writeByte(this.did);
		dest.writeByte(this.iid);
		dest.writeByte(this.eventType);
		dest.writeByte(this.eventParameter);
		dest.writeByteArray(this.accessCredentials);
	}
	
	public byte getIndicator() {
		return indicator;
	}

	public byte[] getAccessCredentials() {
		return accessCredentials.clone();
	}

	public byte getDid() {
		return did;
	}

	public byte getEventParameter() {
		return eventParameter;
	}

	public byte getEventType() {
		return eventType;
	}

	public byte getIid() {
		return iid;
	}

	public byte getMode() {
		return mode;
	}
	
	public void setAccessCredentials(byte[] accessCredentials) {
		// The argument needs at least 8 elements; a longer array contributes only its first 8.
		for (int i = 0; i < this.accessCredentials.length; ++i) {
			this.accessCredentials[i] = accessCredentials[i];
		}
	}

	public void setDid(byte did) {
		this.did = did;
	}

	public void setEventParameter(byte eventParameter) {
		this.eventParameter = eventParameter;
	}

	public void setEventType(byte eventType) {
		this.eventType = eventType;
	}

	public void setIid(byte iid) {
		this.iid = iid;
	}

	public void setIndicator(byte indicator) {
		this.indicator = indicator;
	}

	public void setMode(byte mode) {
		this.mode = mode;
	}
	
	@Override
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		
		dest.writeByte(this.indicator);
		dest.writeByte(this.mode);
		dest.writeByte(this.did);
		// On the wire eventType comes straight after did, ahead of the optional block, whereas the
		// Parcel form places it after iid. The two orders are independent and must each stay
		// matched with their own reader.
		dest.writeByte(this.eventType);
		// For example, an indicator with bits 4 and 2 set and bit 3 clear sends indicator, mode,
		// did, eventType, the credentials and then iid, leaving out eventParameter.
		if (USPServicePubFunc.bitIsSet(this.indicator, 4) == true) {
			dest.writeByteArray(this.accessCredentials);
		}
		if (USPServicePubFunc.bitIsSet(this.indicator, 3) == true) {
			dest.writeByte(this.eventParameter);
		}
		if (USPServicePubFunc.bitIsSet(this.indicator, 2) == true) {
			dest.writeByte(this.iid);
		}
		
		return dest.getObjectBytes();
	}
	
	@Override
	public String toString() {
		String str = "";
		str += "indicator = " + this.indicator + "\n";
		str += "mode = " + this.mode + "\n";
		str += "did = " + this.did + "\n";
		str += "iid = " + this.iid + "\n";
		str += "eventType = " + this.eventType + "\n";
		str += "eventParameter = " + this.eventParameter;
		return str;
	}
}
