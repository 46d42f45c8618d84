/*
 * On each alarm, records when the next automatic run is due, maps the configured kill level to a
 * process-importance cutoff, gathers running processes with that cutoff and kills them, then
 * toasts the count KillProcess returns. NextRun is set first as now plus AUTO_KILL_FREQUENCY; a
 * frequency of 3600000 ms puts it one hour ahead.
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
import java.util.Date;

public class AlarmRece extends BroadcastReceiver
{
	private static ActivityManager mActivityManager;
	@Override
	public void onReceive(Context ctx, Intent intent)
	{
		BoosterLibrary.NextRun = new Date(System.currentTimeMillis() + DefaultSettings.AUTO_KILL_FREQUENCY);
		mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		int limit = 0;
		// Levels 1, 2 and 3 give the empty, background and foreground importance values; any other
		// level leaves limit at 0.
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
		ArrayList<ProcessDetails> listAppTmp = BoosterLibrary.GetRunningProcess(ctx, mActivityManager, limit, true);
		Toast.makeText(ctx, String.valueOf(BoosterLibrary.KillProcess(ctx, listAppTmp, mActivityManager)) + " Apps Killed", Toast.LENGTH_SHORT).show();
	}
}
