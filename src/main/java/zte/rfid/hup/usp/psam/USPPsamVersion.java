/*
 * Holds a PSAM module's version, made of four single-byte parts and a 32-byte block, along with a
 * status. It is parsed from a raw reply, moved between processes as a Parcel, and formatted by
 * toString as a dotted version string.
 */
package zte.rfid.hup.usp.psam;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPPsamVersion extends USPServiceParcelablePrint {
	private int status = 0;

	private byte buildVer = 0;

	private byte mainVer = 0;

	private byte miniVer = 0;

	private byte subVer = 0;

	/**
	 * Always 32 bytes; Parcel.readByteArray in the Parcel constructor needs this size to match
	 * what writeToParcel sent.
	 */
	private byte[] transPasswd = new byte[32];

	public USPPsamVersion() {
		super();
	}

	private USPPsamVersion(Parcel source) {
		this.status = source.readInt();
		this.buildVer = source.readByte();
		this.mainVer = source.readByte();
		this.miniVer = source.readByte();
		this.subVer = source.readByte();
		source.readByteArray(transPasswd);
	}

	public USPPsamVersion(byte[] buffer) {
		super();
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_PSAM_SERIALIZE_FLAG);
		sp.writeByteArray(buffer);
		// Parsing starts at the build part with no status byte, so status keeps its default 0
		// here; the frame order is build, main, mini, sub, then the 32-byte block.
		this.buildVer = sp.readByte();
		this.mainVer = sp.readByte();
		this.miniVer = sp.readByte();
		this.subVer = sp.readByte();
		sp.readByteArray(transPasswd);
	}

	public static final Parcelable.Creator<USPPsamVersion> CREATOR = new Creator<USPPsamVersion>() {
		@Override
		public USPPsamVersion createFromParcel(Parcel source) {
			return new USPPsamVersion(source);
		}

		@Override
		public USPPsamVersion[] newArray(int size) {
			return new USPPsamVersion[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		// Status goes first as an int and the parts follow as single bytes, which is the order the
		// Parcel constructor reads them in.
		dest.writeInt(this.status);
		dest.writeByte(this.buildVer);
		dest.writeByte(this.mainVer);
		dest.writeByte(this.miniVer);
		dest.writeByte(this.subVer);
		dest.writeByteArray(this.transPasswd);
	}

	public int getStatus() {
		return this.status;
	}

	public byte getBuildVer() {
		return this.buildVer;
	}

	public byte getMainVer() {
		return this.mainVer;
	}

	public byte getMiniVer() {
		return this.miniVer;
	}

	public byte getSubVer() {
		return this.subVer;
	}

	public byte[] getTransPasswd() {
		return this.transPasswd.clone();
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setBuildVer(byte buildVer) {
		this.buildVer = buildVer;
	}

	public void setMainVer(byte mainVer) {
		this.mainVer = mainVer;
	}

	public void setMiniVer(byte miniVer) {
		this.miniVer = miniVer;
	}

	public void setSubVer(byte subVer) {
		this.subVer = subVer;
	}

	public void setTransPasswd(byte[] transPasswd) {
		// Copies exactly 32 bytes, so the source needs at least 32; a shorter one throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < this.transPasswd.length; i++) {
			this.transPasswd[i] = transPasswd[i];
		}
	}

	@Override
	public String toString() {
		String str = "";
		str += "status = " + this.status + "\n";
		String strVersion = "";
		strVersion += "V" + this.mainVer + ".";
		// Minor and sub parts below 10 get a leading zero, e.g. main 2, minor 5, sub 12 and build
		// 3 give "V2.05.12 B3".
		if (this.miniVer < 10) {
			strVersion += "0";
		}
		strVersion += this.miniVer + ".";
		if (this.subVer < 10) {
			strVersion += "0";
		}
		strVersion += this.subVer + " B" + this.buildVer;
		str += "version = " + strVersion;
		return str;
	}
}
