package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zte.rfid.hup.usp.print.USPServiceDebug;
import zte.rfid.hup.usp.uhf.USPUhfQValueSequence;

/**
 * Jobs 9, 10 and 11: UHF configuration and identity, module control and lab tests.
 */
public class UhfModuleTest extends USPServiceTestBase
{
	@Test
	public void qValueSequenceIsParsed() throws Exception
	{
		daemon.answer(0xe200, 0x0836, 0, frame(0xe201, 0x0837, 0, 0, 2, 0, 0, 0, 4, 0, 7));

		USPUhfQValueSequence seq = service.uhfQValueSequence();

		assertEquals(0, seq.getStatus());
		assertEquals(2, seq.getQValNum());
		assertEquals(4, seq.getQValBuf()[0]);
		assertEquals(7, seq.getQValBuf()[1]);
		assertRequest(0, 0xe200, 0x0836, 0, new byte[0]);
	}

	@Test
	public void configErrorReplyGivesItsStatusWithDebugLogging() throws Exception
	{
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
				USPServiceDebug.USPServiceSPFName, Context.MODE_PRIVATE);
		prefs.edit().putBoolean(USPServiceDebug.USPServiceSPFDebugKey, true).commit();
		USPServiceDebug.read(prefs);
		try
		{
			daemon.answer(0xe200, 0x081e, 0, frame(0xe201, 0x081f, 0, 5));

			assertEquals(5, service.uhfGetConfig().getStatus());
		}
		finally
		{
			prefs.edit().clear().commit();
			USPServiceDebug.read(prefs);
		}
	}
}
