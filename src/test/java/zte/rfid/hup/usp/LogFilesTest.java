/*
 * Shows that the debug and info log files appear only after both preference flags are set and the
 * service is created again. Debug receives method traces and socket writes, while info receives
 * only method traces.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import zte.rfid.hup.usp.print.USPServiceDebug;
import zte.rfid.hup.usp.print.USPServiceFile;

/**
 * The debug and info log files, written only when the preferences turn them on.
 */
public class LogFilesTest extends USPServiceTestBase
{
	private static String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void preferencesTurnTheLogFilesOnAndOff() throws Exception
	{
		File debug = new File(USPServiceFile.strFileDir, USPServiceFile.strPreFileName + "uspdebug.txt");
		File info = new File(USPServiceFile.strFileDir, USPServiceFile.strPreFileName + "uspinfo.txt");
		// Removes files left by earlier runs so that the existence checks reflect this test alone.
		debug.delete();
		info.delete();
		daemon.answer(0xe400, 0x09, 0, frame(0xe401, 0x0a, 0, 0, 0, 0, 1));
		daemon.answer(0xe400, 0x0b, 0, frame(0xe401, 0x0c, 0, 0, 0, 0, 1));

		// With the flags still off, a full power-on call must leave no log file behind.
		service.uhfPowerOn();
		assertFalse(debug.exists());
		assertFalse(info.exists());

		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
				USPServiceDebug.USPServiceSPFName, Context.MODE_PRIVATE);
		prefs.edit().putBoolean(USPServiceDebug.USPServiceSPFDebugKey, true)
				.putBoolean(USPServiceDebug.USPServiceSPFInfoKey, true).commit();
		try
		{
			// A fresh service is created after the flags are committed, so it starts with logging
			// on.
			controller.unbind().destroy();
			startService();
			service.uhfPowerOff();
			controller.unbind().destroy();

			assertTrue(read(debug).contains("(uhfPowerOff) running"));
			// "type = 11" is the power-off request type 0x0b written in decimal.
			assertTrue(read(debug).contains("(sockWriteMsg) type = 11"));
			assertTrue(read(info).contains("(uhfPowerOff) running"));
			assertFalse(read(info).contains("(sockWriteMsg) type = 11"));
		}
		finally
		{
			// Clears the flags and reloads them into USPServiceDebug, so later tests run with
			// logging off even when an assertion above failed.
			prefs.edit().clear().commit();
			USPServiceDebug.read(prefs);
		}
	}
}
