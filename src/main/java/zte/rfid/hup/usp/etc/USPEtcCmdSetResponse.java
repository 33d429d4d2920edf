/*
 * Holds the reply frame to a set request. The byte-array constructor decodes the raw bytes through
 * a USPSerializeParcel, and writeToParcel with the private Parcel constructor carries the six
 * fields between processes via CREATOR. Decoding stops after the status byte unless that byte is
 * zero.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdSetResponse extends USPServiceParcelablePrint {

	private int status;
	private byte obuStatus;
	private byte indicator;
	private byte did;
	private byte iid;
	private byte fid;

	public USPEtcCmdSetResponse(){
		 
	}
	/**
	 * Reads in the same order as writeToParcel: status as an int, then obuStatus, indicator, did,
	 * iid and fid.
	 */
	private USPEtcCmdSetResponse(Parcel source) {
		status = source.readInt();
		obuStatus = source.readByte();
		indicator = source.readByte();
		did = source.readByte();
		iid = source.readByte();
		fid = source.readByte();
	}

	/**
	 * Reads status first. On zero it reads indicator, did and fid, then iid only when bit 4 of
	 * indicator is set, and obuStatus last. Because iid is optional, testing the wrong bit would
	 * move obuStatus onto the wrong byte.
	 */
	public USPEtcCmdSetResponse(byte[] source) {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		sp.writeByteArray(source);

		// The status byte is sign-extended, so 0x80 becomes -128.
		status = sp.readByte();
		// A non-zero status leaves every other field at 0.
		if(status != 0)
			return;
		indicator = sp.readByte();
		did = sp.readByte();
		fid = sp.readByte();
		
	    // When bit 4 is clear, iid stays 0 and the next byte is taken as obuStatus.
	    if(USPServicePubFunc.bitIsSet(indicator,4))
			iid = sp.readByte();
		obuStatus = sp.readByte();
		
	}
	public static final Parcelable.Creator<USPEtcCmdSetResponse> CREATOR = new Parcelable.Creator<USPEtcCmdSetResponse>() {
		public USPEtcCmdSetResponse createFromParcel(Parcel source) {
			return new USPEtcCmdSetResponse(source);
		}

		public USPEtcCmdSetResponse[] newArray(int size) {
			return new USPEtcCmdSetResponse[size];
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
		dest.writeByte(fid);
	}

	public byte getObuStatus() {
		return obuStatus;
	}
	public byte getDid() {
		return did;
	}
	public byte getFid() {
		return fid;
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
	public void setFid(byte fid) {
		this.fid = fid;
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
		str+= "fid = "+fid+"\n";
		str+= "iid = "+iid;
		return str;
	}
}
