/*
 * Holds the fields of an ETC beacon service table and moves them two ways. writeToParcel and the
 * private Parcel constructor carry every field across an Android Parcel in one shared order.
 * getObjectBytes packs a shorter wire form through a USPSerializeParcel obtained from
 * USPServiceFactory. The application block lives in a fixed 256-byte appBuf whose used length is
 * appLength, so setAppLength must be called before setAppBuf. The wire form narrows appNum and
 * appLength to single bytes, passes appLength as the count for appBuf, and puts profileList last
 * instead of after profile.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcBst extends USPServiceParcelablePrint {
	private int beaconId;
	private int datetime;
	private byte profile;
	private byte profileList;
	
	private int appNum = 0;
	private int appLength = 0;
	/**
	 * Fixed capacity of 256, so appLength has to stay within it: setAppBuf indexes this array from
	 * 0 up to appLength - 1.
	 */
	private byte[] appBuf = new byte[256];
	
	public USPEtcBst() {}
	
	private USPEtcBst(Parcel source) {
		this.beaconId = source.readInt();
		this.datetime = source.readInt();
		this.profile = source.readByte();
		this.profileList = source.readByte();
		
		this.appNum = source.readInt();
		this.appLength = source.readInt();
		
		// Parcel.readByteArray fills this existing 256-byte array and needs the parcel to hold an
		// array of that same length, which writeToParcel provides by writing the whole buffer.
		source.readByteArray(this.appBuf);
	}
	
	public static final Parcelable.Creator<USPEtcBst> CREATOR = new Parcelable.Creator<USPEtcBst>() {

		@Override
		public USPEtcBst createFromParcel(Parcel source) {
			return new USPEtcBst(source);
		}

		@Override
		public USPEtcBst[] newArray(int size) {
			return new USPEtcBst[size];
		}
		
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.beaconId);
		dest.writeInt(this.datetime);
		dest.writeByte(this.profile);
		dest.writeByte(this.profileList);
		
		dest.writeInt(this.appNum);
		dest.writeInt(this.appLength);
		
		dest.writeByteArray(appBuf);
	}
	
	public int getBeaconId() {
		return beaconId;
	}

	public int getDatetime() {
		return datetime;
	}

	public byte getProfile() {
		return profile;
	}

	public byte getProfileList() {
		return profileList;
	}
	
	public void setBeaconId(int beaconId) {
		this.beaconId = beaconId;
	}

	public void setDatetime(int datetime) {
		this.datetime = datetime;
	}

	public void setProfile(byte profile) {
		this.profile = profile;
	}

	public void setProfileList(byte profileList) {
		this.profileList = profileList;
	}
	
	public byte[] getAppBuf() {
		return this.appBuf.clone();
	}

	public int getAppLength() {
		return appLength;
	}

	public int getAppNum() {
		return appNum;
	}

	public void setAppBuf(byte[] appBuf) {
		// Copies exactly appLength bytes, so the source must hold at least that many. With
		// appLength 0 nothing is copied and appBuf keeps its earlier contents.
		for (int i = 0; i < this.appLength; ++i) {
			this.appBuf[i] = appBuf[i];
		}
	}

	public void setAppLength(int appLength) {
		this.appLength = appLength;
	}

	public void setAppNum(int appNum) {
		this.appNum = appNum;
	}
	
	@Override
	public byte[] getObjectBytes() {
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		
		dest.writeInt(this.beaconId);
		dest.writeInt(this.datetime);
		dest.writeByte(this.profile);
		// The casts keep only the low 8 bits, so appNum 300 goes out as 44, and appLength behaves
		// the same way.
		dest.writeByte((byte)this.appNum);
		dest.writeByte((byte)this.appLength);
		dest.writeByteArray(this.appBuf, this.appLength);
		dest.writeByte(this.profileList);
		
		return dest.getObjectBytes();
	}
	
	@Override
	public String toString() {
		String str = "";
		str += "beaconId = " + this.beaconId + "\n";
		str += "datetime = " + this.datetime + "\n";
		str += "profile = " + this.profile + "\n";
		str += "profileList = " + this.profileList + "\n";
		
		str += "appNum = " + this.appNum + "\n";
		str += "appLength = " + this.appLength;
		
		return str;
	}
}
