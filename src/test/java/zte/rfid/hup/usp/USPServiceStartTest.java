/*
 * Confirms that a bound service answers a UHF version call through the daemon, and that unbinding
 * closes its single daemon link.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zte.rfid.hup.usp.uhf.USPUhfVersion;

public class USPServiceStartTest extends USPServiceTestBase
{
	@Test
	public void boundServiceAnswersOverTheDaemonAndClosesTheLinkOnUnbind() throws Exception
	{
		// device order: build, sub, mini, main, hardware version, hardware type
		daemon.answer(0xe200, 0x0818, 0, frame(0xe201, 0x0819, 0, 3, 15, 2, 1, 7, 9));

		USPUhfVersion version = service.uhfGetVersion();

		assertEquals(0, version.getStatus());
		assertEquals(1, version.getMainVer());
		assertEquals(2, version.getMiniVer());
		assertEquals(15, version.getSubVer());
		assertEquals(3, version.getBuildVer());
		assertEquals(7, version.getHardVersion());
		assertEquals(9, version.getHardType());
		// The version request carries four zero bytes.
		assertRequest(0, 0xe200, 0x0818, 0, new byte[4]);

		controller.unbind();
		// Waits up to 5000 ms, since the link may close after unbind returns.
		assertTrue(daemon.await(() -> daemon.closedLinks() == 1, 5000));
	}
}
