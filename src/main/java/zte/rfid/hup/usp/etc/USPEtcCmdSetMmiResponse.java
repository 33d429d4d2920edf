/*
 * Holds a status and four byte fields that a reply frame reports. The byte-array constructor
 * decodes that frame through a USPSerializeParcel from USPServiceFactory. writeToParcel, the
 * private Parcel constructor and CREATOR carry the same five fields between processes.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdSetMmiResponse extends USPServiceParcelablePrint {

	private int status; 
	private byte obuStatus;
	private byte indicator;
	private byte did;
	private byte iid;

	public USPEtcCmdSetMmiResponse(){
		
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes: status as an int, then obuStatus,
	 * indicator, did and iid. Changing one side without the other shifts every later field.
	 */
	private USPEtcCmdSetMmiResponse(Parcel source) {
		status = source.readInt();
		obuStatus = source.readByte();
		indicator = source.readByte();
		did = source.readByte();
		iid = source.readByte();
	}
	
	/**
	 * Decodes a raw frame whose first byte is the status. Only a zero status is followed by
	 * indicator, did, iid and obuStatus, and this wire order differs from the Parcel order.
	 */
	public USPEtcCmdSetMmiResponse(byte[] source) {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		sp.writeByteArray(source);

		// readByte is sign-extended into the int, so a status byte 0xFF is stored as -1, not 255.
		status = sp.readByte();
		// On any non-zero status the remaining fields keep their default of 0.
		if(status != 0)
			return;
		indicator = sp.readByte();
		did = sp.readByte();
		iid = sp.readByte();
		obuStatus = sp.readByte();
		
	}
	
	public static final Parcelable.Creator<USPEtcCmdSetMmiResponse> CREATOR = new Parcelable.Creator<USPEtcCmdSetMmiResponse>() {
		public USPEtcCmdSetMmiResponse createFromParcel(Parcel source) {
			return new USPEtcCmdSetMmiResponse(source);
		}

		public USPEtcCmdSetMmiResponse[] newArray(int size) {
			return new USPEtcCmdSetMmiResponse[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(status);
		dest.writeByte(obuStatus);
		dest.writeByte(indicator);
		dest.writeByte(did);
		dest.writeByte(iid);
	}

	public byte getObuStatus() {
		return obuStatus;
	}
	public byte getDid() {
		return did;
	}
	public byte getIid() {
		return iid;
	}
	public byte getIndicator() {
		return indicator;
	}
	public int getStatus() {
		return status;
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
	public String toString(){
		String str = "status = "+status+"\n";
		str+= "obuStatus = "+obuStatus+"\n";
		str+= "indicator = "+indicator+"\n";
		str+= "did = "+did+"\n";
		str+= "iid = "+iid;
		return str;
	}
}
