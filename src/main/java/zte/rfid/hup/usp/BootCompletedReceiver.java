/*
 * Logs one info line, tagged MainActivity, for each broadcast it receives and does nothing else.
 */
package zte.rfid.hup.usp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootCompletedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("MainActivity", "系统启动完毕");
	}

}
