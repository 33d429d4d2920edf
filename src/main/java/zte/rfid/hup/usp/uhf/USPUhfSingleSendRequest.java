/*
 * Describes a request to transmit on one antenna at a given power and frequency, serialized two
 * ways. A Parcel is used for passing between processes, and getObjectBytes produces a packed byte
 * form that the byte[] constructor parses. Both forms place two pad bytes between power and
 * frequency, so frequency starts at offset 4.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfSingleSendRequest extends USPServiceParcelablePrint {
	private byte antIndex;
	private byte power;
	private int frequency;

	public void setAntIndex(byte antIndex) {
		this.antIndex = antIndex;
	}

	public void setPower(byte power) {
		this.power = power;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	/**
	 * Unset fields default to antenna 0, power 23 and frequency 840125.
	 */
	public USPUhfSingleSendRequest() {
		antIndex = 0;
		power = 23;
		frequency = 840125;
	}

	/**
	 * The two skipped bytes match the two zero bytes writeToParcel puts after power; dropping
	 * either read would make frequency absorb the pad bytes.
	 */
	private USPUhfSingleSendRequest(Parcel source) {
		antIndex = source.readByte();
		power = source.readByte();
		source.readByte();
		source.readByte();
		frequency = source.readInt();
	}

	/**
	 * The layout is antIndex, power, a 16-bit pad and a 32-bit frequency, 8 bytes in all, in the
	 * same order getObjectBytes writes.
	 */
	public USPUhfSingleSendRequest(byte[] source) {
		USPSerializeParcel sp = USPServiceFactory
				.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		this.antIndex = sp.readByte();
		this.power = sp.readByte();
		sp.readShortInt(); // 对齐字节
		this.frequency = sp.readInt();
	}

	public static final Parcelable.Creator<USPUhfSingleSendRequest> CREATOR = new Parcelable.Creator<USPUhfSingleSendRequest>() {
		public USPUhfSingleSendRequest createFromParcel(Parcel source) {
			return new USPUhfSingleSendRequest(source);
		}

		public USPUhfSingleSendRequest[] newArray(int size) {
			return new USPUhfSingleSendRequest[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		dest.writeByte(antIndex);
		dest.writeByte(power);
		dest.writeByte((byte) 0);
		dest.writeByte((byte) 0);
		dest.writeInt(frequency);
	}

	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory
				.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		dest.writeByte(antIndex);
		dest.writeByte(power);
		dest.writeShortInt(0); // 对齐
		dest.writeInt(frequency);
		return dest.getObjectBytes();
	}

	public String toString() {
		String str = "";
		str += "antIndex = " + antIndex + "\n";
		str += "power = " + power + "\n";
		str += "frequency = " + frequency + "\n";
		return str;
	}

}
