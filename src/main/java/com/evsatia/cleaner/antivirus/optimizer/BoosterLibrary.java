package com.evsatia.cleaner.antivirus.optimizer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Finds the running apps and kills them.
 */
public class BoosterLibrary
{
	// When the alarm receiver expects to run next.
	public static Date NextRun;

	/**
	 * Lists the packages of the running processes whose importance is at least limit, one entry
	 * per package and never this app itself, each picked for killing when selected is true.
	 */
	public static ArrayList<ProcessDetails> GetRunningProcess(Context context, ActivityManager activityManager, int limit, boolean selected)
	{
		ArrayList<ProcessDetails> ret = new ArrayList<ProcessDetails>();
		HashSet<String> seen = new HashSet<String>();
		// Seeding the set with this app's package keeps it out of the list.
		seen.add(context.getPackageName());
		PackageManager pm = context.getPackageManager();
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		// The system may return null here; the list is then empty.
		if (processes == null)
			return ret;
		for (ActivityManager.RunningAppProcessInfo process : processes)
		{
			// Larger importance numbers are less important, so limit 400 keeps 400 and up, e.g.
			// 500, and drops 100.
			if (process.importance < limit)
				continue;
			for (String packageName : process.pkgList)
			{
				// A package shared by several processes is listed once, under the first process
				// that passes the limit.
				if (!seen.add(packageName))
					continue;
				String label = packageName;
				Drawable icon = null;
				try
				{
					ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
					CharSequence name = pm.getApplicationLabel(info);
					if (name != null && name.length() > 0)
						label = name.toString();
					if (info.icon != 0)
						icon = pm.getApplicationIcon(info);
				}
				catch (PackageManager.NameNotFoundException e)
				{
					// Not an installed package: it keeps its package name and no icon.
				}
				// The label falls back to the package name when the app has none.
				ret.add(new ProcessDetails(packageName, label, icon, selected));
			}
		}
		return ret;
	}

	/**
	 * Kills the background processes of each selected entry and returns how many were killed.
	 */
	public static int KillProcess(Context context, ArrayList<ProcessDetails> list, ActivityManager activityManager)
	{
		int killed = 0;
		for (ProcessDetails details : list)
		{
			if (!details.getSelected())
				continue;
			// killBackgroundProcesses takes a package name and leaves foreground processes alone;
			// killed counts calls, not processes that died.
			activityManager.killBackgroundProcesses(details.getPackageName());
			killed++;
		}
		return killed;
	}
}
