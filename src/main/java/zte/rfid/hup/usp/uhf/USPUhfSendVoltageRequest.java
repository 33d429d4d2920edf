/*
 * Describes a request to send a voltage on one antenna at one frequency. It has a Parcel form for
 * passing between processes and a packed byte form that getObjectBytes builds and the byte[]
 * constructor parses. The Parcel holds voltage as a full int, while the byte form holds it in 16
 * bits after a pad byte.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfSendVoltageRequest extends USPServiceParcelablePrint {
	private byte antIndex;
	private int voltage;
	private int frequency;

	public void setAntIndex(byte antIndex) {
		this.antIndex = antIndex;
	}

	public void setVoltage(int voltage) {
		this.voltage = voltage;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	/**
	 * With no setters called, the request targets antenna 0 with voltage 0 and frequency 840125.
	 */
	public USPUhfSendVoltageRequest() {
		antIndex = 0;
		voltage = 0;
		frequency = 840125;
	}

	/**
	 * Voltage is cut to 16 bits here, matching the short it takes in the byte layout.
	 */
	private USPUhfSendVoltageRequest(Parcel source) {
		// For example, a voltage of 40000 written as an int comes back as -25536 after the short
		// cast.
		antIndex = source.readByte();
		voltage = (short) source.readInt();
		frequency = source.readInt();
	}

	/**
	 * The byte layout is 8 bytes: antIndex at offset 0, a pad byte at 1, voltage as a 16-bit value
	 * at 2 and frequency as a 32-bit int at 4; getObjectBytes writes the same order.
	 */
	public USPUhfSendVoltageRequest(byte[] source) {
		USPSerializeParcel sp = USPServiceFactory
				.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		this.antIndex = sp.readByte();
		sp.readByte(); // 对齐
		this.voltage = sp.readShortInt();
		this.frequency = sp.readInt();
	}

	public static final Parcelable.Creator<USPUhfSendVoltageRequest> CREATOR = new Parcelable.Creator<USPUhfSendVoltageRequest>() {
		public USPUhfSendVoltageRequest createFromParcel(Parcel source) {
			return new USPUhfSendVoltageRequest(source);
		}

		public USPUhfSendVoltageRequest[] newArray(int size) {
			return new USPUhfSendVoltageRequest[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel constructor reads antIndex and these two ints in the same order.
	 */
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeByte(antIndex);
		dest.writeInt(voltage);
		dest.writeInt(frequency);
	}

	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory
				.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		dest.writeByte(antIndex);
		dest.writeByte((byte) 0); // 对齐
		dest.writeShortInt(voltage);
		dest.writeInt(frequency);
		return dest.getObjectBytes();
	}

	public String toString() {
		String str = "";
		str += "antIndex = " + antIndex + "\n";
		str += "voltage = " + voltage + "\n";
		str += "frequency = " + frequency + "\n";
		return str;
	}

}
