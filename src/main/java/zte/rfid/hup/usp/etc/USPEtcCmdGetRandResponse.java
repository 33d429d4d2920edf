/*
 * Holds the reply to an ETC get-rand command. The byte[] constructor parses a raw reply through a
 * USPSerializeParcel. It reads a status byte and, only when that status is 0, indicator and did,
 * then an 8-byte rand when indicator bit 4 is set, iid when bit 3 is set, and finally obuStatus.
 * The Parcel constructor and writeToParcel carry all fields in their own shared order, whatever
 * those bits hold.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdGetRandResponse extends USPServiceParcelablePrint {
	private int status;
	private byte obuStatus;
	private byte indicator;
	private byte did;
	private byte iid;
    /**
     * Fixed at 8 bytes. Parsing reads exactly this many and setRand copies exactly this many, so
     * its argument needs at least 8 elements.
     */
    private byte[] rand = new byte[8];
	
	public USPEtcCmdGetRandResponse() {}
	
	private USPEtcCmdGetRandResponse(Parcel source) {
		this.status = source.readInt();
		this.obuStatus = source.readByte();
		this.indicator = source.readByte();
		this.did = source.readByte();
		this.iid = source.readByte();
		source.readByteArray(this.rand);
	}
	
	public USPEtcCmdGetRandResponse(byte[] source){
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		sp.writeByteArray(source);	
		status = sp.readByte();
		// A nonzero status stops parsing and leaves every other field at its default.
		if (this.status == 0) {
			this.indicator = sp.readByte();
			this.did = sp.readByte();
			
		    if (USPServicePubFunc.bitIsSet(this.indicator, 4) == true) {
		    	// When bit 4 is clear, rand keeps its initial zeros.
		    	sp.readByteArray(this.rand, this.rand.length);
		    }
		    if (USPServicePubFunc.bitIsSet(this.indicator, 3) == true) {
		    	iid = sp.readByte();
		    }
		    
		    // obuStatus comes last, after any optional fields, so its position in the reply shifts
		    // with the indicator bits. With both bits clear it directly follows did.
		    obuStatus = sp.readByte();
		}
	}
	
	public static final Parcelable.Creator<USPEtcCmdGetRandResponse> CREATOR = new Parcelable.Creator<USPEtcCmdGetRandResponse>() {

		@Override
		public USPEtcCmdGetRandResponse createFromParcel(Parcel source) {
			return new USPEtcCmdGetRandResponse(source);
		}

		@Override
		public USPEtcCmdGetRandResponse[] newArray(int size) {
			return new USPEtcCmdGetRandResponse[size];
		}
		
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.status);
		dest.writeByte(this.obuStatus);
		dest.writeByte(this.indicator);
		dest.writeByte(this.did);
		dest.writeByte(this.iid);
		dest.writeByteArray(this.rand);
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

	public byte[] getRand() {
		return this.rand.clone();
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

	public void setRand(byte[] rand) {
		for (int i = 0; i < this.rand.length; ++i) {
			this.rand[i] = rand[i];
		}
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
