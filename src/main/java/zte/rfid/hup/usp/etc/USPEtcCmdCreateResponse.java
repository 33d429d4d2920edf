/*
 * Holds the reply to an ETC create command. The byte[] constructor parses a raw reply through a
 * USPSerializeParcel: first a status byte, then, only when that status is 0, indicator, did, iid
 * and obuStatus in that order. The Parcel constructor and writeToParcel pass all five fields in
 * their own matching order, with status as a full int.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdCreateResponse extends USPServiceParcelablePrint {
	private int status;
	private byte obuStatus;
	private byte indicator;
	private byte did;
	private byte iid;
	
	public USPEtcCmdCreateResponse() {}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them. Changing one side alone shifts
	 * every later field.
	 */
	private USPEtcCmdCreateResponse(Parcel source){
		this.status = source.readInt();
		this.obuStatus = source.readByte();
		this.indicator = source.readByte();
		this.did = source.readByte();
		this.iid = source.readByte();
	}
	
	public USPEtcCmdCreateResponse(byte[] source){
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		// The raw reply is loaded into the serialize parcel first so that the readByte calls below
		// consume it in sequence.
		sp.writeByteArray(source);
	
		status = sp.readByte();
		// On a nonzero status the remaining fields are not read and stay 0, so callers should
		// check getStatus before using them.
		if (this.status == 0) {
			this.indicator = sp.readByte();
			this.did = sp.readByte();
			iid = sp.readByte();
			this.obuStatus = sp.readByte();
		}	
	}
	
	public static final Parcelable.Creator<USPEtcCmdCreateResponse> CREATOR = new Parcelable.Creator<USPEtcCmdCreateResponse>() {

		@Override
		public USPEtcCmdCreateResponse createFromParcel(Parcel source) {
			return new USPEtcCmdCreateResponse(source);
		}

		@Override
		public USPEtcCmdCreateResponse[] newArray(int size) {
			return new USPEtcCmdCreateResponse[size];
		}
		
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.status);
		dest.writeByte(this.obuStatus);
		dest.writeByte(this.indicator);
		dest.writeByte(this.did);
		dest.writeByte(this.iid);
	}
	
	public byte getObuStatus() {
		return this.obuStatus;
	}

	public byte getDid() {
		return this.did;
	}

	public byte getIid() {
		return this.iid;
	}

	public byte getIndicator() {
		return this.indicator;
	}

	public int getStatus() {
		return this.status;
	}
	
	public void setDid(byte did) {
		this.did = did;
	}

	public void setIid(byte iid) {
		this.iid = iid;
	}

	public void setIndicator(byte indicator) {
		this.indicator = indicator;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setObuStatus(byte obuStatus) {
		this.obuStatus = obuStatus;
	}
	
	@Override
	public String toString() {
		String str = "";
		str += "status = " + this.status + "\n";
		str += "obuStatus = " + this.obuStatus + "\n";
		str += "indicator = " + this.indicator + "\n";
		str += "did = " + this.did + "\n";
		str += "iid = " + this.iid;
		
		return str;
	}
}
