/*
 * Holds a sequence of Q values: a status, a count and a fixed buffer of 128 ints. It is filled
 * either from a raw reply through a USPSerializeParcel or from an Android Parcel. It is written
 * back to a Parcel in the same order the Parcel constructor reads it.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfQValueSequence  extends USPServiceParcelablePrint {

    private int status;
    private int QValNum;
    /**
     * Fixed at 128 entries. The copy loops write into it in place, so QValNum must stay at or
     * below 128, and the array length stays the one readIntArray expects.
     */
    private int[] QValBuf = new int[128];



    public USPUhfQValueSequence() {

    }


    private USPUhfQValueSequence(Parcel in) {
        status = in.readInt();
        QValNum = in.readInt();
        in.readIntArray(QValBuf);


    }

    /**
     * The reply starts with the count as a short int, then a skipped short, then QValNum short
     * ints. For example, a count of 3 reads three values into QValBuf[0..2] and leaves the
     * remaining entries at 0.
     */
    public USPUhfQValueSequence(byte[] obj) {
        USPSerializeParcel p_obj = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
        p_obj.writeByteArray(obj);
        QValNum = p_obj.readShortInt();
        // one short after the count is skipped
        p_obj.readShortInt();
        for (int i= 0; i < QValNum; i++) {
            QValBuf[i] = p_obj.readShortInt();
        }
    }

    public static final Parcelable.Creator<USPUhfQValueSequence> CREATOR = new Parcelable.Creator<USPUhfQValueSequence>() {
        @Override
        public USPUhfQValueSequence createFromParcel(Parcel in) {
            return new USPUhfQValueSequence(in);
        }

        @Override
        public USPUhfQValueSequence[] newArray(int size) {
            return new USPUhfQValueSequence[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(status);
        out.writeInt(QValNum);
        out.writeIntArray(QValBuf);
    }

    public int getStatus() {
        return status;
    }

    public int getQValNum() {
        return QValNum;
    }

    public int[] getQValBuf() {
        return QValBuf.clone();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setQValNum(int QValNum) {
        this.QValNum = QValNum;
    }

    /**
     * Copies QValNum entries, so setQValNum must come first and the source array must hold at
     * least that many.
     */
    public void setQValBuf(int[] QValBuf) {
        for(int i=0 ;i<QValNum; i++)
        {
            this.QValBuf[i] = QValBuf[i];
        }
    }

    @Override
    public String toString()
    {
        String str;
        str = "status = "+status+"\n";
        str+= "QValNum = "+QValNum;
        return str;
    }
}
