/*
 * When the screen turns off, kills running processes up to the configured importance cutoff and
 * toasts how many were killed, but only while AUTO_KILL_FREQUENCY is 0; the level-to-cutoff
 * mapping matches AlarmRece.
 */
package com.evsatia.cleaner.antivirus.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evsatia.cleaner.antivirus.optimizer.BoosterLibrary;
import com.evsatia.cleaner.antivirus.optimizer.DefaultSettings;
import com.evsatia.cleaner.antivirus.optimizer.ProcessDetails;

import java.util.ArrayList;

public class ScreenOffRece extends BroadcastReceiver
{
	@Override
	public void onReceive(Context ctx, Intent intent)
	{
		int limit = 0;
		// Levels 1, 2 and 3 map to empty, background and foreground importance; other values keep
		// limit at 0.
		switch (DefaultSettings.AUTO_KILL_LEVEL)
		{
		case 1:
			limit = ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY;
			break;
		case 2:
			limit = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
			break;
		case 3:
			limit = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			break;
		}
		if (DefaultSettings.AUTO_KILL_FREQUENCY == 0)
		{
			// The activity manager is fetched only on this path, so nothing is queried when the
			// frequency is nonzero.
			ActivityManager mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
			ArrayList<ProcessDetails> listAppTmp = BoosterLibrary.GetRunningProcess(ctx, mActivityManager, limit, true);
			Toast.makeText(ctx, String.valueOf(BoosterLibrary.KillProcess(ctx, listAppTmp, mActivityManager)) + " Apps Killed", Toast.LENGTH_SHORT).show();
		}
	}
}
