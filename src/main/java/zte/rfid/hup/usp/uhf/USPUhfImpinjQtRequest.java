/*
 * Builds a tag access request: frequency, antenna index, write, persistence and public flags, an
 * access password and a tag id held in a fixed 32-byte buffer. getObjectBytes serializes it for
 * the device with zero padding between fields, while writeToParcel and the private Parcel
 * constructor carry the same values without padding. Call setTagIdLength before setTagIdBuf, since
 * the length decides how many bytes are copied.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfImpinjQtRequest extends USPServiceParcelablePrint
{
	private int frequency;
	private byte antIndex;
	private boolean isWrite;
	private boolean isPersistence;
	private boolean isPublic;
	private int accessPassword;
	private int tagIdLength;
	/**
	 * Always 32 bytes: setTagIdBuf writes into this array rather than replacing it, and the Parcel
	 * constructor fills it in place.
	 */
	private byte[] tagIdBuf = new byte[32];
	
	public USPUhfImpinjQtRequest()
	{
		super();
	}
	
	private USPUhfImpinjQtRequest(Parcel source)
	{
		this.frequency = source.readInt();
		this.antIndex = source.readByte();
		this.isWrite = (1 == source.readByte());
		this.isPersistence = (1 == source.readByte());
		this.isPublic = (1 == source.readByte());
		this.accessPassword = source.readInt();
		this.tagIdLength = source.readInt();
		// Reading into an existing array needs the parceled length to match, which holds because
		// writeToParcel always sends this 32-byte buffer.
		source.readByteArray(this.tagIdBuf);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag)
	{
		dest.writeInt(this.frequency);
		dest.writeByte(this.antIndex);
		dest.writeByte((byte)(this.isWrite ? 1 : 0));
		dest.writeByte((byte)(this.isPersistence ? 1 : 0));
		dest.writeByte((byte)(this.isPublic ? 1 : 0));
		dest.writeInt(this.accessPassword);
		dest.writeInt(this.tagIdLength);
		dest.writeByteArray(this.tagIdBuf);
	}
	
	public static final Parcelable.Creator<USPUhfImpinjQtRequest> CREATOR = new Parcelable.Creator<USPUhfImpinjQtRequest>()
	{
		public USPUhfImpinjQtRequest createFromParcel(Parcel source)
		{
			return new USPUhfImpinjQtRequest(source);
		}
		public USPUhfImpinjQtRequest[] newArray(int size)
		{
			return new USPUhfImpinjQtRequest[size];
		}
	};

	public int getFrequency()
	{
		return this.frequency;
	}

	public byte getAntIndex()
	{
		return this.antIndex;
	}

	public boolean getIsWrite()
	{
		return this.isWrite;
	}

	public boolean getIsPersistence()
	{
		return this.isPersistence;
	}

	public boolean getIsPublic()
	{
		return this.isPublic;
	}

	public int getAccessPassword()
	{
		return this.accessPassword;
	}

	public int getTagIdLength()
	{
		return this.tagIdLength;
	}

	public byte[] getTagIdBuf()
	{
		// Returns a copy, so callers cannot change the stored buffer.
		return this.tagIdBuf.clone();
	}

	public void setFrequency(int frequency)
	{
		this.frequency = frequency;
	}

	public void setAntIndex(byte antIndex)
	{
		this.antIndex = antIndex;
	}

	public void setAccessPassword(int accessPassword)
	{
		this.accessPassword = accessPassword;
	}

	public void setTagIdLength(int tagIdLength)
	{
		this.tagIdLength = tagIdLength;
	}

	public void setTagIdBuf(byte[] tagIdBuf)
	{
		int i = 0;
		// Copies tagIdLength * 2 bytes; for example, length 6 copies 12 bytes. tagIdLength must be
		// at most 16, and the argument must hold at least that many bytes. Bytes past the copied
		// range keep their earlier contents.
		for (i = 0; i < (this.tagIdLength * 2); i++)
		{
			this.tagIdBuf[i] = tagIdBuf[i];
		}
	}

	public void setIsPersistence(boolean isPersistence)
	{
		this.isPersistence = isPersistence;
	}

	public void setIsPublic(boolean isPublic)
	{
		this.isPublic = isPublic;
	}

	public void setIsWrite(boolean isWrite)
	{
		this.isWrite = isWrite;
	}
	
	public byte[] getObjectBytes()
	{
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		// Wire layout: frequency int, antIndex, isWrite, isPersistence, a zero byte, isPublic, a
		// zero byte, a zero short, the password int, tagIdLength as a short and a zero short. All
		// 32 buffer bytes follow, whatever tagIdLength is.
		dest.writeInt(this.frequency);
		dest.writeByte(this.antIndex);
		dest.writeByte((byte)(this.isWrite ? 1 : 0));
		dest.writeByte((byte)(this.isPersistence ? 1 : 0));
		dest.writeByte((byte)0);
		dest.writeByte((byte)(this.isPublic ? 1 : 0));
		dest.writeByte((byte)0);
		dest.writeShortInt(0);
		dest.writeInt(this.accessPassword);
		dest.writeShortInt(this.tagIdLength);
		dest.writeShortInt(0);
		dest.writeByteArray(this.tagIdBuf);
		
		return dest.getObjectBytes();
	}
	
	public String toString()
	{
		String str = "frequency = " + this.frequency + "\n";
		str += "antIndex = " + this.antIndex + "\n";
		str += "isWrite = " + this.isWrite + "\n";
		str += "isPersistence = " + this.isPersistence + "\n";
		str += "isPublic = " + this.isPublic + "\n";
		str += "accessPassword = " + this.accessPassword + "\n";
		str += "tagIdLength = " + this.tagIdLength;
		
		return str;
	}
}
