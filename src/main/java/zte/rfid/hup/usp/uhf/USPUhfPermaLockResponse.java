/*
 * Carries the result of a permanent-lock operation: a status, a read-lock byte, a length and a
 * fixed 512-byte buffer. An instance is built either from a raw byte reply, decoded in order
 * through a USPSerializeParcel, or from an Android Parcel written by writeToParcel. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfPermaLockResponse extends USPServiceParcelablePrint {

    private int status;
    private byte readLock;
    private int permaLockLength;
    /**
     * Fixed at 512 bytes. The setters copy into this array rather than replacing it, so its size
     * never changes and Parcel.readByteArray, which needs a matching length, keeps working.
     */
    private byte[] permaLockBuf = new byte[512];

    public USPUhfPermaLockResponse() {

    }


    private USPUhfPermaLockResponse(Parcel in) {
        status = in.readInt();
        readLock = in.readByte();
        permaLockLength = in.readInt();
        in.readByteArray(permaLockBuf);



    }


    public static final Parcelable.Creator<USPUhfPermaLockResponse> CREATOR = new Parcelable.Creator<USPUhfPermaLockResponse>() {
        @Override
        public USPUhfPermaLockResponse createFromParcel(Parcel in) {
            return new USPUhfPermaLockResponse(in);
        }

        @Override
        public USPUhfPermaLockResponse[] newArray(int size) {
            return new USPUhfPermaLockResponse[size];
        }
    };

    /**
     * Decodes a raw reply. The bytes are loaded into the serialize parcel and then read back, so
     * the order of the reads is the reply layout: an int status, the read-lock byte, one skipped
     * byte, a length byte and then the buffer.
     */
    public USPUhfPermaLockResponse(byte[] obj) {
        USPSerializeParcel p_obj = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
        p_obj.writeByteArray(obj);

        status = p_obj.readInt();
        readLock = p_obj.readByte();
        // one byte between readLock and the length is skipped
        p_obj.readByte();
        // Masks the length to 0..255, so a byte of 0xC8 gives 200 rather than -56.
        permaLockLength = p_obj.readByte() & 0xff;
        p_obj.readByteArray(permaLockBuf);

    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(status);
        out.writeByte(readLock);
        out.writeInt(permaLockLength);
        out.writeByteArray(permaLockBuf);
    }

    public byte[] getPermaLockBuf() {
        return permaLockBuf.clone();
    }

    public int getPermaLockLength() {
        return permaLockLength;
    }

    public byte getReadLock() {
        return readLock;
    }

    public int getStatus() {
        return status;
    }



    /**
     * Copies only the first permaLockLength bytes, so setPermaLockLength must be called first. The
     * argument needs at least that many bytes, and the length may not exceed 512.
     */
    public void setPermaLockBuf(byte[] permaLockBuf) {

        for(int i=0; i<permaLockLength; i++)
        {
            this.permaLockBuf[i] = permaLockBuf[i];
        }
    }

    public void setPermaLockLength(int permaLockLength) {
        this.permaLockLength = permaLockLength;
    }

    public void setReadLock(byte readLock) {
        this.readLock = readLock;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString()
    {
        String str;
        str = "status = "+status+"\n";
        str+= "readLock = "+readLock+"\n";
        str+= "permaLockLength"+permaLockLength;
        return str;
    }
}
