/*
 * Builds a tag write request: frequency, protocol type, antenna, per-protocol parameters and up to
 * 512 bytes of data to write. The Parcel form carries both the EPC and the 6B parameter objects.
 * getObjectBytes packs only the one chosen by protocolType, where 0 selects EPC and any other
 * value selects 6B. Getters and setters pass the nested parameter objects through their clone()
 * and copy the data buffer, so callers never share tagBuf with the request.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfWriteRequest extends USPServiceParcelablePrint {
	// 应用层参数
	/* 标签射频发送频率 */
	private int frequency;
	/* 协议类型 */
	private byte protocolType;
	/* 天线通道，0 - DefaultAnt 1 - Ant1 2 - Ant2 ... */
	private byte antIndex;
	/* Epc协议参数 */
	private USPUhfRWEpcRequest paramEpc = new USPUhfRWEpcRequest();
	/* 6B协议参数 */
	private USPUhfRW6BRequest param6B = new USPUhfRW6BRequest();
	/* 需要写入的Multibank的数据，写入多个块时，依次排列 */
	private byte tagBuf[] = new byte[512];

	public USPUhfWriteRequest() {
	}

	/**
	 * Each nested object travels as a one-element array and is read back with its own class loader
	 * so the Parcel can recreate it; the read order must match writeToParcel.
	 */
	private USPUhfWriteRequest(Parcel source) {
		Object obj[] = null;
		frequency = source.readInt();
		protocolType = source.readByte();
		antIndex = source.readByte();
		obj = source.readArray(USPUhfRWEpcRequest.class.getClassLoader());
		paramEpc = (USPUhfRWEpcRequest) obj[0];
		obj = source.readArray(USPUhfRW6BRequest.class.getClassLoader());
		param6B = (USPUhfRW6BRequest) obj[0];
		source.readByteArray(tagBuf);
	}

	public static final Parcelable.Creator<USPUhfWriteRequest> CREATOR = new Parcelable.Creator<USPUhfWriteRequest>() {
		public USPUhfWriteRequest createFromParcel(Parcel source) {
			return new USPUhfWriteRequest(source);
		}

		public USPUhfWriteRequest[] newArray(int size) {
			return new USPUhfWriteRequest[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		Object obj[] = new Object[1];

		dest.writeInt(frequency);
		dest.writeByte(protocolType);
		dest.writeByte(antIndex);

		obj[0] = paramEpc;
		dest.writeArray(obj);

		obj[0] = param6B;
		dest.writeArray(obj);

		dest.writeByteArray(tagBuf);
	}

	public byte getAntIndex() {
		return antIndex;
	}

	public int getFrequency() {
		return frequency;
	}

	public byte getProtocolType() {
		return protocolType;
	}

	public USPUhfRW6BRequest getParam6B() {
		return param6B.clone();
	}

	public USPUhfRWEpcRequest getParamEpc() {
		return paramEpc.clone();
	}

	public byte[] getTagBuf() {
		return tagBuf.clone();
	}

	public void setAntIndex(byte antIndex) {
		this.antIndex = antIndex;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public void setParam6B(USPUhfRW6BRequest param6b) {
		param6B = param6b.clone();
	}

	public void setParamEpc(USPUhfRWEpcRequest paramEpc) {
		this.paramEpc = paramEpc.clone();
	}

	public void setProtocolType(byte protocolType) {
		this.protocolType = protocolType;
	}

	/**
	 * Copies min(512, input length) bytes and leaves the rest unchanged; a 10-byte input
	 * overwrites bytes 0–9 and keeps the previous bytes 10–511.
	 */
	public void setTagBuf(byte[] tagBuf) {
		for (int i = 0; i < this.tagBuf.length && i < tagBuf.length; i++) {
			this.tagBuf[i] = tagBuf[i];
		}
	}

	/**
	 * The header is 8 bytes: a 32-bit frequency, protocol type, antenna and a 16-bit pad. The
	 * chosen parameter block follows, then all 512 bytes of tagBuf whatever length was set.
	 */
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory
				.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		dest.writeInt(frequency);
		dest.writeByte(protocolType);
		dest.writeByte(antIndex);
		dest.writeShortInt(0); // 对齐字节
		if (protocolType == 0) {
			paramEpc.setObjectBytes(dest);
		} else {
			param6B.setObjectBytes(dest);
		}
		dest.writeByteArray(tagBuf);
		return dest.getObjectBytes();
	}

	public String toString() {
		String str = "";
		str += "frequency = " + frequency + "\n";
		str += "protocolType = " + protocolType + "\n";
		str += "antIndex = " + antIndex + "\n";
		// Mirrors getObjectBytes: only the parameters of the active protocol are printed.
		if (protocolType == 0) {
			str += "memBank = " + paramEpc.getMemBank() + "\n";
			str += "rwPointer = " + paramEpc.getRwPointer() + "\n";
			str += "rwLength = " + paramEpc.getRwLength() + "\n";
			str += "accessPassword = " + paramEpc.getAccessPassword() + "\n";
			str += "tagIdLength = " + paramEpc.getTagIdLength();
		} else {
			str += "rwPointer = " + param6B.getRwPointer() + "\n";
			str += "rwLength = " + param6B.getRwLength() + "\n";
			str += "tagIdLength = " + param6B.getTagIdLength();
		}
		return str;
	}
}
