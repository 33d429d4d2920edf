/*
 * Carries a command for an HF CPU card: a length and a buffer of up to 256 command bytes. It
 * crosses processes as a Parcelable. getObjectBytes builds the raw request through the HF
 * serialize parcel: it writes an encapsulation byte of 1, then the first cmdLength bytes of the
 * buffer.
 */
package zte.rfid.hup.usp.hf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPHfCpuCardCmdRequest extends USPServiceParcelablePrint
{
	private int cmdLength = 0;
	private byte[] cmdBuf = new byte[256];	
	
	public USPHfCpuCardCmdRequest()
	{
	}
	
	 private USPHfCpuCardCmdRequest(Parcel in)
	{
		// Reads the length, then the full 256-byte buffer, which mirrors writeToParcel.
		cmdLength=in.readInt();
		in.readByteArray(cmdBuf);
	}
	 
	public static final Parcelable.Creator<USPHfCpuCardCmdRequest> CREATOR = new Parcelable.Creator<USPHfCpuCardCmdRequest>() 
	{
		@Override
		public USPHfCpuCardCmdRequest[] newArray(int size) 
		{
			return new USPHfCpuCardCmdRequest[size];
		}
		
		@Override
		public USPHfCpuCardCmdRequest createFromParcel(Parcel source) 
		{
			return new USPHfCpuCardCmdRequest(source);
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
		dest.writeInt(cmdLength);
		dest.writeByteArray(cmdBuf);
	}
	 
	public int getCmdLength() 
	{
		return cmdLength;
	}
	public byte[] getCmdBuf() 
	{
		return cmdBuf.clone();
	}

	public void setCmdLength(int cmdLength) 
	{
		this.cmdLength = cmdLength;
	}

	/**
	 * Copies cmdLength bytes, so setCmdLength has to come first. With cmdLength 5, only source
	 * bytes 0 to 4 are copied.
	 */
	public void setCmdBuf(byte[] cmdBuf) 
	{
		for(int i=0;i<this.cmdLength;i++)
		{
			this.cmdBuf[i] = cmdBuf[i];
		}
	}
	
	 public byte[] getObjectBytes()
	 {
		 USPSerializeParcel iSerializeParcel = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_HF_SERIALIZE_FLAG);
		 // The payload is this byte 1 followed by cmdLength command bytes. Bytes beyond cmdLength
		 // in the buffer are not sent.
		 byte encap=1;
		 iSerializeParcel.writeByte(encap);
		 iSerializeParcel.writeByteArray(cmdBuf, cmdLength);
	     return iSerializeParcel.getObjectBytes();
	}
	 
	@Override
	public String toString()
	{
		String  str = "";
		str += ("cmdLength = "+cmdLength);
	
		return str;
	}
}
