/*
 * Holds a one-dimensional barcode scan result, a status number and raw bytes, and passes it
 * between Android components as a Parcelable. It can be filled from the decoder object, from a
 * parcel, or by chained setters; writeToParcel and the Parcel constructor share one field order.
 */
package zte.rfid.hup.usp.vat;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvidor.adc.decoder.BarCoder;

import zte.rfid.hup.usp.USPServiceParcelablePrint;

/*
 * IU - Pos 
 * android 终端上的 一 维码扫码result 处理
 */

public class BarCodeResponse extends USPServiceParcelablePrint {

	private int status;							//扫描的状态
	private byte[] data = new byte[256];
	
	public BarCodeResponse(){
		
	}
	
	/*
	 * 从SDK中 BarCoder 类复制状态和数据
	 */
	public BarCodeResponse(BarCoder inData){
		this.status = inData.getStatus();
		this.data = inData.getData();
	}
	
	public BarCodeResponse(Parcel in){
		status = in.readInt();
		// Must read in the order writeToParcel writes: the int first, then the byte array.
		data = in.createByteArray();
	}
	
	/**
	 * Returns this so setters chain, as in new BarCodeResponse().setStatus(s).setData(bytes).
	 */
	public BarCodeResponse setStatus(int inStat){
		status = inStat;
		return this;
	}

	public int getStatus(){
		return status;
	}

	public BarCodeResponse setData(byte[] barCodeMsg){
		data = barCodeMsg;
		return this;
	}

	public byte[] getData(){
	  	return data;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(status);
		dest.writeByteArray(data);
	}

	public static final Parcelable.Creator<BarCodeResponse> CREATOR = new Parcelable.Creator<BarCodeResponse>() {
		public BarCodeResponse createFromParcel(Parcel in) {
			return new BarCodeResponse(in);
		}

		public BarCodeResponse[] newArray(int size) {
			return new BarCodeResponse[size];
		}
	};
	
	@Override
	public String toString(){
		String str =  "status: " + status + "BarCode: " ;
		// The bytes are decoded with the platform default charset.
		str = "status: " + status +"BarCode: " + new String(data);
		return str;
	}

}
