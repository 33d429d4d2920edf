/*
 * Carries a status code and a 24-byte net field. It is built from an Android Parcel or from raw
 * serialized bytes and written back out in the same two ways. Every path handles status first and
 * net second, so readers and writers must keep that order.
 */
package zte.rfid.hup.usp.common;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPCommonIPNetResponse extends USPServiceParcelablePrint {

    private int     status = 0;
    private byte[]  net = new byte[24];

    public USPCommonIPNetResponse() {
    	
    }
    
	private USPCommonIPNetResponse(Parcel source) {

        status   = source.readInt();
		source.readByteArray(net);
	}

	public USPCommonIPNetResponse(byte[] source) {
		
		// Loads the raw bytes into a serialization parcel and then reads the fields back from its
		// start.
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_COMMON_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		
        status   = sp.readInt();
        // Fills the existing 24-byte array instead of allocating a new one.
        sp.readByteArray(net);
	}

    public static final Parcelable.Creator<USPCommonIPNetResponse> CREATOR = new Parcelable.Creator<USPCommonIPNetResponse>() {
    	
		public USPCommonIPNetResponse createFromParcel(Parcel source) {

			return new USPCommonIPNetResponse(source);
		}

		public USPCommonIPNetResponse[] newArray(int size) {

			return new USPCommonIPNetResponse[size];
		}
	};

	public int describeContents() {
		
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {

		dest.writeInt(status);
		dest.writeByteArray(net);
	}
    
    public int getStatus() {
    	
        return status;
    }

    public byte[] getNet() {
    	
        // Returns a copy, so callers cannot change the stored bytes.
        return net.clone();
    }
    
    public void setStatus(int status) {
    	
        this.status = status;
    }
    
    /**
     * Copies the first 24 bytes of the argument into net. With a shorter array, the bytes before
     * its end are copied and then ArrayIndexOutOfBoundsException is thrown.
     */
    public void setDevId(byte[] devId) {
    	
    	for(int i = 0; i < net.length; i++) {
    		
    		net[i] =  devId[i];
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
		dest.writeByteArray(net);
		
		return dest.getObjectBytes();
	}
	
	public String toString( ) {
		
		// Reports only the status and leaves net out.
		return "status = " + status;
	}
}
