/*
 * Holds the reply to a channel-transfer command, built either from a raw device frame by the
 * byte-array constructor or from an Android Parcel. The frame parser reads status first and
 * decodes the rest only when status is zero. Indicator bits then decide whether the channel/APDU
 * section and the iid byte are present. writeToParcel and the private Parcel constructor share one
 * field order, which differs from the frame order. APDU data lives in a fixed 256-byte buffer, and
 * apduLength marks its valid part.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcCmdTransChannelResponse extends USPServiceParcelablePrint{
	private byte indicator;
	private int status;
	private byte channelId;
	private byte obuStatus;
	private byte did;
	private byte iid;
	private int  apduNum=0;
	private int  apduLength=0;
	private byte[] apduBuf=new byte[256];
	public USPEtcCmdTransChannelResponse() {}
	
	
	
	
	/**
	 * Clamps apduLength to 0..256; readByteArray needs the parcel to carry a 256-byte array, which
	 * writeToParcel provides.
	 */
	private USPEtcCmdTransChannelResponse(Parcel source) { 
		status = source.readInt();
		obuStatus = source.readByte();
		indicator = source.readByte();
		did = source.readByte();
		iid = source.readByte();
		channelId = source.readByte();
		apduNum = source.readInt();
		apduLength = Math.max(0, Math.min(source.readInt(), apduBuf.length));
		source.readByteArray(apduBuf);


	}
	
	public USPEtcCmdTransChannelResponse(byte b[]) {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		sp.writeByteArray(b);
		// Status comes from one frame byte widened with its sign, so 0xFF reads as -1. Any nonzero
		// status leaves every other field at its default.
		this.status = sp.readByte();
		if (this.status == 0x00) {
			this.indicator = sp.readByte();
			this.did = sp.readByte();

			if (USPServicePubFunc.bitIsSet(this.indicator,4)) {
				channelId = sp.readByte();
				// Masking with 0xff keeps the count in 0..255 instead of a negative byte value.
				apduNum = sp.readByte()& 0xff;
				// the APDU data takes everything left except the trailing iid and OBU status bytes
				if (USPServicePubFunc.bitIsSet(this.indicator,3))
					apduLength = sp.getLength() - 2;
				else
					apduLength = sp.getLength() - 1;
				// Clamping guards the copy: if 15 bytes remain and bit 3 is set, the APDU takes 13
				// bytes, leaving iid and the OBU status. With only 1 byte left the length would be
				// -1 and becomes 0, and anything above 256 becomes 256.
				apduLength = Math.max(0, Math.min(apduLength, apduBuf.length));
				sp.readByteArray(apduBuf, apduLength);
			}

			if (USPServicePubFunc.bitIsSet(this.indicator,3)) {
				iid = sp.readByte();
			}

			// Read last whenever status is zero, whatever the indicator bits.
			obuStatus = sp.readByte();
		}
	}
	
	public static final Parcelable.Creator<USPEtcCmdTransChannelResponse> CREATOR= new Parcelable.Creator<USPEtcCmdTransChannelResponse>() {
		public USPEtcCmdTransChannelResponse createFromParcel(Parcel source) {
			return new USPEtcCmdTransChannelResponse(source);
		}

		public USPEtcCmdTransChannelResponse[] newArray(int size) {
			return new USPEtcCmdTransChannelResponse[size];
		}
	};


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(status);
		dest.writeByte(obuStatus);
		dest.writeByte(indicator);
		dest.writeByte(did);
		dest.writeByte(iid);
		dest.writeByte(channelId);
		dest.writeInt(apduNum);
		dest.writeInt(apduLength);
		dest.writeByteArray(apduBuf);
	}

	public byte getObuStatus() {
		return obuStatus;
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
	public byte getIndicator() {
		return indicator;
	}
	public int getStatus() {
		return status;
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
	public void setStatus(int status) {
		this.status = status;
	}
	public void setObuStatus(byte obuStatus) {
		this.obuStatus = obuStatus;
	}
	public void setApduNum(int number) {
		this.apduNum=number;
	}
	public void setApduLength(int length) {
		this.apduLength=length;
	}
	/**
	 * Copies apduLength bytes, so set the length first; a length above 256 or past the end of
	 * source throws.
	 */
	public void setApduBuf(byte[] source) {
		for(int i=0;i<apduLength;i++)
			apduBuf[i]=source[i];
	}
	@Override
	public String toString() {
		String str="";
		str=str+"status = "+status+"\n";
		str=str+"obuStatus = "+obuStatus+"\n";
		str=str+"indicator = "+indicator+"\n";
		str=str+"did = "+did+"\n";
		str=str+"iid = "+iid+"\n";
		str=str+"channelId = "+channelId+"\n";
		str=str+"apduNum = "+apduNum+"\n";
		str=str+"apduLength = "+apduLength;
		return str;
	}

}
