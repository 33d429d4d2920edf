/*
 * Runs shell commands as root through a su process and returns their text output. exec starts su
 * and drains stdout and stderr on two threads into shared fields. It then writes the command and
 * an exit line, and waits for both readers and the process. execAsyn runs exec on a new thread.
 * exec is synchronized, so calls on the single shared instance don't overwrite each other's output
 * fields.
 */
package zte.rfid.hup.usp;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;

public class Shell {
	private static Shell shell = null;
	
	private Shell() {
		
	}
	
	public static Shell getInstance() {
		if(shell == null) {
			shell = new Shell();
		}
		
		return shell;
		
	}
	
	private String responseOutput = "";
	private String responseError = "";
	
	private static final String TAG = "SHELL";
	
	/**
	 * The result of exec is discarded here; only the log shows the output.
	 */
	public void execAsyn(final String cmd) {
		new Thread() {
			public void run() {
				Shell.this.exec(cmd);
			}
		}.start();
	}
	
	// 以su执行命令，有错误输出时返回错误输出，否则返回标准输出
	public synchronized String exec(final String cmd) {
		try {
			responseOutput = "";
			responseError = "";
			Log.d(TAG, "cmd =" + cmd);
			Process p = Runtime.getRuntime().exec("su");
			
			final InputStream input = p.getInputStream();
			final InputStream error = p.getErrorStream();
			// Each reader counts down once, at end of stream or after an IO error, so await needs
			// both to finish.
			final CountDownLatch cdl = new CountDownLatch(2);
			
			// Stdout and stderr are read at the same time so neither pipe fills up and stalls su
			// while the other is being read.
			new Thread() {
				public void run() {
					responseOutput = "";
					BufferedReader reader = new BufferedReader(new InputStreamReader(input));
					String line = "";
					try {
						while ((line = reader.readLine()) != null) {
							// Empty lines are dropped and each kept line gets a newline, so lines
							// a, empty, b yield a and b each followed by a newline.
							if (line.length() <= 0) {
								continue;
							}
							
							responseOutput += line;
							responseOutput += "\n";
							Log.d(TAG, "output line=" + line);

						}
					} catch (IOException e) {
						e.printStackTrace();
						Log.d(TAG, e.getMessage());
					}
					Log.d(TAG, "output thread quit");
					cdl.countDown();
				}
			}.start();
			
			new Thread() {
				public void run() {

					responseError = "";
					BufferedReader reader = new BufferedReader(new InputStreamReader(error));
					String line = "";
					try {
						while ((line = reader.readLine()) != null) {
							if (line.length() <= 0) {
								continue;
							}

							responseError += line;
							responseError += "\n";
							Log.d(TAG, "error line=" + line);

						}
					} catch (IOException e) {
						e.printStackTrace();
						Log.d(TAG, e.getMessage());
					}
					Log.d(TAG, "error thread quit");
					cdl.countDown();
				}
			}.start();
			
			DataOutputStream output = new DataOutputStream(p.getOutputStream());
			output.writeBytes(cmd + "\n");
			output.flush();
			// The exit line ends the su shell after the command, closing its streams so both
			// readers finish.
			output.writeBytes("exit\n");
			output.flush();
			
			// Waits until both readers reach end of stream, then waits for the process to exit and
			// releases it with its streams.
			cdl.await();
			p.waitFor();
			p.destroy();
			
			Log.d(TAG, "main thread quit");


		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, e.getMessage());
		}
		
		// Non-empty stderr takes priority over stdout. After an exception, whatever the fields
		// hold at that point is returned, which is empty when su could not start.
		if(!"".equals(responseError)) {
			return responseError;
		}
		else {
			return responseOutput;
		}
		
	}

}
