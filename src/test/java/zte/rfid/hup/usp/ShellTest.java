/*
 * Runs real shell commands through the Shell singleton: exec waits and returns the output, while
 * execAsyn returns at once.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * A shell command run as root, its output returned.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void execReturnsOutputOrErrors() throws Exception
	{
		// printf yields an empty middle line, which exec drops, so the result has two lines.
		assertEquals("hello\nworld\n", Shell.getInstance().exec("printf 'hello\\n\\nworld\\n'"));
		// The ls error text appears in the result, so error output is returned as well.
		assertTrue(Shell.getInstance().exec("echo ok; ls /no-such-dir").contains("/no-such-dir"));

		File done = new File(folder.getRoot(), "done");
		Shell.getInstance().execAsyn("touch " + done.getAbsolutePath());
		// Polls up to 100 times at 50 ms, about five seconds, for the background command to create
		// the file.
		for (int i = 0; i < 100 && !done.exists(); i++)
			Thread.sleep(50);
		assertTrue(done.exists());
	}
}
