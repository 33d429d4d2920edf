/*
 * Holds a channel-transfer command and carries it between processes as an Android Parcelable. It
 * also builds the device byte frame in getObjectBytes. Fields are filled through the setters or
 * through the private Parcel constructor, which must keep the field order of writeToParcel.
 * getObjectBytes writes indicator, mode and did, then only the optional sections whose indicator
 * bits are set. Call setApduLength before setApduBuf, because the copy length comes from
 * apduLength.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdTransChannelRequest extends USPServiceParcelablePrint{
	//bit3:iid present indicator
	//bit4:channel present indicator
	//bit5:OBU access credentials indicator
	private byte indicator;//Indicator bitmap
	private byte mode;
	private byte did;
	private byte iid;
	private byte channelId;
	private int  apduNum=0;
	private int  apduLength=0;
	/**
	 * Fixed 256-byte capacity; apduLength tells how many leading bytes are valid.
	 */
	private byte[] apduBuf=new byte[256];
	private byte[] accessCredentials=new byte[8];
	public USPEtcCmdTransChannelRequest() {}


	/**
	 * Reads fields in the order writeToParcel writes them, and clamps apduLength to 0..256, so 300
	 * becomes 256. readByteArray fills the existing arrays, so the parcel must carry arrays of the
	 * same sizes, 256 and 8, as writeToParcel sends.
	 */
	private USPEtcCmdTransChannelRequest(final Parcel source) { 
		indicator = source.readByte();
		mode = source.readByte();
		did = source.readByte();
		iid = source.readByte();
		channelId = source.readByte();
		apduNum = source.readInt();
		apduLength = Math.max(0, Math.min(source.readInt(), apduBuf.length));
		source.readByteArray(apduBuf);
		source.readByteArray(accessCredentials);

	}

	/**
	 * Android looks up this field by the name CREATOR to rebuild the object from a Parcel.
	 */
	public static final Parcelable.Creator<USPEtcCmdTransChannelRequest> CREATOR= new Parcelable.Creator<USPEtcCmdTransChannelRequest>() {
		public USPEtcCmdTransChannelRequest createFromParcel(final Parcel source) {
			return new USPEtcCmdTransChannelRequest(source);
		}

		public USPEtcCmdTransChannelRequest[] newArray(final int size) {
			return new USPEtcCmdTransChannelRequest[size];
		}
	};


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeByte(indicator);
		dest.writeByte(mode);
		dest.writeByte(did);
		dest.writeByte(iid);
		dest.writeByte(channelId);
		dest.writeInt(apduNum);
		dest.writeInt(apduLength);
		dest.writeByteArray(apduBuf);
		dest.writeByteArray(accessCredentials);
	}
	public byte[] getAccessCredentials() {
		return accessCredentials.clone();
	}
	public byte getChannelId() {
		return channelId;
	}
	public byte getDid() {
		return did;
	}
	public byte getIid() {
		return iid;
	}
	public byte getMode() {
		return mode;
	}
	public byte getIndicator() {
		return indicator;
	}
	public int getApduNum() {
		return apduNum;
	}
	public int getApduLength() {
		return apduLength;
	}
	public byte[] getApduBuf() {
		return apduBuf.clone();
	}
	/**
	 * Copies exactly 8 bytes: extra bytes in ac are ignored, and a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setAccessCredentials(final byte[] ac) {
		for(int i=0;i<accessCredentials.length;i++)
			accessCredentials[i]=ac[i];
	}
	public void setChannelId(byte channelId) {
		this.channelId = channelId;
	}
	public void setDid(byte did) {
		this.did = did;
	}
	public void setIid(byte iid) {
		this.iid = iid;
	}
	public void setIndicator(byte indicator) {
		this.indicator = indicator;
	}
	public void setMode(byte mode) {
		this.mode = mode;
	}
	public void setApduNum(final int number) {
		this.apduNum=number;
	}
	public void setApduLength(final int length) {
		this.apduLength=length;
	}
	/**
	 * Copies the first apduLength bytes, so setApduLength must come first; a length above 256 or
	 * past the end of source throws.
	 */
	public void setApduBuf(final byte[] source) {
		for(int i=0;i<apduLength;i++)
			apduBuf[i]=source[i];
	}


	@Override
	public byte[] getObjectBytes() {
		USPSerializeParcel dest=USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);

		dest.writeByte(indicator);
		dest.writeByte(mode);
		dest.writeByte(did);
		// Bit 4, as tested by bitIsSet, adds the 8 credential bytes, bit 3 adds the channel
		// section and bit 2 adds the iid, in that order.
		if(USPServicePubFunc.bitIsSet(indicator,4))
			dest.writeByteArray(accessCredentials);
		if(USPServicePubFunc.bitIsSet(indicator,3))
		{
			dest.writeByte(channelId);
			// Only the low 8 bits of apduNum are sent, so 257 goes out as 1.
			dest.writeByte((byte)apduNum);
			dest.writeByteArray(apduBuf,apduLength);
		}
		if(USPServicePubFunc.bitIsSet(indicator,2))
			dest.writeByte(iid);
		return dest.getObjectBytes();
	}
	@Override
	public String toString() {
		String str="";
		str=str+"indicator = "+indicator+"\n";
		str=str+"mode = "+mode+"\n";
		str=str+"did = "+did+"\n";
		str=str+"iid = "+iid+"\n";
		str=str+"channelId = "+channelId+"\n";
		str=str+"apduNum = "+apduNum+"\n";
		str=str+"apduLength = "+apduLength;
		return str;
	}
}
