/*
 * Holds the parameters of a 6B read or write request: a length, a pointer, and an 8-byte tag id
 * with its length. It can be cloned, sent as an Android Parcel, or appended to a
 * USPSerializeParcel with setObjectBytes as part of a larger request.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfRW6BRequest implements Cloneable, Parcelable {

    private int rwLength;
    private int rwPointer;
    private byte[] tagIdBuf = new byte[8];
    private int tagIdLength;

    public USPUhfRW6BRequest()
    {

    }

    /**
     * Also copies the tag id array, so a clone and the original do not share a buffer.
     */
    @Override
    public USPUhfRW6BRequest clone()
    {
        USPUhfRW6BRequest o=null;
        try{
            o=(USPUhfRW6BRequest)super.clone();
            o.tagIdBuf=tagIdBuf.clone();
        }catch(CloneNotSupportedException e){
        }
        return o;
    }

    private USPUhfRW6BRequest(Parcel in) {
        rwLength = in.readInt();
        rwPointer = in.readInt();
        tagIdLength = in.readInt();
        in.readByteArray(tagIdBuf);
    }

    public static final Parcelable.Creator<USPUhfRW6BRequest> CREATOR = new Parcelable.Creator<USPUhfRW6BRequest>() {
        @Override
        public USPUhfRW6BRequest createFromParcel(Parcel in) {
            return new USPUhfRW6BRequest(in);
        }

        @Override
        public USPUhfRW6BRequest[] newArray(int size) {
            return new USPUhfRW6BRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(rwLength);
        out.writeInt(rwPointer);
        out.writeInt(tagIdLength);
        out.writeByteArray(tagIdBuf);
    }

    public int getRwLength() {
        return rwLength;
    }

    public int getRwPointer() {
        return rwPointer;
    }

    public void setRwLength(int rwLength) {
        this.rwLength = rwLength;
    }

    public void setRwPointer(int rwPointer) {
        this.rwPointer = rwPointer;
    }

    public byte[] getTagIdBuf() {
        return tagIdBuf.clone();
    }

    public int getTagIdLength() {
        return tagIdLength;
    }

    /**
     * Copies tagIdLength bytes, so setTagIdLength must be called first. A length over 8, or over
     * the source length, throws ArrayIndexOutOfBoundsException.
     */
    public void setTagIdBuf(byte[] tagIdBuf) {
        for(int i=0; i<this.tagIdLength; i++)
        {
            this.tagIdBuf[i] = tagIdBuf[i];
        }
    }

    public void setTagIdLength(int tagIdLength) {
        this.tagIdLength = tagIdLength;
    }

    /**
     * Appends rwLength, rwPointer and tagIdLength as short ints, then a zero short, then all 8 tag
     * id bytes. The whole buffer is written whatever tagIdLength says.
     */
    public void setObjectBytes(USPSerializeParcel p)
    {
        p.writeShortInt(this.rwLength);
        p.writeShortInt(this.rwPointer);
        p.writeShortInt(this.tagIdLength);
        p.writeShortInt(0);

        p.writeByteArray(this.tagIdBuf);
        // zero fill after the tag id
        p.writeByteArray(new byte[32]);
    }
}
