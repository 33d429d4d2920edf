/*
 * Holds the EPC inventory mask: a memory bank, a pointer, a length and a 32-byte mask buffer. Like
 * the 6B mask, it travels inside an inventory request, both across a Parcel and, through
 * setObjectBytes, into the raw request that the owning request builds. The getter and the setter
 * for the mask copy bytes, so the internal array is never shared.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfInventoryEpcRequest implements Cloneable, Parcelable {
    private byte memBank;
    private int  maskPointer;
    private int  maskLength;
    private byte[] maskData = new byte[32];

    @Override
    public USPUhfInventoryEpcRequest clone() {
        USPUhfInventoryEpcRequest obj = null;

        try {
            obj = (USPUhfInventoryEpcRequest) super.clone();
            obj.maskData = maskData.clone();
        } catch (CloneNotSupportedException e) {
        }

        return obj;
    }

    public USPUhfInventoryEpcRequest() {
    }
    
    /**
     * Must read in writeToParcel's order: memBank, then length before pointer, then the 32 mask
     * bytes into the fixed array.
     */
    private USPUhfInventoryEpcRequest(Parcel in) {
        this.memBank = in.readByte();
        this.maskLength = in.readInt();
        this.maskPointer = in.readInt();
        in.readByteArray(maskData);
    }

    public static final Parcelable.Creator<USPUhfInventoryEpcRequest> CREATOR = new Creator<USPUhfInventoryEpcRequest>() {
        @Override
        public USPUhfInventoryEpcRequest createFromParcel(Parcel source) {
            return new USPUhfInventoryEpcRequest(source);
        }

        @Override
        public USPUhfInventoryEpcRequest[] newArray(int size) {
            return new USPUhfInventoryEpcRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeByte(memBank);
        dest.writeInt(maskLength);
        dest.writeInt(maskPointer);
        dest.writeByteArray(this.maskData);
    }

    public byte getMemBank() {
        return memBank;
    }
    
    public byte[] getMaskData() {
        return maskData.clone();
    }

    public int getMaskPointer() {
        return maskPointer;
    }
    
    public int getMaskLength() {
        return maskLength;
    }

    public void setMaskPointer(int maskPointer) {
        this.maskPointer = maskPointer;
    }

    /**
     * Copies exactly 32 bytes, so the source must hold at least 32. A longer array is cut off at
     * 32.
     */
    public void setMaskData(byte[] maskData) {
        for (int i = 0; i < this.maskData.length; i++) {
            this.maskData[i] = maskData[i];
        }
    }
    
    public void setMaskLength(int maskLength) {
        this.maskLength = maskLength;
    }

    public void setMemBank(byte memBank) {
        this.memBank = memBank;
    }
    
    public void setObjectBytes(USPSerializeParcel dest) {
        // The & 0xFF widens memBank without its sign, so (byte)0x83 is written as 131 and not
        // -125. Next come the length, the pointer, a zero and the 32 mask bytes. Here the length
        // comes before the pointer, unlike the 6B block.
        dest.writeShortInt(this.memBank & 0xFF);
        dest.writeShortInt(this.maskLength);
        dest.writeShortInt(this.maskPointer);
        dest.writeShortInt(0);
        dest.writeByteArray(this.maskData);
    }
}
