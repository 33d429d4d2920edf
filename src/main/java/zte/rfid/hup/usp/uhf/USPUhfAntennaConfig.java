/*
 * Describes one antenna setting: forward and reverse antenna indexes, power, and whether status
 * detection is on. The two encodings differ. The Parcel pair puts power before the flag and stores
 * true as 1. The serializer pair, the USPSerializeParcel constructor and setObjectBytes, puts the
 * flag before power and stores true as 0. Each reader must match its own writer's order.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfAntennaConfig implements Parcelable, Cloneable {
	@Override
	public USPUhfAntennaConfig clone() {
		USPUhfAntennaConfig obj = null;
		try {
			obj = (USPUhfAntennaConfig) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return obj;
	}
	private byte forAntIndex;
	private byte revAntIndex;
	private byte antPower;
	private boolean isAntStatDetect;

	public USPUhfAntennaConfig() {
	}

	private USPUhfAntennaConfig(Parcel source) {
		this.forAntIndex = source.readByte();
		this.revAntIndex = source.readByte();
		this.antPower = source.readByte();
		// Only a byte of exactly 1 reads as true; any other value gives false.
		this.isAntStatDetect = (1 == source.readByte()) ? true : false;
	}

	/**
	 * Reads four bytes from the parcel's current position and advances it, so several configs can
	 * be read back to back from one message.
	 */
	public USPUhfAntennaConfig(USPSerializeParcel sp) {
		this.forAntIndex = sp.readByte();
		this.revAntIndex = sp.readByte();
		// On the wire, 0 means status detection is enabled
		this.isAntStatDetect = (0 == sp.readByte()) ? true : false;
		this.antPower = sp.readByte();
	}

	public static final Parcelable.Creator<USPUhfAntennaConfig> CREATOR = new Parcelable.Creator<USPUhfAntennaConfig>() {
		@Override
		public USPUhfAntennaConfig createFromParcel(Parcel source) {
			return new USPUhfAntennaConfig(source);
		}

		@Override
		public USPUhfAntennaConfig[] newArray(int size) {
			return new USPUhfAntennaConfig[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeByte(this.forAntIndex);
		dest.writeByte(this.revAntIndex);
		dest.writeByte(this.antPower);
		dest.writeByte((byte) (this.isAntStatDetect ? 1 : 0));
	}

	public byte getAntPower() {
		return this.antPower;
	}

	public byte getForAntIndex() {
		return this.forAntIndex;
	}

	public byte getRevAntIndex() {
		return this.revAntIndex;
	}
	
	public boolean getIsAntStatDetect() {
		return this.isAntStatDetect;
	}

	public void setAntPower(byte antPower) {
		this.antPower = antPower;
	}

	public void setForAntIndex(byte forAntIndex) {
		this.forAntIndex = forAntIndex;
	}

	public void setRevAntIndex(byte revAntIndex) {
		this.revAntIndex = revAntIndex;
	}
	
	public void setIsAntStatDetect(boolean isAntStatDetect) {
		this.isAntStatDetect = isAntStatDetect;
	}
	
	public void setObjectBytes(USPSerializeParcel dest) {
		dest.writeByte(this.forAntIndex);
		dest.writeByte(this.revAntIndex);
		// Inverted to match the serializer constructor: true is written as 0 and false as 1.
		dest.writeByte((byte)(this.isAntStatDetect ? 0 : 1));
		dest.writeByte(this.antPower);
	}
}
