/*
 * Holds air-protocol settings, four bytes and two rates, and moves them across two encodings. One
 * is an Android Parcel, through writeToParcel and the Parcel constructor. The other is a
 * USPSerializeParcel, through setObjectBytes and the USPSerializeParcel constructor. The Parcel
 * writes the four bytes first, while the serialize form puts both rates right after protocolType.
 * Each writer and reader pair must keep matching orders, or fields are swapped on decode.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfProtocolConfig implements Parcelable,Cloneable {

    private byte protocolType;
    private byte trCodeType;
    private byte pieData1Width;
    private byte moduleType;
    private int revDataRate;
    private int forDataRate;

    /**
     * A field-by-field copy is complete here because every field is a primitive. The class
     * implements Cloneable, so the catch is not reached and the result is not null.
     */
    @Override
    public USPUhfProtocolConfig clone()
    {
        USPUhfProtocolConfig o=null;
        try{
            o=(USPUhfProtocolConfig)super.clone();
        }catch(CloneNotSupportedException e){
        }
        return o;
    }

    public USPUhfProtocolConfig() {

    }


    private USPUhfProtocolConfig(Parcel in) {
        protocolType = in.readByte();
        trCodeType = in.readByte();
        pieData1Width = in.readByte();
        moduleType = in.readByte();
        revDataRate = in.readInt();
        forDataRate = in.readInt();



    }


    public static final Parcelable.Creator<USPUhfProtocolConfig> CREATOR = new Parcelable.Creator<USPUhfProtocolConfig>() {
        @Override
        public USPUhfProtocolConfig createFromParcel(Parcel in) {
            return new USPUhfProtocolConfig(in);
        }

        @Override
        public USPUhfProtocolConfig[] newArray(int size) {
            return new USPUhfProtocolConfig[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte(protocolType);
        out.writeByte(trCodeType);
        out.writeByte(pieData1Width);
        out.writeByte(moduleType);
        out.writeInt(revDataRate);
        out.writeInt(forDataRate);
    }

    public byte getProtocolType() {
        return protocolType;
    }

    public int getForDataRate() {
        return forDataRate;
    }

    public byte getModuleType() {
        return moduleType;
    }

    public byte getPieData1Width() {
        return pieData1Width;
    }

    public int getRevDataRate() {
        return revDataRate;
    }

    public byte getTrCodeType() {
        return trCodeType;
    }



    public void setForDataRate(int forDataRate) {
        this.forDataRate = forDataRate;
    }

    public void setModuleType(byte moduleType) {
        this.moduleType = moduleType;
    }

    public void setPieData1Width(byte pieData1Width) {
        this.pieData1Width = pieData1Width;
    }

    public void setProtocolType(byte protocolType) {
        this.protocolType = protocolType;
    }

    public void setRevDataRate(int revDataRate) {
        this.revDataRate = revDataRate;
    }

    public void setTrCodeType(byte trCodeType) {
        this.trCodeType = trCodeType;
    }



    /**
     * Reads every field as a short int in serialize order: protocolType, revDataRate, forDataRate,
     * trCodeType, pieData1Width, moduleType. The byte fields are narrowed with a cast, so a stored
     * 200 comes back as -56.
     */
    public USPUhfProtocolConfig(USPSerializeParcel p) {
        protocolType = (byte)p.readShortInt();
        revDataRate = p.readShortInt();
        forDataRate = p.readShortInt();
        trCodeType = (byte)p.readShortInt();
        pieData1Width = (byte)p.readShortInt();
        moduleType = (byte)p.readShortInt();
    }

    public void setObjectBytes(USPSerializeParcel p)
    {
        // Byte fields are masked with 0xff so they are written as 0..255. For example, a
        // protocolType of -1 goes out as 255, and the cast in the reading constructor turns it
        // back into -1.
        p.writeShortInt(protocolType&0xff);
        p.writeShortInt(this.revDataRate);
        p.writeShortInt(this.forDataRate);
        p.writeShortInt(this.trCodeType&0xff);
        p.writeShortInt(this.pieData1Width&0xff);
        p.writeShortInt(this.moduleType&0xff);
    }
}
