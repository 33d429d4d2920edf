/*
 * Carries the result of a tag read: status, protocol type, antenna index, a data length and a
 * 512-byte data buffer. It is decoded either from a raw reply through a USPSerializeParcel or from
 * an Android Parcel, and writeToParcel mirrors the Parcel constructor. The raw layout and the
 * Parcel layout put the fields in different orders.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfReadResponse extends USPServiceParcelablePrint {

    private int status;
    private byte protocolType;
    private byte antIndex;
    private int tagLength;
    /**
     * Fixed at 512 bytes and only written into in place, so the length that readByteArray checks
     * stays the same.
     */
    private byte[] tagBuf = new byte[512];

    public USPUhfReadResponse() {

    }


    private USPUhfReadResponse(Parcel in) {
        status = in.readInt();
        protocolType = in.readByte();
        antIndex = in.readByte();
        tagLength = in.readInt();
        in.readByteArray(tagBuf);


    }


    public static final Parcelable.Creator<USPUhfReadResponse> CREATOR = new Parcelable.Creator<USPUhfReadResponse>() {
        @Override
        public USPUhfReadResponse createFromParcel(Parcel in) {
            return new USPUhfReadResponse(in);
        }

        @Override
        public USPUhfReadResponse[] newArray(int size) {
            return new USPUhfReadResponse[size];
        }
    };

    /**
     * Decodes the raw reply in its own order: the protocol byte, the antenna byte, tagLength as a
     * short int, the int status, and then the data bytes into tagBuf.
     */
    public USPUhfReadResponse(byte[] obj) {
        USPSerializeParcel p_obj = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
        p_obj.writeByteArray(obj);
        protocolType = p_obj.readByte();
        antIndex = p_obj.readByte();
        tagLength = p_obj.readShortInt();
        status = p_obj.readInt();
        p_obj.readByteArray(tagBuf);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(status);
        out.writeByte(protocolType);
        out.writeByte(antIndex);
        out.writeInt(tagLength);
        out.writeByteArray(tagBuf);
    }


    public byte getAntIndex() {
        return antIndex;
    }

    public byte getProtocolType() {
        return protocolType;
    }

    public int getStatus() {
        return status;
    }

    public int getTagLength() {
        return tagLength;
    };


    public byte[] getTagBuf() {
        return tagBuf.clone();
    }

    public void setAntIndex(byte antIndex) {
        this.antIndex = antIndex;
    }

    public void setProtocolType(byte protocolType) {
        this.protocolType = protocolType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Copies tagLength bytes, so setTagLength must be called first. A length above 512, or above
     * the source array length, throws ArrayIndexOutOfBoundsException.
     */
    public void setTagBuf(byte[] tagBuf) {

        for(int i=0; i<tagLength; i++)
        {
            this.tagBuf[i] = tagBuf[i];
        }
    }

    public void setTagLength(int tagLength) {
        this.tagLength = tagLength;
    };

    @Override
    public String toString()
    {
        String str;
        str = "status = "+status+"\n";
        str += "protocolType = "+protocolType+"\n";
        str += "antIndex = "+antIndex+"\n";
        str += "tagLength = "+tagLength;
        return str;
    }
}
