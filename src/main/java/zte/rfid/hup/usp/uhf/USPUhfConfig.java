/*
 * Holds the UHF reader configuration: a status, two protocol slots, four antenna slots and scalar
 * settings such as dormancy time, board type and Q value. The byte-array constructor parses a
 * device reply. getObjectBytes builds the outgoing message in the same field order, leaving out
 * the leading status and the three bytes after it. Parcel transport pairs writeToParcel with the
 * private Parcel constructor, which must read in the order written: scalars first, then the two
 * arrays. The array getters and setters clone each entry, so callers and this object do not share
 * slot objects.
 */
package zte.rfid.hup.usp.uhf;

import android.os.Parcel;
import android.os.Parcelable;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServiceParcelablePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfConfig extends USPServiceParcelablePrint
{
	private int status;
	private int protocolNum;
	/**
	 * Fixed at two slots. Parsing, getObjectBytes and toString walk every slot whatever
	 * protocolNum says, so the wire message always carries two protocol entries.
	 */
	private USPUhfProtocolConfig[] protocolConfig = new USPUhfProtocolConfig[2];
	private int antennaNum;
	/**
	 * Fixed at four slots, and walked in full by parsing and getObjectBytes regardless of
	 * antennaNum.
	 */
	private USPUhfAntennaConfig[] antennaConfig = new USPUhfAntennaConfig[4];
	private int dormancyTime;
	private boolean isUseIAndQ;
	private byte boardType;
	private int maxWorkTime;
	private int moduleDepth;
	private int QValue;
	private int devId;
	
	public USPUhfConfig()
	{
		// Filling every slot here lets the getters, getObjectBytes and toString dereference each
		// entry without null checks. The byte-array constructor relies on this through this() when
		// status is nonzero.
		int i = 0;
		for (i = 0; i < this.protocolConfig.length; i++)
		{
			this.protocolConfig[i] = new USPUhfProtocolConfig();
		}
		
		for (i = 0; i < this.antennaConfig.length; i++)
		{
			this.antennaConfig[i] = new USPUhfAntennaConfig();
		}
	}
	
	/**
	 * Does not run the default constructor, so slots start null and are set only from the parceled
	 * arrays. The reads follow writeToParcel's order exactly; changing the order in one method
	 * alone misreads every later field.
	 */
	private USPUhfConfig(Parcel source)
	{
		int i = 0;
		this.status = source.readInt();
		this.protocolNum = source.readInt();
		this.antennaNum = source.readInt();
		this.dormancyTime = source.readInt();
		// Booleans travel as one byte, 1 for true; any other byte value reads as false.
		this.isUseIAndQ = (1 == source.readByte());
		this.boardType = source.readByte();
		this.maxWorkTime = source.readInt();
		this.moduleDepth = source.readInt();
		this.QValue = source.readInt();
		this.devId = source.readInt();		
		
		Object[] obj = null;
		// The class loader lets readArray resolve the element type of the array written by
		// writeArray.
		obj = source.readArray(USPUhfProtocolConfig.class.getClassLoader());
		for ( i = 0; i < obj.length; i++)
		{
			this.protocolConfig[i] = (USPUhfProtocolConfig) obj[i];
		}
		
		obj = source.readArray(USPUhfAntennaConfig.class.getClassLoader());
		for (i = 0; i < obj.length; i++)
		{
			this.antennaConfig[i] = (USPUhfAntennaConfig) obj[i];
		}
	}
	
	/**
	 * Parses the device reply, which starts with a status byte. The rest is read only when status
	 * is 0. Otherwise the slots keep their defaults and the other fields stay 0.
	 */
	public USPUhfConfig(byte[] source)
	{
		this();
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		this.status = sp.readByte();
		if (0 == this.status)
		{
			// The three bytes after the status are skipped, so protocolNum follows four leading
			// bytes.
			sp.readByte();
			sp.readByte();
			sp.readByte();
			this.protocolNum = sp.readShortInt();
			// A short after protocolNum is discarded; getObjectBytes writes a zero in the same
			// place.
			sp.readShortInt();
			int i = 0;
			for (i = 0; i < this.protocolConfig.length; i++)
			{
				// Each new slot reads its own fields from sp and advances its position, so slot 0
				// comes before slot 1 on the wire.
				this.protocolConfig[i] = new USPUhfProtocolConfig(sp);
			}
			// antennaNum is read as a full int while protocolNum is a short; getObjectBytes keeps
			// the same widths.
			this.antennaNum = sp.readInt();
			for (i = 0; i < this.antennaConfig.length; i++)
			{
				this.antennaConfig[i] = new USPUhfAntennaConfig(sp);
			}
			// After the arrays come dormancyTime as a short, two single bytes, maxWorkTime as an
			// int, then three shorts.
			this.dormancyTime = sp.readShortInt();
			this.isUseIAndQ = (1 == sp.readByte());
			this.boardType = sp.readByte();
			this.maxWorkTime = sp.readInt();
			this.moduleDepth = sp.readShortInt();
			this.QValue = sp.readShortInt();
			this.devId = sp.readShortInt();
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag)
	{
		dest.writeInt(this.status);
		dest.writeInt(this.protocolNum);
		dest.writeInt(this.antennaNum);
		dest.writeInt(this.dormancyTime);
		// Matches the Parcel constructor's byte test, so true is written as 1 and reads back as
		// true.
		dest.writeByte((byte) (this.isUseIAndQ ? 1 : 0));
		dest.writeByte(this.boardType);
		dest.writeInt(this.maxWorkTime);
		dest.writeInt(this.moduleDepth);
		dest.writeInt(this.QValue);
		dest.writeInt(this.devId);
		// Arrays go last because the Parcel constructor reads them after all scalars.
		dest.writeArray(this.protocolConfig);
		dest.writeArray(this.antennaConfig);
	}
	
	public static final Parcelable.Creator<USPUhfConfig> CREATOR = new Parcelable.Creator<USPUhfConfig>()
	{
		public USPUhfConfig createFromParcel(Parcel source)
		{
			return new USPUhfConfig(source);
		}
		public USPUhfConfig[] newArray(int size)
		{
			return new USPUhfConfig[size];
		}
	};
	
	/**
	 * Returns deep copies, so callers cannot change this object's entries. A null slot makes the
	 * clone call throw.
	 */
	public USPUhfAntennaConfig[] getAntennaConfig()
	{
		USPUhfAntennaConfig[] ret = this.antennaConfig.clone();
		int i = 0;
		for (i = 0; i < ret.length; i++)
		{
			ret[i] = this.antennaConfig[i].clone();
		}
		
		return ret;
	}

	public USPUhfProtocolConfig[] getProtocolConfig()
	{
		// Same deep copy as getAntennaConfig: the cloned array is overwritten slot by slot with
		// clones of each entry.
		USPUhfProtocolConfig[] ret = this.protocolConfig.clone();
		int i = 0;
		for (i = 0; i < ret.length; i++)
		{
			ret[i] = this.protocolConfig[i].clone();
		}
		
		return ret;
	}
	
	public int getStatus()
	{
		return status;
	}

	public int getAntennaNum()
	{
		return antennaNum;
	}

	public byte getBoardType()
	{
		return boardType;
	}

	public int getDevId()
	{
		return devId;
	}

	public int getDormancyTime()
	{
		return dormancyTime;
	}

	public int getMaxWorkTime()
	{
		return maxWorkTime;
	}

	public int getModuleDepth()
	{
		return moduleDepth;
	}

	public int getProtocolNum()
	{
		return protocolNum;
	}

	public int getQValue()
	{
		return QValue;
	}

	public boolean getIsUseIAndQ()
	{
		return isUseIAndQ;
	}

	public void setAntennaConfig(USPUhfAntennaConfig[] antennaConfig)
	{
		int i = 0;
		// Copies only the first antennaNum entries, so set antennaNum first; it must not exceed
		// four or the argument's length. With antennaNum 2, slots 0 and 1 are replaced and slots 2
		// and 3 keep their old values.
		for (i = 0; i < this.antennaNum; i++)
		{
			this.antennaConfig[i] = antennaConfig[i].clone();
		}
	}

	public void setProtocolConfig(USPUhfProtocolConfig[] protocolConfig)
	{
		int i = 0;
		// Copies only the first protocolNum entries, so set protocolNum first; it must not exceed
		// two or the argument's length.
		for (i = 0; i < this.protocolNum; i++)
		{
			this.protocolConfig[i] = protocolConfig[i].clone();
		}
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setAntennaNum(int antennaNum)
	{
		this.antennaNum = antennaNum;
	}

	public void setBoardType(byte boardType)
	{
		this.boardType = boardType;
	}

	public void setDevId(int devId)
	{
		this.devId = devId;
	}

	public void setDormancyTime(int dormancyTime)
	{
		this.dormancyTime = dormancyTime;
	}

	public void setMaxWorkTime(int maxWorkTime)
	{
		this.maxWorkTime = maxWorkTime;
	}

	public void setModuleDepth(int moduleDepth)
	{
		this.moduleDepth = moduleDepth;
	}

	public void setProtocolNum(int protocolNum)
	{
		this.protocolNum = protocolNum;
	}

	public void setQValue(int QValue)
	{
		this.QValue = QValue;
	}

	public void setIsUseIAndQ(boolean isUseIAndQ)
	{
		this.isUseIAndQ = isUseIAndQ;
	}

	public byte[] getObjectBytes()
	{
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		// Same layout as the reply after its status and three skipped bytes. It starts at
		// protocolNum and ends with an extra zero short that the byte-array constructor does not
		// read.
		dest.writeShortInt(this.protocolNum);
		dest.writeShortInt(0);
		int i = 0;
		for (i = 0; i < this.protocolConfig.length; i++)
		{
			this.protocolConfig[i].setObjectBytes(dest);
		}
		dest.writeInt(this.antennaNum);
		for (i = 0; i < this.antennaConfig.length; i++)
		{
			this.antennaConfig[i].setObjectBytes(dest);
		}
		dest.writeShortInt(this.dormancyTime);
		dest.writeByte((byte)(this.isUseIAndQ ? 1 : 0));
		dest.writeByte(this.boardType);
		dest.writeInt(this.maxWorkTime);
		dest.writeShortInt(this.moduleDepth);
		dest.writeShortInt(this.QValue);
		dest.writeShortInt(this.devId);
		dest.writeShortInt(0);
		
		return dest.getObjectBytes();
	}
	
	public String toString()
	{
		// Prints every slot, not just the first protocolNum or antennaNum.
		String str = "protocolNum = " + this.protocolNum + "\n";
		int i = 0;
		for (i = 0; i < this.protocolConfig.length; i++)
		{
			str += "protocolConfig: " + i + "\n";
			str += "protocolType = " + this.protocolConfig[i].getProtocolType() + "\n";
			str += "forDataRate = " + this.protocolConfig[i].getForDataRate() + "\n";
			str += "revDataRate = " + this.protocolConfig[i].getRevDataRate() + "\n";
			str += "trCodeType = " + this.protocolConfig[i].getTrCodeType() + "\n";
			str += "pieData1Width = " + this.protocolConfig[i].getPieData1Width() + "\n";
			str += "moduleType = " + this.protocolConfig[i].getModuleType() + "\n";
		}
		
		str += "antennaNum = " + this.antennaNum + "\n";
		for (i = 0; i < this.antennaConfig.length; i++)
		{
			str += "antennaConfig: " + i + "\n";
			str += "antPower = " + this.antennaConfig[i].getAntPower() + "\n";
			str += "forAntIndex = " + this.antennaConfig[i].getForAntIndex() + "\n";
			str += "revAntIndex = " + this.antennaConfig[i].getRevAntIndex() + "\n";
			str += "isAntStatDetect = " + this.antennaConfig[i].getIsAntStatDetect() + "\n";
		}
		
		str += "dormancyTime = " + this.dormancyTime + "\n";
		str += "isUseIAndQ = " + this.isUseIAndQ + "\n";
		str += "boardType = " + this.boardType + "\n";
		str += "maxWorkTime = " + this.maxWorkTime + "\n";
		str += "moduleDepth = " + this.moduleDepth + "\n";
		str += "QValue = " + this.QValue + "\n";
		str += "devId = " + this.devId;
		
		return str;
	}
}
