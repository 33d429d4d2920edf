/*
 * Holds the answer of an HF CPU card to a command: a status and up to 256 acknowledgement bytes.
 * The byte-array constructor takes the first byte as status. Only when status is 0 does it take
 * the length from the serialize parcel and read the reply data into ackBuf. Otherwise ackLength
 * stays 0. The Parcel pair carries status, length and the full buffer in one fixed order.
 */
package zte.rfid.hup.usp.hf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPHfCpuCardCmdResponse  extends USPServiceParcelablePrint
{
	private int status = 0;
	private int ackLength = 0;
	private byte[] ackBuf = new byte[256];	
	
	public USPHfCpuCardCmdResponse()
	{
	}
	
	 private USPHfCpuCardCmdResponse(Parcel in)
	{
		status=in.readInt();
		ackLength=in.readInt();
		in.readByteArray(ackBuf);
	}
	 
	 public USPHfCpuCardCmdResponse(byte[] data)
		{
			USPSerializeParcel iSerializeParcel = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_HF_SERIALIZE_FLAG);
			iSerializeParcel.writeByteArray(data);
			// The status byte is masked to 0..255. A nonzero status means no acknowledgement data
			// is decoded.
			status=(0x00FF&iSerializeParcel.readByte());
			if(status == 0)
			{
				// The length is not a byte in the reply. It is whatever the serialize parcel's
				// getLength reports once the status byte has been read.
				ackLength = iSerializeParcel.getLength();
				iSerializeParcel.readByteArray(ackBuf);			
			}
		}
		
	public static final Parcelable.Creator<USPHfCpuCardCmdResponse> CREATOR = new Parcelable.Creator<USPHfCpuCardCmdResponse>() 
	{
		@Override
		public USPHfCpuCardCmdResponse[] newArray(int size) 
		{
			return new USPHfCpuCardCmdResponse[size];
		}
		
		@Override
		public USPHfCpuCardCmdResponse createFromParcel(Parcel source) 
		{
			return new USPHfCpuCardCmdResponse(source);
		}
	};
	

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) 
	{
		dest.writeInt(status);
		dest.writeInt(ackLength);
		dest.writeByteArray(ackBuf);

	}
	public int getStatus() 
	{
		return status;
	}
	public int getAckLength() 
	{
		return ackLength;
	}
	public byte[] getAckBuf() 
	{
		return ackBuf.clone();
	}

	public void setStatus(int status) 
	{
		this.status = status;
	}
	public void setAckLength(int ackLength) 
	{
		this.ackLength = ackLength;
	}

	/**
	 * Copies ackLength bytes, so setAckLength must come first, and the source must hold that many
	 * bytes.
	 */
	public void setAckBuf(byte[] ackBuf) 
	{
		for(int i=0;i<this.ackLength;i++)
		{
			this.ackBuf[i] = ackBuf[i];
		}
	}
	
	@Override
	public String toString()
	{
		String  str = "";
		str += ("ackLength = "+ackLength);
	
		return str;
	}
}
