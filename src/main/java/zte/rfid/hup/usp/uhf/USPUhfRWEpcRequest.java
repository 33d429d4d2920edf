/*
 * Holds the parameters of an EPC read or write: memory bank, pointer, length, access password and
 * a tag id of up to 32 bytes. It is cloned, parcelled, or appended to a USPSerializeParcel by
 * setObjectBytes. The Parcel form puts accessPassword before tagIdLength, and the Parcel
 * constructor must read in that order.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfRWEpcRequest implements Cloneable, Parcelable {

    private byte memBank;
    private int rwLength;
    private int rwPointer;
    /**
     * Fixed at 32 bytes, so tagIdLength, counted in words, can be at most 16.
     */
    private byte[] tagIdBuf = new byte[32];
    private int accessPassword;
    private int tagIdLength;

    public USPUhfRWEpcRequest()
    {

    }

    /**
     * Also copies tagIdBuf, so a clone and the original do not share the tag id.
     */
    @Override
    public USPUhfRWEpcRequest clone()
    {
        USPUhfRWEpcRequest o=null;
        try{
            o=(USPUhfRWEpcRequest)super.clone();
            o.tagIdBuf=tagIdBuf.clone();
        }catch(CloneNotSupportedException e){
        }
        return o;
    }

    private USPUhfRWEpcRequest(Parcel in) {
        memBank = in.readByte();
        rwLength = in.readInt();
        rwPointer = in.readInt();
        accessPassword = in.readInt();
        tagIdLength = in.readInt();
        in.readByteArray(tagIdBuf);
    }

    public static final Parcelable.Creator<USPUhfRWEpcRequest> CREATOR = new Parcelable.Creator<USPUhfRWEpcRequest>() {
        @Override
        public USPUhfRWEpcRequest createFromParcel(Parcel in) {
            return new USPUhfRWEpcRequest(in);
        }

        @Override
        public USPUhfRWEpcRequest[] newArray(int size) {
            return new USPUhfRWEpcRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte(memBank);
        out.writeInt(rwLength);
        out.writeInt(rwPointer);
        out.writeInt(accessPassword);
        out.writeInt(tagIdLength);
        out.writeByteArray(tagIdBuf);
    }

    public int getAccessPassword() {
        return accessPassword;
    }

    public int getRwLength() {
        return rwLength;
    }

    public int getRwPointer() {
        return rwPointer;
    }

    public byte getMemBank() {
        return memBank;
    }

    public void setAccessPassword(int accessPassword) {
        this.accessPassword = accessPassword;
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

    public void setMemBank(byte memBank) {
        this.memBank = memBank;
    }

    public void setTagIdBuf(byte[] tagIdBuf) {
        // tagIdLength counts 16-bit words, so two bytes per unit are copied
        for(int i=0; i<this.tagIdLength*2; i++)
        {
            // With a tagIdLength of 6 this copies bytes 0..11. Set the length first; a value over
            // 16 runs past the 32-byte buffer and throws ArrayIndexOutOfBoundsException.
            this.tagIdBuf[i] = tagIdBuf[i];
        }
    }

    public void setTagIdLength(int tagIdLength) {
        this.tagIdLength = tagIdLength;
    }

    /**
     * Appends memBank as an unsigned short (0..255), rwLength and rwPointer as shorts, the
     * password as a full int, a zero short, tagIdLength, and another zero short. All 32 tag id
     * bytes follow, regardless of tagIdLength.
     */
    public void setObjectBytes(USPSerializeParcel p)
    {
        p.writeShortInt(this.memBank&0xff);
        p.writeShortInt(this.rwLength);
        p.writeShortInt(this.rwPointer);
        p.writeInt(this.accessPassword);
        p.writeShortInt(0);
        p.writeShortInt(this.tagIdLength);
        p.writeShortInt(0);

        p.writeByteArray(this.tagIdBuf);
    }
}
