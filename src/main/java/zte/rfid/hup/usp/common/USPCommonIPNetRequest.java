/*
 * Holds a fixed 24-byte command buffer and passes it on either as an Android Parcelable or as
 * serialized bytes from getObjectBytes.
 */
package zte.rfid.hup.usp.common;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPCommonIPNetRequest extends USPServiceParcelablePrint {

    /**
     * The buffer is only overwritten, never replaced, so its length stays 24.
     */
    private byte[]  cmdBuf = new byte[24];
    
    public USPCommonIPNetRequest() {
    	
    }
    
	private USPCommonIPNetRequest(Parcel source) {

		// Fills the existing 24-byte buffer from the array that writeToParcel wrote.
		source.readByteArray(cmdBuf);
	}

    public static final Parcelable.Creator<USPCommonIPNetRequest> CREATOR = new Parcelable.Creator<USPCommonIPNetRequest>() {
    	
		public USPCommonIPNetRequest createFromParcel(Parcel source) {

			return new USPCommonIPNetRequest(source);
		}

		public USPCommonIPNetRequest[] newArray(int size) {

			return new USPCommonIPNetRequest[size];
		}
	};

	public int describeContents() {
		
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {

		dest.writeByteArray(cmdBuf);
	}

    public byte[] getCmdBuf() {
    	
        // Returns a copy, so callers cannot change the stored command.
        return cmdBuf.clone();
    }

    public void setCmdBuf(byte[] cmdBuf) {
    	
        // Copies exactly 24 bytes and ignores any extra input. A shorter array throws an
        // IndexOutOfBoundsException before any byte is copied.
        System.arraycopy(cmdBuf, 0, this.cmdBuf, 0, this.cmdBuf.length);
    }
    
	/**
	 * getObjectBytes()
	 * 
	 * @return Serialized Bytes
	 */
	public byte[] getObjectBytes() {

		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_COMMON_SERIALIZE_FLAG);
		dest.writeByteArray(cmdBuf, cmdBuf.length);
		
		return dest.getObjectBytes();
	}
	
	public String toString( ) {
		
		// Always reports 24, because the buffer length never changes.
		return "cmdLength = " + cmdBuf.length;
	}
}
