/*
 * Holds the result of a tag write, which is status plus the protocol type and antenna it applies
 * to, readable from a Parcel or a raw byte reply. The two forms order fields differently: the
 * Parcel puts status first, while the reply puts it last after a pad.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

// 功能：写返回参数对象
public class USPUhfWriteResponse extends USPServiceParcelablePrint {
	private int status;
	/* 协议类型 */
	private byte protocolType;
	/* 天线通道，0 - DefaultAnt 1 - Ant1 2 - Ant2 ... */
	private byte antIndex;

	public USPUhfWriteResponse() {
	}

	/**
	 * Reads status, protocol type and antenna in the order writeToParcel writes them, so the two
	 * must change together.
	 */
	private USPUhfWriteResponse(Parcel source) {

		status = source.readInt();
		protocolType = source.readByte();
		antIndex = source.readByte();
	}

	/**
	 * The reply is 8 bytes: protocol type at offset 0, antenna at 1, a 16-bit pad at 2 and a
	 * 32-bit status at 4.
	 */
	public USPUhfWriteResponse(byte[] source) {
		USPSerializeParcel sp = USPServiceFactory
				.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		this.protocolType = sp.readByte();
		this.antIndex = sp.readByte();
		sp.readShortInt(); // 对齐字节
		this.status = sp.readInt();
	}

	public static final Parcelable.Creator<USPUhfWriteResponse> CREATOR = new Parcelable.Creator<USPUhfWriteResponse>() {
		public USPUhfWriteResponse createFromParcel(Parcel source) {
			return new USPUhfWriteResponse(source);
		}

		public USPUhfWriteResponse[] newArray(int size) {
			return new USPUhfWriteResponse[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(status);
		dest.writeByte(protocolType);
		dest.writeByte(antIndex);
	}

	public byte getAntIndex() {
		return antIndex;
	}

	public byte getProtocolType() {
		return protocolType;
	}

	public int getStatus() {
		return status;
	}

	public void setAntIndex(byte antIndex) {
		this.antIndex = antIndex;
	}

	public void setProtocolType(byte protocolType) {
		this.protocolType = protocolType;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String toString() {
		String str = "";
		str += "status = " + status + "\n";
		str += "protocolType = " + protocolType + "\n";
		str += "antIndex = " + antIndex;
		return str;
	}

}
