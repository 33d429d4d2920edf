/*
 * Parses a device test reply. It skips a short and an int, reads the error code and test id as
 * shorts, then copies every remaining byte into testData.
 */
package zte.rfid.hup.usp.etc;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServicePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcDmpResponse extends USPServicePrint{
	private int errorCode;
	private int testId;
	private byte[] testData;
	public USPEtcDmpResponse() {	}
	
	
	
	
	/**
	 * Returns the stored array itself, not a copy, and null for an object made with the
	 * no-argument constructor.
	 */
	public byte[] getTestData() {
		return testData;
	}




	public USPEtcDmpResponse(byte[] object) {
		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
			sp.writeByteArray(object);
			// leading header fields are not kept
			sp.readShortInt();
			sp.readInt();
			errorCode=sp.readShortInt();
			testId=sp.readShortInt();
			// The array is sized from what getLength reports after the header reads, so an empty
			// tail gives a zero-length array.
			testData= new byte[sp.getLength()];
			sp.readByteArray(testData);
		}
	public int getErrorCode() {
		return errorCode;
	}
	public int getTestId() {
		return testId;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public void setTestId(int testId) {
		this.testId = testId;
	}


	@Override
	public String toString() {
		String str="";
		str=str+"testId = "+testId+"\n";
		str=str+"errorCode = "+errorCode;
		return str;
	}
}
