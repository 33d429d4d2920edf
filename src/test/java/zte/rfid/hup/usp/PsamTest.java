/*
 * Covers PSAM reset, version and APDU command calls against registered daemon replies, checking
 * both the parsed fields and the sent bodies. Here the reply type is the request type minus 0x10;
 * for example, 0xf8 is answered by 0xe8.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

import zte.rfid.hup.usp.psam.USPPsamCmdRequest;
import zte.rfid.hup.usp.psam.USPPsamCmdResponse;
import zte.rfid.hup.usp.psam.USPPsamResetResponse;
import zte.rfid.hup.usp.psam.USPPsamVersion;

/**
 * PSAM card reset, version and APDU command.
 */
public class PsamTest extends USPServiceTestBase
{
	@Test
	public void resetVersionAndCommand() throws Exception
	{
		// Read as devId 2, a zero status, ack length 3, then three ack bytes.
		daemon.answer(0xe000, 0xf8, 0, frame(0xe001, 0xe8, 0, 2, 0, 3, 0x3b, 0x68, 0x00));
		daemon.answer(0xe000, 0xfa, 0, frame(0xe001, 0xea, 0, 4, 1, 2, 3, 0x55, 0x66));
		// No length byte is present: ackNum is 1, and the ack length of 2 counts the two bytes
		// after it.
		daemon.answer(0xe000, 0xf9, 0, frame(0xe001, 0xe9, 0, 2, 0, 1, 0x90, 0x00));

		USPPsamResetResponse reset = service.psamReset(2);
		assertRequest(0, 0xe000, 0xf8, 0, bytes(2));
		assertEquals(0, reset.getStatus());
		assertEquals(2, reset.getDevId());
		assertEquals(3, reset.getAckLength());
		assertArrayEquals(bytes(0x3b, 0x68, 0x00), Arrays.copyOf(reset.getAckBuf(), 3));

		USPPsamVersion version = service.psamGetVersion();
		assertRequest(1, 0xe000, 0xfa, 0, new byte[0]);
		assertEquals(4, version.getBuildVer());
		assertEquals(1, version.getMainVer());
		assertEquals(2, version.getMiniVer());
		assertEquals(3, version.getSubVer());
		assertArrayEquals(bytes(0x55, 0x66), Arrays.copyOf(version.getTransPasswd(), 2));

		USPPsamCmdRequest cmd = new USPPsamCmdRequest();
		cmd.setDevId(2);
		cmd.setCmdNum(1);
		cmd.setCmdLength(5);
		cmd.setCmdBuf(bytes(0x00, 0x84, 0x00, 0x00, 0x08));
		USPPsamCmdResponse res = service.psamCommand(cmd);
		// Only devId and cmdNum come before the command bytes. cmdLength itself is not sent; it
		// only sets how many of the bytes go out.
		assertRequest(2, 0xe000, 0xf9, 0, bytes(2, 1, 0x00, 0x84, 0x00, 0x00, 0x08));
		assertEquals(0, res.getStatus());
		assertEquals(2, res.getDevId());
		assertEquals(1, res.getAckNum());
		assertEquals(2, res.getAckLength());
		assertArrayEquals(bytes(0x90, 0x00), Arrays.copyOf(res.getAckBuf(), 2));
	}
}
