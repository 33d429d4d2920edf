/*
 * Checks the HF CPU card calls end to end. Each test registers the daemon's replies for a module
 * id and request type, and calls the service over the binder. It then checks the parsed result and
 * the exact request frames the daemon received, in arrival order. Every reply here uses the
 * request id plus one and the request type plus one.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

import zte.rfid.hup.usp.hf.USPHfCpuCardCmdRequest;
import zte.rfid.hup.usp.hf.USPHfCpuCardCmdResponse;
import zte.rfid.hup.usp.hf.USPHfCpuCardId;
import zte.rfid.hup.usp.hf.USPHfVersion;

/**
 * HF CPU card find, command, reset and version.
 */
public class HfTest extends USPServiceTestBase
{
	@Test
	public void findCommandAndVersion() throws Exception
	{
		USPHfCpuCardCmdRequest cmd = new USPHfCpuCardCmdRequest();
		cmd.setCmdLength(4);
		cmd.setCmdBuf(bytes(0x00, 0xa4, 0x04, 0x00));
		// Registered before any call. The bytes 2 and 4 become the card type and id length, and
		// the four id bytes follow them.
		daemon.answer(0xe300, 0x4a, 0, frame(0xe301, 0x4b, 0, 1, 0, 0, 0, 2, 4, 0xde, 0xad, 0xbe, 0xef));
		// No byte in this reply holds 2, so the ack length of 2 is the count of bytes after the
		// leading two.
		daemon.answer(0xe300, 0x40, 0, frame(0xe301, 0x41, 0, 0, 0x6a, 0x82));
		daemon.answer(0xe300, 0x02, 0, frame(0xe301, 0x03, 0, 0x80, 1, 2, 3));

		USPHfCpuCardId card = service.hfCpuCardFind();
		assertEquals(2, card.getType());
		assertEquals(4, card.getIdLength());
		assertArrayEquals(bytes(0xde, 0xad, 0xbe, 0xef), Arrays.copyOf(card.getIdBuf(), 4));
		assertRequest(0, 0xe300, 0x4a, 0, bytes(1, 0));
		USPHfCpuCardCmdResponse res = service.hfCpuCardCommand(cmd);
		assertEquals(0, res.getStatus());
		assertEquals(2, res.getAckLength());
		assertArrayEquals(bytes(0x6a, 0x82), Arrays.copyOf(res.getAckBuf(), 2));
		// The cmdLength of 4 decides how many cmdBuf bytes follow the leading 1 in the request.
		assertRequest(1, 0xe300, 0x40, 0, bytes(1, 0x00, 0xa4, 0x04, 0x00));
		USPHfVersion version = service.hfGetVersion();
		assertEquals((byte) 0x80, version.getIc());
		assertEquals(1, version.getVer());
		assertEquals(2, version.getRev());
		assertEquals(3, version.getSupport());
		assertRequest(2, 0xe300, 0x02, 0, new byte[0]);
	}

	@Test
	public void findWithNoCardFails() throws Exception
	{
		// This is the same reply as for a found card, but with 0 in place of the 1, and the
		// service reports it as status -1.
		daemon.answer(0xe300, 0x4a, 0, frame(0xe301, 0x4b, 0, 0));

		assertEquals(-1, service.hfCpuCardFind().getStatus());
	}

	@Test
	public void resetIsRetriedAfterAWakeUp() throws Exception
	{
		// At first only the wake-up type 0x14 has an answer, so the first reset of type 0x32 gets
		// no reply.
		daemon.answer(0xe300, 0x14, 0, frame(0xe301, 0x15, 0));
		Thread late = new Thread(() -> {
			try
			{
				// the first reset goes unanswered; the retry after the wake-up is answered
				daemon.await(() -> daemon.requests().size() == 1, 5000);
				daemon.answer(0xe300, 0x32, 0, frame(0xe301, 0x33, 0));
			}
			catch (InterruptedException ex)
			{
			}
		});
		late.start();

		// Passes only if the service, after the silent reset, sends the wake-up and then repeats
		// the reset, giving the three requests checked below.
		assertEquals(0, service.hfCpuCardReset());
		assertRequest(0, 0xe300, 0x32, 0, bytes(1, 0));
		assertRequest(1, 0xe300, 0x14, 0, bytes(0x55, 0x55, 0, 0, 0, 0, 0, 0, 0xff, 0x03, 0xfd, 0xd4, 0x14, 0x01, 0x17, 0));
		assertRequest(2, 0xe300, 0x32, 0, bytes(1, 0));
	}
}
