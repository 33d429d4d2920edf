/*
 * Holds the parameters of an initialization command and turns them into a device frame or an
 * Android Parcel. getObjectBytes writes datetime as an int, then the nine single-byte settings in
 * field order, then three zero bytes. writeToParcel and the private Parcel constructor use the
 * same field order but carry no padding. The object starts empty and is filled through the
 * setters, which check no ranges.
 */
package zte.rfid.hup.usp.etc;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcInitRequest extends USPServiceParcelablePrint {
	private int datetime;
	private byte bstInterval;
	private byte retryInterval;
	private byte bstSndNum;
	private byte retrySndNum;
	private byte txPower;
	private byte pllChannelId;
	private byte versionFlag;
	private byte bstModeFlag;
	private byte prWASndNum;

	public USPEtcInitRequest() {}

	/**
	 * Reads in exactly the order writeToParcel writes. Moving or adding a field in one place but
	 * not the other shifts every later value.
	 */
	private USPEtcInitRequest(final Parcel source) { 
		datetime = source.readInt();
		bstInterval = source.readByte();
		retryInterval = source.readByte();
		bstSndNum = source.readByte();
		retrySndNum = source.readByte();
		txPower = source.readByte();
		pllChannelId = source.readByte();
		versionFlag = source.readByte();
		bstModeFlag = source.readByte();
		prWASndNum = source.readByte();
	}



	/**
	 * Android locates this field by the name CREATOR when unparceling; newArray only allocates an
	 * empty array of the given size.
	 */
	public static final Parcelable.Creator<USPEtcInitRequest> CREATOR= new Parcelable.Creator<USPEtcInitRequest>() {
		public USPEtcInitRequest createFromParcel(final Parcel source) {
			return new USPEtcInitRequest(source);
		}

		public USPEtcInitRequest[] newArray(final int size) {
			return new USPEtcInitRequest[size];
		}
	};


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// The Parcel form ends after prWASndNum; only getObjectBytes writes the padding.
		dest.writeInt(datetime);
		dest.writeByte(bstInterval);
		dest.writeByte(retryInterval);
		dest.writeByte(bstSndNum);
		dest.writeByte(retrySndNum);
		dest.writeByte(txPower);
		dest.writeByte(pllChannelId);
		dest.writeByte(versionFlag);
		dest.writeByte(bstModeFlag);
		dest.writeByte(prWASndNum);

	}
	public int getDatetime() {
		return datetime;
	}

	public byte getBstInterval() {
		return bstInterval;
	}

	public byte getRetryInterval() {
		return retryInterval;
	}

	public byte getBstSndNum() {
		return bstSndNum;
	}

	public byte getRetrySndNum() {
		return retrySndNum;
	}

	public byte getTxPower() {
		return txPower;
	}

	public byte getBstModeFlag() {
		return bstModeFlag;
	}

	public byte getPllChannelId() {
		return pllChannelId;
	}

	public byte getPrWASndNum() {
		return prWASndNum;
	}

	public byte getVersionFlag() {
		return versionFlag;
	}

	public void setBstInterval(final byte bstInterval) {
		this.bstInterval = bstInterval;
	}

	public void setBstModeFlag(final byte bstModeFlag) {
		this.bstModeFlag = bstModeFlag;
	}

	public void setBstSndNum(final byte bstSndNum) {
		this.bstSndNum = bstSndNum;
	}

	public void setDatetime(final int datetime) {
		this.datetime = datetime;
	}

	public void setPllChannelId(final byte pllChannelId) {
		this.pllChannelId = pllChannelId;
	}

	public void setPrWASndNum(final byte prWASndNum) {
		this.prWASndNum = prWASndNum;
	}

	public void setRetryInterval(final byte retryInterval) {
		this.retryInterval = retryInterval;
	}

	public void setRetrySndNum(final byte retrySndNum) {
		this.retrySndNum = retrySndNum;
	}

	public void setTxPower(final byte txPower) {
		this.txPower = txPower;
	}

	public void setVersionFlag(final byte versionFlag) {
		this.versionFlag = versionFlag;
	}
	/**
	 * No length or type tags are written, so the field order alone defines the frame. Byte fields
	 * pass through unchanged, so a negative value such as -1 goes out as 0xFF.
	 */
	public byte[] getObjectBytes() {
		USPSerializeParcel sp=USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);

		sp.writeInt(datetime);
		sp.writeByte(bstInterval);
		sp.writeByte(retryInterval);
		sp.writeByte(bstSndNum);
		sp.writeByte(retrySndNum);
		sp.writeByte(txPower);
		sp.writeByte(pllChannelId);
		sp.writeByte(versionFlag);
		sp.writeByte(bstModeFlag);
		sp.writeByte(prWASndNum);
		// three zero padding bytes
		sp.writeByte((byte)0);
		sp.writeByte((byte)0);
		sp.writeByte((byte)0);
		return sp.getObjectBytes();
	}


	@Override
	public String toString() {
		String str="";
		str=str+"datetime = "+datetime+"\n";
		str=str+"bstInterval = "+bstInterval+"\n";
		str=str+"retryInterval = "+retryInterval+"\n";
		str=str+"bstSndNum = "+bstSndNum+"\n";
		str=str+"retrySndNum = "+retrySndNum+"\n";
		str=str+"txPower = "+txPower+"\n";
		str=str+"pllChannelId = "+pllChannelId+"\n";
		str=str+"versionFlag = "+versionFlag+"\n";
		str=str+"bstModeFlag = "+bstModeFlag+"\n";
		str=str+"prWASndNum = "+prWASndNum;
		return str;
	}

}
