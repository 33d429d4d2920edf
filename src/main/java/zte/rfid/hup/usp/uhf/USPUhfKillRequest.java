/*
 * Describes a kill command: frequency, antenna, kill password, and the target tag's ID in a
 * 32-byte buffer with its length. getObjectBytes lays these out with reserved zero fields for the
 * raw request. writeToParcel and the private constructor carry the same fields across a Parcel in
 * their own order. setTagIdBuf counts the ID length in two-byte units, so the length has to be set
 * before the buffer.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfKillRequest extends USPServiceParcelablePrint {
    /**
     * Fixed at 32 bytes. ID bytes beyond the copied length keep their earlier values, which are
     * zero for a new instance.
     */
    private byte[] tagIdBuf = new byte[32];
    private int killPassword;
    private int frequency;
    private int tagIdLength;
    private byte antIndex;

    public USPUhfKillRequest() {

    }

    /**
     * Must read in writeToParcel's order: frequency, antIndex, password, length, then the 32 ID
     * bytes.
     */
    private USPUhfKillRequest(Parcel in) {
        this.frequency = in.readInt();
        this.antIndex = in.readByte();
        this.killPassword = in.readInt();
        this.tagIdLength = in.readInt();
        in.readByteArray(tagIdBuf);
    }

    public static final Parcelable.Creator<USPUhfKillRequest> CREATOR = new Creator<USPUhfKillRequest>() {
        @Override
        public USPUhfKillRequest createFromParcel(Parcel source) {
            return new USPUhfKillRequest(source);
        }

        @Override
        public USPUhfKillRequest[] newArray(int size) {
            return new USPUhfKillRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(this.frequency);
        dest.writeByte(this.antIndex);
        dest.writeInt(this.killPassword);
        dest.writeInt(this.tagIdLength);
        dest.writeByteArray(this.tagIdBuf);
    }

    public byte getAntIndex() {
        return antIndex;
    }

    public int getFrequency() {
        return frequency;
    }
    
    public int getKillPassword() {
        return killPassword;
    }

    /**
     * Returns a copy of the whole 32-byte buffer, including bytes past the ID length.
     */
    public byte[] getTagIdBuf() {
        return tagIdBuf.clone();
    }

    public int getTagIdLength() {
        return tagIdLength;
    }

    public void setAntIndex(byte antIndex) {
        this.antIndex = antIndex;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setKillPassword(int killPassword) {
        this.killPassword = killPassword;
    }

    /**
     * Copies tagIdLength * 2 bytes; for example, with tagIdLength 6, twelve bytes are copied. Call
     * setTagIdLength first. The source must hold that many bytes, and tagIdLength above 16 runs
     * past the 32-byte buffer.
     */
    public void setTagIdBuf(byte[] tagIdBuf) {
        for (int i = 0; i < this.tagIdLength * 2; i++) {
            this.tagIdBuf[i] = tagIdBuf[i];
        }
    }

    public void setTagIdLength(int tagIdLength) {
        this.tagIdLength = tagIdLength;
    }

    /**
     * Raw layout: frequency, antIndex, a reserved byte, a reserved short, the password,
     * tagIdLength, another reserved short, then all 32 ID bytes whatever the length.
     */
    public byte[] getObjectBytes() {
        USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);

        dest.writeInt(this.frequency);
        dest.writeByte(this.antIndex);
        dest.writeByte((byte)0);            /*reserved*/
        dest.writeShortInt(0);              /*reserved*/
        dest.writeInt(this.killPassword);
        dest.writeShortInt(this.tagIdLength);
        dest.writeShortInt(0);              /*reserved*/
        dest.writeByteArray(this.tagIdBuf);
        
        return dest.getObjectBytes();
    }

    @Override
    public String toString() {
        String str;

        str = "frequency = " + this.frequency + "\n";
        str += "antIndex = " + this.antIndex + "\n";
        str += "killPassword = " + this.killPassword + "\n";
        str += "tagIdLength = " + this.tagIdLength;
        return str;
    }
}
