/*
 * Forces each failure through the test daemon and reads the resulting codes. Nothing listening
 * gives -999, a closed link or a missed reply gives -998, and a nonzero device status comes back
 * as that status.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import zte.rfid.hup.usp.psam.USPPsamResetResponse;

/**
 * The error paths every job rests on: no daemon, a link closed mid-exchange, a reply of another
 * type, an unanswered request and a device status other than 0.
 */
public class CommErrorPathTest extends USPServiceTestBase
{
	@Test
	public void noDaemonListening() throws Exception
	{
		// Both the daemon and the service binding are torn down, so the call has nothing to
		// connect to.
		daemon.close();
		controller.unbind();

		assertEquals(-999, service.psamGetVersion().getStatus());
	}

	@Test
	public void closedLinkFailsAndTheNextCallReconnects() throws Exception
	{
		// An answer with no frames ends the link during the first call, and the second queued
		// answer serves the reconnect.
		daemon.answer(0xe400, 0x09, 0);
		daemon.answer(0xe400, 0x09, 0, frame(0xe401, 0x0a, 0, 0, 0, 0, 1));

		assertEquals(-998, service.uhfPowerOn());
		assertEquals(1, service.uhfPowerOn());
		assertEquals(1, daemon.closedLinks());
	}

	@Test
	public void replyOfAnotherTypeIsSkipped() throws Exception
	{
		daemon.answer(0xe400, 0x09, 0, frame(0xe401, 0x06, 0, 0, 0, 0, 7), frame(0xe401, 0x0a, 0, 0, 0, 0, 1));

		assertEquals(1, service.uhfPowerOn());
	}

	@Test
	public void unansweredRequestTimesOut() throws Exception
	{
		long start = System.currentTimeMillis();

		assertEquals(-998, service.uhfPowerOn());
		// The elapsed-time check shows that the reply wait lasts at least 1000 ms before -998 is
		// returned.
		assertEquals(true, System.currentTimeMillis() - start >= 1000);
	}

	@Test
	public void deviceStatusOtherThanZero() throws Exception
	{
		daemon.answer(0xe000, 0xf8, 0, frame(0xe001, 0xe8, 0, 1, 2, 3, 0x3b, 0x68, 0x00));

		USPPsamResetResponse reset = service.psamReset(1);

		assertEquals(2, reset.getStatus());
		assertEquals(0, reset.getAckLength());
	}
}
