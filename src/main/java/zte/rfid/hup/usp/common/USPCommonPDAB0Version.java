/*
 * Carries a status code and a 4-byte version. It is built from an Android Parcel or from raw
 * serialized bytes and written back out in the same two ways. All four paths keep the same order,
 * status first and version second, which the readers depend on.
 */
package zte.rfid.hup.usp.common;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPCommonPDAB0Version extends USPServiceParcelablePrint {

    private int      status = 0;
    private byte[]   version = new byte[4];

    public USPCommonPDAB0Version() {
    	
    }
    
	private USPCommonPDAB0Version(Parcel source) {

        status   = source.readInt();
		source.readByteArray(version);
	}

	public USPCommonPDAB0Version(byte[] source) {
		
		// The raw bytes become the parcel content and are read back in order from the start.
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_COMMON_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		
        status   = sp.readInt();
        // Fills the existing 4-byte array, so exactly that many bytes of version are kept.
        sp.readByteArray(version);
	}

    public static final Parcelable.Creator<USPCommonPDAB0Version> CREATOR = new Parcelable.Creator<USPCommonPDAB0Version>() {
    	
		public USPCommonPDAB0Version createFromParcel(Parcel source) {

			return new USPCommonPDAB0Version(source);
		}

		public USPCommonPDAB0Version[] newArray(int size) {

			return new USPCommonPDAB0Version[size];
		}
	};

	public int describeContents() {
		
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {

		dest.writeInt(status);
		dest.writeByteArray(version);
	}
    
    public int getStatus() {
    	
        return status;
    }

    public byte[] getVersion() {
    	
        // Returns a copy, so callers cannot change the stored version.
        return version.clone();
    }
    
    public void setStatus(int status) {
    	
        this.status = status;
    }
    
    /**
     * Copies the first 4 bytes of the argument into version and ignores the rest. An array shorter
     * than 4 throws ArrayIndexOutOfBoundsException after copying what it holds.
     */
    public void setDevId(byte[] devId) {
    	
    	for(int i = 0; i < version.length; i++) {
    		
    		version[i] =  devId[i];
    	}
    }

	/**
	 * getObjectBytes()
	 * 
	 * @return Serialized Bytes
	 */
	public byte[] getObjectBytes() {

		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_COMMON_SERIALIZE_FLAG);
		dest.writeInt(status);
		dest.writeByteArray(version);
		
		return dest.getObjectBytes();
	}
	
	public String toString( ) {
		
		// Reports only the status; the version bytes are not shown.
		return "status = " + status;
	}
}
