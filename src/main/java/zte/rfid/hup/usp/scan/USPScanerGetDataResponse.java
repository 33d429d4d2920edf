/*
 * Holds a scanner's reply to a get-data request: a status, an acknowledged length and a fixed
 * 512-byte code buffer. The byte[] constructor decodes a raw device reply through the scanner
 * serializer. The Parcel constructor and writeToParcel carry the same three fields across Android
 * IPC in matching order, and getObjectBytes re-encodes the buffer for sending.
 */
package zte.rfid.hup.usp.scan;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPScanerGetDataResponse extends USPServiceParcelablePrint{
	private int status = 0;
	private int ackLen = 0;
	/**
	 * Stays 512 bytes long: setCode and both decoders copy into it rather than replacing it, so
	 * shorter input leaves the tail unchanged and longer input is cut at 512.
	 */
	private byte[] code = new byte[512];
	
	public USPScanerGetDataResponse(){
	}

	public int getStatus() {
		return this.status;
	}
	
	public int getAckLen() {
		return this.ackLen;
	}

	public void setAckLen(int ackLen) {
		this.ackLen = ackLen;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	public byte[] getCode() {
		return this.code.clone();
	}

	public void setCode(byte[] code) {
		if (code == null) {
			return;
		}
		System.arraycopy(code, 0, this.code , 0, Math.min(code.length, this.code.length));
	}
	
	private USPScanerGetDataResponse(Parcel source) {
		this.status = source.readInt();
		this.ackLen = source.readInt();
		// Must keep the same order as writeToParcel: status, ackLen, then code.
		source.readByteArray(this.code);
	}

	public USPScanerGetDataResponse(byte[] source) {
		/* 正在接收数据 读取指定格式数据 */
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_SCANNER_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		this.status = sp.readInt();
		// ackLen and the code bytes are read only when status is zero; for any other status they
		// keep their defaults of 0 and an all-zero buffer. A reply shorter than four bytes also
		// gives status 0, because readInt returns 0 when data runs out.
		if(0 == this.status){
			this.ackLen = sp.readInt();
			// Takes up to 512 of the remaining bytes and marks the whole reply as consumed.
			sp.readByteArray(this.code);
		}
	}
	
	public static final Parcelable.Creator<USPScanerGetDataResponse> CREATOR = new Parcelable.Creator<USPScanerGetDataResponse>() {
		@Override
		public USPScanerGetDataResponse createFromParcel(Parcel source) {
			return new USPScanerGetDataResponse(source);
		}

		@Override
		public USPScanerGetDataResponse[] newArray(int size) {
			return new USPScanerGetDataResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.status);
		dest.writeInt(this.ackLen);
		dest.writeByteArray(this.code);
	}
	
	@Override
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(0); 

		dest.writeInt(0);
		dest.writeByteArray(this.code);
		
		return dest.getObjectBytes();
	}
	
	@Override
	public String toString() {
		String str = "";
		str += "status = " + this.status;

		return str;
	}
}
