/*
 * Routes service log messages to logcat and to dated files, gated by two flags loaded from shared
 * preferences. Debug lines go to the debug file and info lines go to both files, each prefixed
 * with the time of day.
 */
package zte.rfid.hup.usp.print;

import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class USPServiceDebug {
	
	public static final String USPServiceSPFName = "USPServiceLog";
	
	public static final String USPServiceSPFDebugKey = "USPServiceLogDebug";
	
	public static final String USPServiceSPFInfoKey = "USPServiceLogInfo";
	
	private static final String TAG = "USPService";
	
	/**
	 * Both flags start true, so everything is logged until read() replaces them.
	 */
	private static boolean blnDebugLog = true;
	
	private static boolean blnInfoLog = true;
	
	private static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
	
	public static void read(SharedPreferences sharedPreferences) {
		// A missing key reads as false, so after read() logging stays off unless the preference
		// was set.
		blnDebugLog = sharedPreferences.getBoolean(USPServiceSPFDebugKey, false);
		Log.d(TAG, "blnDebugLog=" + blnDebugLog);
		blnInfoLog = sharedPreferences.getBoolean(USPServiceSPFInfoKey, false);
		Log.d(TAG, "blnInfoLog=" + blnInfoLog);
	}
	
	public static boolean isDebugLog() {
		return blnDebugLog;
	}
	
	public static boolean isInfoLog() {
		return blnInfoLog;
	}
	
	public static void d(String log) {
		if(isDebugLog()) {
			Log.d(TAG, log);
			USPServiceDebugFile.getInstance().write(sdf.format(Calendar.getInstance().getTime()) + ": " + log + "\n");
		}
	}
	
	public static void i(String log) {
		// Passing through the debug path first means an info message also lands in the debug file
		// when that flag is on.
		d(log);
		if(isInfoLog()) {
			Log.i(TAG, log);
			USPServiceInfoFile.getInstance().write(sdf.format(Calendar.getInstance().getTime()) + ": " + log + "\n");
		}
	}
	
}
