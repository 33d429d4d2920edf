/*
 * Holds the identifier of an HF CPU card: a type byte and up to 64 id bytes with their length. The
 * raw reply is decoded only when its first byte is 1. Any other value sets status to -1 and leaves
 * type and id empty, while success leaves status at 0. Reading from a Parcel and writeToParcel
 * exchange status, type, length and the whole 64-byte buffer in the same order.
 */
package zte.rfid.hup.usp.hf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPHfCpuCardId  extends USPServiceParcelablePrint
{
	private int status;
	private byte type;
	private int idLength;
	private byte[] idBuf = new byte[64];
	
	public USPHfCpuCardId ()
	{
	}
	
	private USPHfCpuCardId (Parcel in)
	{
		status=in.readInt();
		type=in.readByte();
		idLength=in.readInt();
		in.readByteArray(idBuf);
	}
	
	public USPHfCpuCardId (byte[] data)
	{
		USPSerializeParcel iSerializeParcel = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_HF_SERIALIZE_FLAG);
		iSerializeParcel.writeByteArray(data);
		
		// Here the first byte is a success flag where 1 means success, so it is compared rather
		// than stored as status.
		if(1==iSerializeParcel.readByte())
		{
			// The three bytes between the flag and the type byte are skipped to reach the type.
			iSerializeParcel.readByte();
			iSerializeParcel.readByte();
			iSerializeParcel.readByte();
			type=iSerializeParcel.readByte();
			// The length byte is masked to 0..255 and then capped at the 64-byte buffer. A length
			// byte of 0x50 (80) gives idLength 64, so only 64 bytes are read.
			idLength=Math.min(0x00FF&iSerializeParcel.readByte(), idBuf.length);
			iSerializeParcel.readByteArray(idBuf,idLength);
		}
		else
		{
			status=-1;
		}
	}
	public static final Parcelable.Creator<USPHfCpuCardId > CREATOR = new Parcelable.Creator<USPHfCpuCardId >() 
	{
		@Override
		public USPHfCpuCardId [] newArray(int size) 
		{
			return new USPHfCpuCardId [size];
		}
		
		@Override
		public USPHfCpuCardId  createFromParcel(Parcel source) 
		{
			return new USPHfCpuCardId (source);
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
		dest.writeByte(type);
		dest.writeInt(idLength);
		dest.writeByteArray(idBuf);

	}
	
	 public byte[] getIdBuf() 
	 {
		return idBuf.clone();
	 }

	 public int getIdLength() 
	 {
			return idLength;
	}

	 public int getStatus() 
	 {
			return status;
	}	
	 	 
	 public byte getType() 
	 {
			return type;
	}	
	 
	 public void setType(byte type) 
	 {
			this.type = type;
	}	 

	 /**
	  * Copies idLength bytes, so setIdLength must come first, and the source needs at least that
	  * many bytes.
	  */
	 public void setIdBuf(byte[] idBuf) 
	 {
		for(int i=0;i<this.idLength;i++)
		{
			this.idBuf[i] = idBuf[i];
		}
	 }
	
	 public void setIdLength(int idLength) 
	 {
		this.idLength = idLength;
	 }
	
	 public void setStatus(int status) 
	 {
		this.status = status;
	 }
	
	@Override
	public String toString()
	{
		String  str = "";
		str += ("status = "+status+"\n");
		str += ("type = "+type+"\n");		
		str += ("idLength = "+idLength);
	
		return str;
	}
}
