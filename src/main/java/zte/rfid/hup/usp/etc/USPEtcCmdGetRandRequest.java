/*
 * Builds an ETC get-rand command for an Android Parcel and as packed wire bytes. writeToParcel and
 * the private Parcel constructor move every field in one shared order. getObjectBytes always sends
 * indicator, mode and did, then lets indicator bits tested by USPServicePubFunc.bitIsSet add
 * accessCredentials (bit 4), rand (bit 3) and iid (bit 2) in that order. Here rand is a single
 * byte, unlike the 8-byte rand in the response class.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdGetRandRequest extends USPServiceParcelablePrint {
	private byte indicator;
	private byte mode;
	private byte did;
	private byte iid;
	private byte rand;
	/**
	 * Fixed at 8 bytes. setAccessCredentials needs an argument of at least that length, and
	 * getAccessCredentials hands back a copy, so changing the returned array leaves what is sent
	 * unchanged.
	 */
	private byte[] accessCredentials = new byte[8];
	
	public USPEtcCmdGetRandRequest() {}
	
	private USPEtcCmdGetRandRequest(Parcel source) {
		this.indicator = source.readByte();
		this.mode = source.readByte();
		this.did = source.readByte();
		this.iid = source.readByte();
		this.rand = source.readByte();
		// Parcel.readByteArray needs the array in the parcel to be 8 bytes long too. That holds
		// because writeToParcel writes this same fixed-size array.
		source.readByteArray(this.accessCredentials);
	}
	
	public static final Parcelable.Creator<USPEtcCmdGetRandRequest> CREATOR = new Parcelable.Creator<USPEtcCmdGetRandRequest>() {

		@Override
		public USPEtcCmdGetRandRequest createFromParcel(Parcel source) {
			return new USPEtcCmdGetRandRequest(source);
		}

		@Override
		public USPEtcCmdGetRandRequest[] newArray(int size) {
			return new USPEtcCmdGetRandRequest[size];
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
		dest.writeByte(this.rand);
		dest.writeByteArray(this.accessCredentials);
	}
	
	public byte[] getAccessCredentials() {
		return this.accessCredentials.clone();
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

	public byte getRand() {
		return rand;
	}
	
	public void setAccessCredentials(byte[] accessCredentials) {
		for (int i = 0; i < this.accessCredentials.length; ++i) {
			this.accessCredentials[i] = accessCredentials[i];
		}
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

	public void setRand(byte rand) {
		this.rand = rand;
	}
	
	@Override
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		
		dest.writeByte(indicator);
		dest.writeByte(this.mode);
		dest.writeByte(this.did);
		if (USPServicePubFunc.bitIsSet(this.indicator, 4) == true) {
			dest.writeByteArray(this.accessCredentials);
		}
		if (USPServicePubFunc.bitIsSet(this.indicator, 3) == true) {
			// With indicator bits 4 and 3 set and bit 2 clear, the output is indicator, mode, did,
			// the credentials and rand, with iid left out.
			dest.writeByte(this.rand);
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
		str += "rand = " + this.rand + "\n";
		return str;
	}
}
