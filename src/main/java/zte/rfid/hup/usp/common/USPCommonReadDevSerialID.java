/*
 * Carries a status code and a 9-byte devId. It is built from an Android Parcel or from raw
 * serialized bytes and written back out in the same two ways. Every reader and writer handles
 * status first and devId second, so the byte layout depends on that order.
 */
package zte.rfid.hup.usp.common;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPCommonReadDevSerialID extends USPServiceParcelablePrint {

    private int      status = 0;
    private byte[]   devId = new byte[9];

    public USPCommonReadDevSerialID() {
    	
    }
    
	private USPCommonReadDevSerialID(Parcel source) {

        status   = source.readInt();
		source.readByteArray(devId);
	}

	public USPCommonReadDevSerialID(byte[] source) {
		
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_COMMON_SERIALIZE_FLAG);
		// The raw bytes are loaded into a serialization parcel and then read from its start.
		sp.writeByteArray(source);
		
        status   = sp.readInt();
        // Fills the existing 9-byte array rather than allocating a new one.
        sp.readByteArray(devId);
	}

    public static final Parcelable.Creator<USPCommonReadDevSerialID> CREATOR = new Parcelable.Creator<USPCommonReadDevSerialID>() {
    	
		public USPCommonReadDevSerialID createFromParcel(Parcel source) {

			return new USPCommonReadDevSerialID(source);
		}

		public USPCommonReadDevSerialID[] newArray(int size) {

			return new USPCommonReadDevSerialID[size];
		}
	};

	public int describeContents() {
		
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {

		dest.writeInt(status);
		dest.writeByteArray(devId);
	}
    
    public int getStatus() {
    	
        return status;
    }

    public byte[] getDevId() {
    	
        // Returns a copy, so callers cannot change the stored ID.
        return devId.clone();
    }
    
    public void setStatus(int status) {
    	
        this.status = status;
    }
    
    /**
     * The parameter shares the field's name, so the field is reached through this.
     */
    public void setDevId(byte[] devId) {
    	
    	// Copies exactly 9 bytes and ignores any extra ones. With a shorter array, the bytes it
    	// holds are copied and then ArrayIndexOutOfBoundsException is thrown.
    	for(int i = 0; i < this.devId.length; i++) {
    		
    		this.devId[i] =  devId[i];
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
		dest.writeByteArray(devId);
		
		return dest.getObjectBytes();
	}
	
	public String toString( ) {
		
		// Reports only the status and leaves the ID out.
		return "status = " + status;
	}
}
