/*
 * Gathers the tags an inventory returns: a status, a count of tag bytes, a 2048-byte buffer and a
 * flag for whether more data follows. The byte-array constructor decodes one raw reply. join
 * appends a later reply's tags to an accumulating response and takes that reply's status and flag.
 * Only status, tagLength and tagBuf cross a Parcel, so isContinue comes back false on the reading
 * side.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfInventoryResponse extends USPServiceParcelablePrint {
    private int status;
    private int tagLength;
    private byte[] tagBuf = new byte[2048];
    private boolean isContinue;
    
    public USPUhfInventoryResponse() {

    }

    private USPUhfInventoryResponse(Parcel in) {
        this.status = in.readInt();
        this.tagLength = in.readInt();
        // Fills the existing 2048-byte buffer, so the Parcel must hold an array of that same
        // length, which writeToParcel always writes.
        in.readByteArray(tagBuf);
    }

    /**
     * Raw reply order: status, tagLength, the continue byte (1 means true, anything else false),
     * one discarded byte, then the tag bytes into tagBuf.
     */
    public USPUhfInventoryResponse(byte[] buf){
        USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
        sp.writeByteArray(buf); 
        status = sp.readInt();
        tagLength = sp.readShortInt();
        isContinue = 1 == sp.readByte() ? true:false;
        sp.readByte();
        sp.readByteArray(tagBuf);
    }

    public static final Parcelable.Creator<USPUhfInventoryResponse> CREATOR = new Creator<USPUhfInventoryResponse>() {

        @Override
        public USPUhfInventoryResponse createFromParcel(Parcel source) {
            return new USPUhfInventoryResponse(source);
        }

        @Override
        public USPUhfInventoryResponse[] newArray(int size) {
            return new USPUhfInventoryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(this.status);
        dest.writeInt(this.tagLength);
        dest.writeByteArray(this.tagBuf);
    }

    public int getStatus() {
        return status;
    }

    public int getTagLength() {
        return tagLength;
    }

    public byte[] getTagBuf() {
        return tagBuf.clone();
    }
    
    public boolean getIsContinue() {
        return isContinue;
    }
    
    public void setIsContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagLength(int tagLength) {
        this.tagLength = tagLength;
    }

    /**
     * Copies tagLength bytes, so setTagLength must be called first. With tagLength 0, nothing is
     * copied.
     */
    public void setTagBuf(byte[] tagBuf) {
        for (int i = 0; i < tagLength; i++) {
            this.tagBuf[i] = tagBuf[i];
        }
    }

    /**
     * Appends the first src.tagLength bytes of src at this.tagLength and advances tagLength. For
     * example, with this.tagLength 10 and src.tagLength 6, the bytes land at positions 10 to 15
     * and tagLength becomes 16. status and isContinue are replaced by those of src, so after a
     * series of joins they reflect the last reply.
     */
    public void join(USPUhfInventoryResponse src) {
        this.status = src.status;
        this.isContinue = src.isContinue;

        for (int i = 0; i < src.tagLength; i++) {
            this.tagBuf[this.tagLength++] = src.tagBuf[i];
        }
    }

    @Override
    public String toString() {
        String str;

        str = "status = " + status + "\n";
        str += "isContinue = " + isContinue+ "\n";
        str += "tagLength = " + tagLength ;
        return str;
    }
}
