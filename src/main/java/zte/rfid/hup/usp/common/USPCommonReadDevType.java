/*
 * Carries a status code and a one-byte type. It is moved between processes as an Android
 * Parcelable or decoded from raw serialized bytes, and both readers take status first and then
 * type. It has no method that serializes it back to raw bytes.
 */
package zte.rfid.hup.usp.common;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPCommonReadDevType extends USPServiceParcelablePrint {

	private int     status = 0;
	private byte    type = 0;

	public USPCommonReadDevType() {
		
	}

	private USPCommonReadDevType(Parcel source) {

		status = source.readInt();
		type = source.readByte();
	}

	public USPCommonReadDevType(byte[] source) {

		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_COMMON_SERIALIZE_FLAG);
		// The raw bytes become the parcel content and are read back in order from the start.
		sp.writeByteArray(source);

		status = sp.readInt();
		// The type is kept as a signed byte, so values above 127 come back as negative numbers.
		type = sp.readByte();
	}

	public static final Parcelable.Creator<USPCommonReadDevType> CREATOR = new Parcelable.Creator<USPCommonReadDevType>() {

		public USPCommonReadDevType createFromParcel(Parcel source) {

			return new USPCommonReadDevType(source);
		}

		public USPCommonReadDevType[] newArray(int size) {

			return new USPCommonReadDevType[size];
		}
	};

	public int describeContents() {

		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {

		dest.writeInt(status);
		dest.writeByte(type);
	}

	public int getStatus() {

		return status;
	}

	public void setStatus(int status) {

		this.status = status;
	}

	public byte getType() {

		return type;
	}

	public void setType(byte type) {

		this.type = type;
	}

	public String toString( ) {
		
		// Produces two lines, for example "status = 0" and then "type = 3".
		String str = "status = " + status + "\n";
		
		str = str + "type = " + type;
		
		return str;
	}
}
