/*
 * Parses a test reply from the device into an error code, a test id and the raw bytes that follow
 * them; the default constructor leaves testData null.
 */
package zte.rfid.hup.usp.uhf;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServicePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPUhfDmpResponse extends USPServicePrint
{
	private int testId;
	private int errorCode;
	private byte[] testData;
	public USPUhfDmpResponse()
	{
		super();
	}
	
	/**
	 * Returns the stored array itself, so a caller's changes show in this object.
	 */
	public byte[] getTestData() {
		return testData;
	}
	public USPUhfDmpResponse(byte[] source)
	{
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
		sp.writeByteArray(source);
		// A leading short and an int are skipped, so errorCode is read right after this header.
		sp.readShortInt();
		sp.readInt();
		this.errorCode = sp.readShortInt();
		this.testId = sp.readShortInt();
		
		// Sized to the bytes left after the header.
		this.testData = new byte[sp.getLength()];
		sp.readByteArray(this.testData);
	}
	
	public int getErrorCode()
	{
		return this.errorCode;
	}
	public int getTestId()
	{
		return this.testId;
	}
	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}
	public void setTestId(int testId)
	{
		this.testId = testId;
	}
	
	public String toString()
	{
		String str = "testId = " + this.testId + "\n";
		str += "errorCode = " + this.errorCode;
		
		return str;
	}
}
