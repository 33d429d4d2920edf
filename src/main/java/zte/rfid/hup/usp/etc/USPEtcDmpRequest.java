/*
 * Builds a device test command frame in getObjectBytes: a fixed short value 0x5, then test type,
 * board type, board address and test id, in that order.
 */
package zte.rfid.hup.usp.etc;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServicePrint;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

public class USPEtcDmpRequest extends USPServicePrint{
	private int testId;
	private int testType=0;
	private int testBoardType=0;
	private int testBoardAddress=0;
	public int getTestId() {
		return testId;
	}
	public int getTestType() {
		return testType;
	}
	public void setTestId(int testId) {
		this.testId = testId;
	}
	public void setTestType(int testType) {
		this.testType = testType;
	}

	public void setTestBoardType(int testBoardType) {
		this.testBoardType = testBoardType;
	}


	public void setTestBoardAddress(int testBoardAddress) {
		this.testBoardAddress = testBoardAddress;
	}


	public byte[] getObjectBytes() {
		USPSerializeParcel dest=USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_ETC_SERIALIZE_FLAG);
		dest.writeShortInt(0x5);
		// Byte casts keep only the low 8 bits, so a testType of 300 is sent as 44.
		dest.writeByte((byte)testType);
		dest.writeByte((byte)testBoardType);
		dest.writeShortInt(testBoardAddress);
		dest.writeByte((byte)testId);
		return dest.getObjectBytes();
	}
	@Override
	public String toString() {
		// Board type and board address are left out of the printed text.
		String str="";
		str=str+"testId = "+testId+"\n";
		str=str+"testType = "+testType;
		return str;
	}
}
