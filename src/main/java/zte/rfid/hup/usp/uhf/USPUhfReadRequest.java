/*
 * Builds a tag read request from a frequency, a protocol type, an antenna index and two nested
 * parameter blocks, one for EPC tags and one for 6B tags. Both blocks are kept and both travel
 * through an Android Parcel. However, getObjectBytes and toString use only the block chosen by
 * protocolType: 0 selects EPC and any other value selects 6B. Getters and setters clone the
 * blocks, so callers never hold a reference into this object's state.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfReadRequest extends USPServiceParcelablePrint {

    private int frequency;
    private byte protocolType;
    private byte antIndex;
    /**
     * Both blocks start as default instances, so a request built with the no-arg constructor can
     * be serialized without setting either one.
     */
    private USPUhfRWEpcRequest paramEpc = new USPUhfRWEpcRequest();
    private USPUhfRW6BRequest param6B = new USPUhfRW6BRequest();


    public USPUhfReadRequest() {
    }


    /**
     * Each nested block was written as a one-element Object array, so it is read back with
     * readArray and taken from index 0. The class loader lets the Parcel create the nested type.
     */
    private USPUhfReadRequest(Parcel in) {
        frequency = in.readInt();
        protocolType = in.readByte();
        antIndex = in.readByte();
        Object[] obj = null;
        obj = in.readArray(USPUhfRWEpcRequest.class.getClassLoader());
        paramEpc = (USPUhfRWEpcRequest) obj[0];
        obj = in.readArray(USPUhfRW6BRequest.class.getClassLoader());
        param6B = (USPUhfRW6BRequest) obj[0];
    }

    public static final Parcelable.Creator<USPUhfReadRequest> CREATOR = new Parcelable.Creator<USPUhfReadRequest>() {
        @Override
        public USPUhfReadRequest createFromParcel(Parcel in) {
            return new USPUhfReadRequest(in);
        }

        @Override
        public USPUhfReadRequest[] newArray(int size) {
            return new USPUhfReadRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Object[] obj = new Object[1];
        out.writeInt(frequency);
        out.writeByte(protocolType);
        out.writeByte(antIndex);
        obj[0] = paramEpc;
        out.writeArray(obj);
        obj[0] = param6B;
        out.writeArray(obj);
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

    public USPUhfRW6BRequest getParam6B() {
        return param6B.clone();
    }

    public USPUhfRWEpcRequest getParamEpc() {
        return paramEpc.clone();
    }

    public void setAntIndex(byte antIndex) {
        this.antIndex = antIndex;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * Stores a clone, so later changes to the caller's object do not reach this request. A null
     * argument throws NullPointerException.
     */
    public void setParam6B(USPUhfRW6BRequest param6B) {
        this.param6B = param6B.clone();
    }

    public void setParamEpc(USPUhfRWEpcRequest paramEpc) {
        this.paramEpc = paramEpc.clone();
    }

    public void setProtocolType(byte protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Writes a header of frequency as an int, the protocol and antenna bytes, and a zero short.
     * The chosen parameter block then appends its own fields, and the collected bytes are
     * returned. For example, protocolType 1 writes the 6B layout and ignores paramEpc.
     */
    public byte[] getObjectBytes()
    {
        USPSerializeParcel p = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
        p.writeInt(frequency);
        p.writeByte(protocolType);
        p.writeByte(antIndex);
        p.writeShortInt(0);

        // protocol type 0 uses the EPC parameters, any other the 6B ones
        if(this.protocolType == 0)
        {
            paramEpc.setObjectBytes(p);
        }
        else
        {
            param6B.setObjectBytes(p);
        }

        return p.getObjectBytes();
    }

    @Override
    public String toString()
    {
        String str;
        str = "frequency = "+frequency+"\n";
        str+= "protocolType = "+protocolType+"\n";
        str+= "antIndex = "+antIndex+"\n";

        if(this.protocolType == 0)
        {
            str += "memBank = "+paramEpc.getMemBank()+"\n";
            str += "rwPointer = "+paramEpc.getRwPointer()+"\n";
            str += "rwLength = "+paramEpc.getRwLength()+"\n";
            str += "accessPassword = "+paramEpc.getAccessPassword()+"\n";
            str += "tagIdLength = "+paramEpc.getTagIdLength();
        }
        else
        {
            str += "rwPointer = "+param6B.getRwPointer()+"\n";
            str += "rwLength = "+param6B.getRwLength()+"\n";
            str += "tagIdLength = "+param6B.getTagIdLength();
        }
        return str;
    }

}
