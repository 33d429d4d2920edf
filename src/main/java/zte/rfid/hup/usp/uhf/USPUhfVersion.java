/*
 * Holds a status and six version bytes of the UHF module, moved through a Parcel or parsed from a
 * raw byte reply, and formats them as a readable version string. The byte reply does not carry
 * status, so it stays 0 on that path. The reply also orders the software bytes differently from
 * the Parcel.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfVersion extends USPServiceParcelablePrint {
	private int status = 0;
	private byte buildVer = 0;
	private byte mainVer = 0;
	private byte miniVer = 0;
	private byte subVer = 0;
	private byte hardVersion = 0;
	private byte hardType = 0;

	public USPUhfVersion() {
	}

	/**
	 * The Parcel order is status, then build, main, mini, sub, hardware version and hardware type,
	 * matching writeToParcel exactly.
	 */
	private USPUhfVersion(Parcel source) {
		status = source.readInt();
		buildVer = source.readByte();
		mainVer = source.readByte();
		miniVer = source.readByte();
		subVer = source.readByte();
		hardVersion = source.readByte();
		hardType = source.readByte();
	}

	/**
	 * The reply lists build, sub, mini and main in that order, then hardware version and type;
	 * this differs from the Parcel order, so the two layouts cannot share one reader.
	 */
	public USPUhfVersion(byte[] source) {
		USPSerializeParcel sp = USPServiceFactory
				.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		this.buildVer = sp.readByte();
		this.subVer = sp.readByte();
		this.miniVer = sp.readByte();
		this.mainVer = sp.readByte();
		this.hardVersion = sp.readByte();
		this.hardType = sp.readByte();
	}

	public static final Parcelable.Creator<USPUhfVersion> CREATOR = new Parcelable.Creator<USPUhfVersion>() {
		public USPUhfVersion createFromParcel(Parcel source) {
			return new USPUhfVersion(source);
		}

		public USPUhfVersion[] newArray(int size) {
			return new USPUhfVersion[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(status);
		dest.writeByte(buildVer);
		dest.writeByte(mainVer);
		dest.writeByte(miniVer);
		dest.writeByte(subVer);
		dest.writeByte(hardVersion);
		dest.writeByte(hardType);
	}

	public int getStatus() {
		return status;
	}

	public byte getBuildVer() {
		return buildVer;
	}

	public byte getMainVer() {
		return mainVer;
	}

	public byte getMiniVer() {
		return miniVer;
	}

	public byte getSubVer() {
		return subVer;
	}

	public byte getHardVersion() {
		return hardVersion;
	}

	public byte getHardType() {
		return hardType;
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

	public void setHardVersion(byte hardVersion) {
		this.hardVersion = hardVersion;
	}

	public void setHardType(byte hardType) {
		this.hardType = hardType;
	}

	/**
	 * The software version is built as V<main>.<mini>.<sub> B<build>, with mini and sub padded
	 * with a leading 0 when below 10. For example, main 2, mini 5, sub 12 and build 3 give
	 * "V2.05.12 B3".
	 */
	public String toString() {
		String str = "";
		str += "status = " + status + "\n";
		String version = "";
		version += "V";
		version += mainVer;
		version += ".";
		if (miniVer < 10) {
			version += "0";
		}
		version += miniVer;
		version += ".";
		if (subVer < 10) {
			version += "0";
		}
		version += subVer;
		version += " B";
		version += buildVer;
		str += "SoftWareVersion = " + version + "\n";
		str += "HardWareVersion = " + hardVersion + "\n";
		str += "HardWareType = " + hardType;
		return str;
	}

}
