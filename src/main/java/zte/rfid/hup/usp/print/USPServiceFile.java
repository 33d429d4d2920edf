/*
 * Appends text to a per-kind file under external storage's rrd/debug folder; subclasses are
 * singletons that only set the name fragment and tip strings. Callers must call open() before
 * write() and close() when done, and write() silently ignores calls made without an open writer.
 */
package zte.rfid.hup.usp.print;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class USPServiceFile {
	
	public final static String strFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "rrd" + File.separator + "debug";
	
	/**
	 * Computed once at class load, so a process that runs past midnight keeps writing to the
	 * earlier day's file, named like "<yyyyMMdd>uspdebug.txt".
	 */
	public final static String strPreFileName = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
	
	private FileOutputStream fileOutputStream = null;
	
	private PrintWriter printWriter = null;
	
	protected String strFileContainName = "";
	
	protected String strOpenTip = "";
	
	protected String strWriteTip = "";
	
	protected String strCloseTip = "";
	
	public String getFileContainName() {
		return strFileContainName;
	}
	
	private String getFileName() {
		
		return strPreFileName + strFileContainName + ".txt";
	}
	
	public void open() {
		try {
			File fileDir = new File(strFileDir);
			if(!fileDir.exists()) {
				// If the folder can't be created, open returns quietly and later writes are
				// dropped.
				if(!fileDir.mkdirs()) {
					return;
				}
			}
			File filePath = new File(strFileDir + File.separator + getFileName());
			if(!filePath.exists()) {
				filePath.createNewFile();
			}
			fileOutputStream = new FileOutputStream(filePath, true);
			printWriter = new PrintWriter(fileOutputStream);
			// Logged after the writer is set, so for the debug file, when debug logging is on,
			// this message goes into the file just opened.
			USPServiceDebug.d(strOpenTip + strFileDir + File.separator + getFileName());
		} catch(Exception e) {
			try {
				if(fileOutputStream != null) {
					fileOutputStream.close();
					printWriter = null;
				}
				if(printWriter != null) {
					printWriter.close();
					printWriter = null;
				}
			} catch(Exception ignore) {
			}
		}
	}
	
	public void write(String strLog) {
		try {
			printWriter.write(strLog);
			printWriter.flush();
		} catch(Exception e) {
		}
	}
	
	public void close() {
		try {
			if(fileOutputStream != null) {
				fileOutputStream.close();
				fileOutputStream = null;
				// A second close finds both fields null and does nothing.
				printWriter = null;
			}
			if(printWriter != null) {
				printWriter.close();
				printWriter = null;
			}
		} catch(Exception e) {
		}
	}
	
}
