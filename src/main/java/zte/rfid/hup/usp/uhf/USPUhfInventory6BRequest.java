/*
 * Holds the mask for a 6B inventory: an eight-byte mask buffer plus a pointer and a length. An
 * inventory request carries it across a Parcel through writeToParcel and the private constructor.
 * The request also puts it into the raw request bytes through setObjectBytes, which the owning
 * request calls after writing its own header.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfInventory6BRequest implements Parcelable, Cloneable {
    private byte[] maskData = new byte[8];
    private int    maskPointer;
    private int    maskLength;

    @Override
    public USPUhfInventory6BRequest clone() {
        USPUhfInventory6BRequest obj = null;

        try {
            obj = (USPUhfInventory6BRequest) super.clone();
            obj.maskData = maskData.clone();
        } catch (CloneNotSupportedException e) {
        }

        return obj;
    }

    public USPUhfInventory6BRequest() {

    }

    private USPUhfInventory6BRequest(Parcel in) {
        this.maskLength = in.readInt();
        this.maskPointer = in.readInt();
        // Parcel.readByteArray fills the existing eight-byte array and throws if the written
        // length differs. writeToParcel always writes this same array, so the lengths match.
        in.readByteArray(maskData);
    }

    public static final Parcelable.Creator<USPUhfInventory6BRequest> CREATOR = new Creator<USPUhfInventory6BRequest>() {
        @Override
        public USPUhfInventory6BRequest createFromParcel(Parcel source) {
            return new USPUhfInventory6BRequest(source);
        }

        @Override
        public USPUhfInventory6BRequest[] newArray(int size) {
            return new USPUhfInventory6BRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(maskLength);
        dest.writeInt(maskPointer);
        dest.writeByteArray(maskData);
    }

    /**
     * Returns a copy, so changes the caller makes never reach the mask that gets serialised.
     */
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
     * Copies exactly eight bytes into the existing array, so the argument must hold at least
     * eight. Any extra bytes are ignored.
     */
    public void setMaskData(byte[] maskData) {
        for (int i = 0; i < this.maskData.length; i++) {
            this.maskData[i] = maskData[i];
        }
    }

    public void setMaskLength(int maskLength) {
        this.maskLength = maskLength;
    }

    /**
     * Writes the pointer before the length, which is the reverse of the EPC block. The eight mask
     * bytes follow, then 28 zero bytes.
     */
    public void setObjectBytes(USPSerializeParcel dest) {
        dest.writeShortInt(this.maskPointer);
        dest.writeShortInt(this.maskLength);
        dest.writeByteArray(this.maskData);
        dest.writeByteArray(new byte[28]);
    }
}
