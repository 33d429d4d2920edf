/*
 * Checks wire rules without the service: serializer byte order, the message head, the
 * USPServicePubFunc helpers, Parcel round trips of data classes, and the byte-array constructors
 * of responses. Parcelables go through roundTrip, which writes to a Parcel, rewinds it and
 * rebuilds the object with its CREATOR.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static zte.rfid.hup.usp.USPServiceTestBase.bytes;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import zte.rfid.hup.usp.comm.USPServiceCommMsg;
import zte.rfid.hup.usp.common.USPCommonIPNetResponse;
import zte.rfid.hup.usp.common.USPCommonPDAB0Version;
import zte.rfid.hup.usp.common.USPCommonReadDevSerialID;
import zte.rfid.hup.usp.etc.USPEtcDmpResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdSetMmiResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdSetSecureRequest;
import zte.rfid.hup.usp.etc.USPEtcVst;
import zte.rfid.hup.usp.psam.USPPsamCmdResponse;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;
import zte.rfid.hup.usp.serialize.USPSerializeParcelBigEndian;
import zte.rfid.hup.usp.serialize.USPSerializeParcelLittleEndian;
import zte.rfid.hup.usp.uhf.USPUhfDmpResponse;
import zte.rfid.hup.usp.uhf.USPUhfSendVoltageRequest;

@RunWith(RobolectricTestRunner.class)
public class WireRulesTest
{
	private static <T extends Parcelable> T roundTrip(T in, Parcelable.Creator<T> creator)
	{
		Parcel parcel = Parcel.obtain();
		in.writeToParcel(parcel, 0);
		// Without the rewind, createFromParcel would start reading at the end of the written data.
		parcel.setDataPosition(0);
		T out = creator.createFromParcel(parcel);
		// Returns the Parcel to the pool once the copy is built.
		parcel.recycle();
		return out;
	}

	@Test
	public void byteOrders()
	{
		USPSerializeParcel big = new USPSerializeParcelBigEndian();
		big.writeInt(0x01020304);
		// Only the low 16 bits are kept, so 0x12345 is written as 0x23 0x45.
		big.writeShortInt(0x12345);
		assertArrayEquals(bytes(1, 2, 3, 4, 0x23, 0x45), big.getObjectBytes());
		assertEquals(0x01020304, big.readInt());
		assertEquals(0x2345, big.readShortInt());
		// Reading past the six written bytes gives 0 instead of an exception.
		assertEquals(0, big.readInt());

		USPSerializeParcel little = new USPSerializeParcelLittleEndian();
		little.writeInt(0x01020304);
		little.writeShortInt(0xfffe);
		assertArrayEquals(bytes(4, 3, 2, 1, 0xfe, 0xff), little.getObjectBytes());
		assertEquals(0x01020304, little.readInt());
		// The short is read unsigned, so 0xfffe comes back as 65534, not -2.
		assertEquals(0xfffe, little.readShortInt());
		assertEquals(0, little.readShortInt());
	}

	@Test
	public void headReadsBackAndShortLengthsAreRejected()
	{
		USPServiceCommMsg msg = new USPServiceCommMsg();
		msg.setId(0xe200);
		msg.setSeq(7);
		msg.setType(0x0818);
		msg.setSubType(0x31);
		msg.setBody(new byte[24]);
		byte[] head = msg.getHead();
		// The head starts with 0xa5 0x5a and puts the id 0xe200 low byte first at offsets 6 and 7.
		// It gives length 28 at offset 8, which is the 24 body bytes plus 4.
		assertArrayEquals(bytes(0xa5, 0x5a, 0, 0, 0, 0, 0x00, 0xe2, 28, 0), Arrays.copyOf(head, 10));

		USPServiceCommMsg read = new USPServiceCommMsg(head);
		assertEquals(0xe200, read.getId());
		// Reading back subtracts the 4 again, giving 24.
		assertEquals(24, read.getLength());
		assertEquals(7, read.getSeq());
		assertEquals(0x0818, read.getType());
		assertEquals(0x31, read.getSubType());

		// A length field of 3 is below the 4 it must include, so the constructor rejects it.
		head[8] = 3;
		try
		{
			new USPServiceCommMsg(head);
			fail("length 3 accepted");
		}
		catch (IllegalArgumentException expected)
		{
		}
	}

	@Test
	public void pubFuncEdgeCases()
	{
		// Bit positions count from 1 at the lowest bit to 8 at the highest; 0 and 9 are out of
		// range and give false.
		assertTrue(USPServicePubFunc.bitIsSet((byte) 0x80, 8));
		assertTrue(USPServicePubFunc.bitIsSet((byte) 0x01, 1));
		assertFalse(USPServicePubFunc.bitIsSet((byte) 0xff, 0));
		assertFalse(USPServicePubFunc.bitIsSet((byte) 0xff, 9));
		// 0xf7 is 11110111, so bit 4 is clear.
		assertFalse(USPServicePubFunc.bitIsSet((byte) 0xf7, 4));

		// Output is upper-case hex pairs, each followed by a space; the offset-and-length form
		// picks 1 byte from offset 1.
		assertEquals("AB 05 ", USPServicePubFunc.bytes2HexString(bytes(0xab, 0x05)));
		assertEquals("05 ", USPServicePubFunc.bytes2HexString(bytes(0xab, 0x05), 1, 1));
		// A range past the array end and a null array both give an empty string.
		assertEquals("", USPServicePubFunc.bytes2HexString(bytes(0xab), 0, 2));
		assertEquals("", USPServicePubFunc.bytes2HexString(null));

		// Bytes combine big-endian, so 0x50 0x4f gives 0x504f; a range past the end gives -1.
		assertEquals(0x504f, USPServicePubFunc.valueOfHex(bytes(0x50, 0x4f), 0, 2));
		assertEquals(0xfe, USPServicePubFunc.valueOfHex(bytes(0x01, 0xfe), 1, 1));
		assertEquals(-1, USPServicePubFunc.valueOfHex(bytes(0x50), 0, 2));
	}

	@Test
	public void dataClassesSurviveTheParcel()
	{
		USPEtcCmdSetMmiResponse mmi = new USPEtcCmdSetMmiResponse();
		mmi.setIndicator((byte) 0x01);
		mmi.setDid((byte) 2);
		mmi.setIid((byte) 5);
		mmi.setObuStatus((byte) 6);
		mmi = roundTrip(mmi, USPEtcCmdSetMmiResponse.CREATOR);
		assertEquals(2, mmi.getDid());
		assertEquals(5, mmi.getIid());
		assertEquals(6, mmi.getObuStatus());

		byte[] ten = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		USPEtcCmdSetSecureRequest secure = new USPEtcCmdSetSecureRequest();
		secure.setIndicator((byte) 0x08);
		secure.setAccessCredentials(ten);
		secure.setRand(ten);
		// With indicator 0x08, the object bytes come to 12, that is 8 plus 4.
		assertEquals(8 + 4, secure.getObjectBytes().length);
		secure = roundTrip(secure, USPEtcCmdSetSecureRequest.CREATOR);
		// The ten-byte arrays are cut to 8 bytes on the way through.
		assertArrayEquals(Arrays.copyOf(ten, 8), secure.getAccessCredentials());
		assertArrayEquals(Arrays.copyOf(ten, 8), secure.getRand());

		USPEtcVst vst = new USPEtcVst();
		vst.setObuConfiguration(ten);
		vst = roundTrip(vst, USPEtcVst.CREATOR);
		// The OBU configuration keeps only its first 7 bytes.
		assertArrayEquals(Arrays.copyOf(ten, 7), vst.getObuConfiguration());

		USPPsamCmdResponse psam = new USPPsamCmdResponse();
		psam.setStatus(-998);
		psam.setDevId(1);
		psam.setAckNum(3);
		psam.setAckLength(200);
		psam = roundTrip(psam, USPPsamCmdResponse.CREATOR);
		// A negative status survives the Parcel unchanged.
		assertEquals(-998, psam.getStatus());
		assertEquals(1, psam.getDevId());
		assertEquals(3, psam.getAckNum());
		assertEquals(200, psam.getAckLength());

		USPUhfSendVoltageRequest voltage = new USPUhfSendVoltageRequest();
		voltage.setAntIndex((byte) 3);
		voltage.setVoltage(0x1234);
		voltage.setFrequency(920625);
		// A round trip leaves the object bytes identical.
		assertArrayEquals(voltage.getObjectBytes(), roundTrip(voltage, USPUhfSendVoltageRequest.CREATOR).getObjectBytes());
	}

	@Test
	public void responseBytesKeepTheStatusAndTheTestData()
	{
		USPCommonIPNetResponse net = new USPCommonIPNetResponse();
		net.setStatus(-998);
		// The status -998 survives getObjectBytes and the byte-array constructor.
		assertEquals(-998, new USPCommonIPNetResponse(net.getObjectBytes()).getStatus());
		USPCommonReadDevSerialID serial = new USPCommonReadDevSerialID();
		serial.setStatus(-998);
		assertEquals(-998, new USPCommonReadDevSerialID(serial.getObjectBytes()).getStatus());
		USPCommonPDAB0Version version = new USPCommonPDAB0Version();
		version.setStatus(-998);
		assertEquals(-998, new USPCommonPDAB0Version(version.getObjectBytes()).getStatus());

		// a short and an int of head, error code, test id, then the test data
		byte[] dmp = bytes(0, 0, 0, 0, 0, 0, 0, 0, 0, 0x64, 1, 2, 3, 4);
		// The test data is whatever follows the first ten bytes, and the ETC and UHF DMP responses
		// read it the same way.
		assertArrayEquals(bytes(1, 2, 3, 4), new USPEtcDmpResponse(dmp).getTestData());
		assertArrayEquals(bytes(1, 2, 3, 4), new USPUhfDmpResponse(dmp).getTestData());
	}
}
