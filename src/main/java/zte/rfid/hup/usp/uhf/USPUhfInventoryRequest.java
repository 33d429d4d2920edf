/*
 * Describes one inventory command: frequency, protocol type, antenna index, and one EPC and one 6B
 * mask block, which are both always present. getObjectBytes builds the raw request by writing a
 * header and then handing the serializer to the block that protocolType selects: 0 selects EPC and
 * any other value selects 6B. toString follows the same choice. For Parcel transfer, both blocks
 * are written whole, each wrapped in a one-element array. The getters and setters for the blocks
 * pass clones, so outside code never holds the instances this request serialises.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfInventoryRequest extends USPServiceParcelablePrint {
    private int frequency;
    private byte protocolType;
    private byte antIndex;
    /**
     * Both blocks start as empty instances, so getObjectBytes and toString work before any setter
     * is called. Only the block that matches protocolType is ever turned into raw bytes.
     */
    private USPUhfInventoryEpcRequest paramEpc = new USPUhfInventoryEpcRequest();
    private USPUhfInventory6BRequest param6B = new USPUhfInventory6BRequest();

    public USPUhfInventoryRequest() {

    }

    private USPUhfInventoryRequest(Parcel in) {
        Object[] obj = null;

        this.frequency = in.readInt();
        this.protocolType = in.readByte();
        this.antIndex = in.readByte();

        // readArray rebuilds the element through its CREATOR, using the given class loader. These
        // reads must follow writeToParcel's order: EPC block first, then 6B.
        obj = in.readArray(USPUhfInventoryEpcRequest.class.getClassLoader());
        this.paramEpc = (USPUhfInventoryEpcRequest) obj[0];

        obj = in.readArray(USPUhfInventory6BRequest.class.getClassLoader());
        this.param6B = (USPUhfInventory6BRequest) obj[0];
    }

    public static final Parcelable.Creator<USPUhfInventoryRequest> CREATOR = new Creator<USPUhfInventoryRequest>() {
        @Override
        public USPUhfInventoryRequest createFromParcel(Parcel source) {
            return new USPUhfInventoryRequest(source);
        }

        @Override
        public USPUhfInventoryRequest[] newArray(int size) {
            return new USPUhfInventoryRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // One array is reused for both blocks. writeArray writes each element's class and then its
        // own writeToParcel output, which lets readArray recover the type on the other side.
        Object[] obj = new Object[1];

        dest.writeInt(this.frequency);
        dest.writeByte(this.protocolType);
        dest.writeByte(this.antIndex);

        obj[0] = this.paramEpc;
        dest.writeArray(obj);

        obj[0] = this.param6B;
        dest.writeArray(obj);
    }

    public byte getAntIndex() {
        return antIndex;
    }

    public int getFrequency() {
        return frequency;
    }

    public byte getProtocolType() {
        return protocolType;
    }

    /**
     * Hands out a clone, so editing the returned mask changes nothing here until it is passed back
     * through setParam6B.
     */
    public USPUhfInventory6BRequest getParam6B() {
        return param6B.clone();
    }

    public USPUhfInventoryEpcRequest getParamEpc() {
        return paramEpc.clone();
    }

    public void setAntIndex(byte antIndex) {
        this.antIndex = antIndex;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setProtocolType(byte protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Stores a clone, so later changes the caller makes to param6b do not reach this request. A
     * null argument throws.
     */
    public void setParam6B(USPUhfInventory6BRequest param6b) {
        this.param6B = param6b.clone();
    }

    public void setParamEpc(USPUhfInventoryEpcRequest paramEpc) {
        this.paramEpc = paramEpc.clone();
    }
    
    /**
     * The header is frequency, protocolType, antIndex and a reserved zero, followed by one
     * protocol block. With protocolType 0 the EPC block is appended; with 1, or any other value,
     * the 6B block is appended.
     */
    public byte[] getObjectBytes() {
        USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);

        dest.writeInt(this.frequency);
        dest.writeByte(this.protocolType);
        dest.writeByte(this.antIndex);
        dest.writeShortInt(0); /*reserved*/
        
        if (this.protocolType == 0x00) {
            this.paramEpc.setObjectBytes(dest);
        } else {
            this.param6B.setObjectBytes(dest);
        }
        
        return dest.getObjectBytes();
    }

    @Override
    public String toString() {
        String str;

        str = "frequency = " + this.frequency + "\n";
        str += "protocolType = " + this.protocolType + "\n";
        str += "antIndex = " + this.antIndex + "\n";

        // Uses the same selection rule as getObjectBytes. The mask bytes themselves are left out
        // of the text.
        if (this.protocolType == 0x00) {
            str += "memBank = " + this.paramEpc.getMemBank() + "\n";
            str += "maskPointer = " + this.paramEpc.getMaskPointer() + "\n";
            str += "maskLength = " + this.paramEpc.getMaskLength();
        } else {
            str += "maskPointer = " + this.param6B.getMaskPointer() + "\n";
            str += "maskLength = " + this.param6B.getMaskLength();
        }
        return str;
    }
}
