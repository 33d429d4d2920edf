/*
 * Checks, under Robolectric, that an ACTION_BOOT_COMPLETED broadcast reaches the receiver
 * registered in the manifest, seen through the log line it writes.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The boot broadcast reaches the manifest's receiver, which logs it.
 */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest
{
	@Test
	public void bootBroadcastIsLogged()
	{
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Robolectric queues broadcast delivery on the main looper. Without idle() the receiver
		// has not run yet and the log check fails.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> "系统启动完毕".equals(log.msg)));
	}
}
