/*
 * Collects a test request's id, type, board type and board address and serializes them into a
 * short byte message for the device; toString reports only the id and type.
 */
package zte.rfid.hup.usp.uhf;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServicePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfDmpRequest extends USPServicePrint
{
	private int testId;
	private int testType = 0;
	private int testBoardType = 0;
	private int testBoardAddress = 0;
	
	public int getTestId()
	{
		return this.testId;
	}
	public int getTestType()
	{
		return this.testType;
	}
	public void setTestId(int testId)
	{
		this.testId = testId;
	}
	public void setTestType(int testType)
	{
		this.testType = testType;
	}
	
	public void setTestBoardType(int testBoardType)
	{
		this.testBoardType = testBoardType;
	}
	public void setTestBoardAddress(int testBoardAddress)
	{
		this.testBoardAddress = testBoardAddress;
	}
	public byte[] getObjectBytes()
	{
		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		// A fixed leading short of 5 comes first. testType, testBoardType and testId are cast to
		// byte, so only their low eight bits go out; for example, testId 300 is sent as 44.
		dest.writeShortInt(5);
		dest.writeByte((byte)this.testType);
		dest.writeByte((byte)this.testBoardType);
		dest.writeShortInt(this.testBoardAddress);
		dest.writeByte((byte)this.testId);
		
		return dest.getObjectBytes();
	}

	public String toString()
	{
		String str = "testId = " + this.testId + "\n";
		str += "testType = " + this.testType;
		
		return str;
	}
}
