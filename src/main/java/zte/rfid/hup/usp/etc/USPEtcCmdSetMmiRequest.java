/*
 * Holds a request whose byte form carries indicator, mode and did, plus up to three optional
 * parts: an 8-byte access credential, the para byte and iid. As an Android Parcelable it writes
 * all five bytes and the 8-byte credential in declaration order. getObjectBytes builds a shorter
 * byte form through a USPSerializeParcel, where indicator bits decide which optional parts follow
 * mode and did.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdSetMmiRequest extends USPServiceParcelablePrint {
	private byte indicator;
	private byte mode;
	private byte did;
	private byte iid;
	private byte para;
	/**
	 * Fixed at 8 bytes; setAccessCredentials copies exactly 8, and the Parcel reader expects 8.
	 */
	private byte[] accessCredentials = new byte[8];
	
	public USPEtcCmdSetMmiRequest(){}
	/**
	 * Order mirrors writeToParcel; a mismatch would shift every later field.
	 */
	private USPEtcCmdSetMmiRequest(Parcel source){
		indicator = source.readByte();
		mode = source.readByte();
		did = source.readByte();
		iid = source.readByte();
		para = source.readByte();
		source.readByteArray(accessCredentials);
	}
	
	public static final Parcelable.Creator<USPEtcCmdSetMmiRequest> CREATOR = new Parcelable.Creator<USPEtcCmdSetMmiRequest>() {
		public USPEtcCmdSetMmiRequest createFromParcel(Parcel source) {
			return new USPEtcCmdSetMmiRequest(source);
		}

		public USPEtcCmdSetMmiRequest[] newArray(int size) {
			return new USPEtcCmdSetMmiRequest[size];
		}
	};
	
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(indicator);
		dest.writeByte(mode);
		dest.writeByte(did);
		dest.writeByte(iid);
		 dest.writeByte(para);
		dest.writeByteArray(accessCredentials);
	}
	
	public byte[] getAccessCredentials() {
		return accessCredentials.clone();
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
	
	public byte getMode() {
		return mode;
	}
	
	public byte getPara() {
		return para;
	}
	
	/**
	 * Copies exactly 8 bytes. A shorter source throws ArrayIndexOutOfBoundsException, and extra
	 * bytes are ignored.
	 */
	public void setAccessCredentials(byte[] accessCredentials) {
		for(int i=0;i<this.accessCredentials.length;i++)
			this.accessCredentials[i] = accessCredentials[i];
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

	public void setMode(byte mode) {
		this.mode = mode;
	}
	
	public void setPara(byte para) {
		this.para = para;
	}

	/**
	 * Optional parts follow did in a fixed order: bit 4 adds the credential, bit 3 para, and bit 2
	 * iid. For example, with only bits 3 and 2 set, the output is indicator, mode, did, para, iid.
	 */
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		dest.writeByte(indicator);
		dest.writeByte(mode);
		dest.writeByte(did);
		if(USPServicePubFunc.bitIsSet(indicator, 4))
			dest.writeByteArray(accessCredentials);
		if(USPServicePubFunc.bitIsSet(indicator, 3))
			dest.writeByte(para);
		if(USPServicePubFunc.bitIsSet(indicator, 2))
			dest.writeByte(iid);
		return dest.getObjectBytes();
	}	
	
	public String toString() {
		String strUSPSetMmiRequest = "";
		
		strUSPSetMmiRequest += "indicator = " + indicator +"\n";
		strUSPSetMmiRequest += "mode = " + mode +"\n";
		strUSPSetMmiRequest += "did = " + did +"\n";
		strUSPSetMmiRequest += "iid = " + iid +"\n";
		strUSPSetMmiRequest += "para = " + para;		
		
		return strUSPSetMmiRequest;
	}
}
