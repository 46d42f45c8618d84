/*
 * Robolectric tests of the cooler flow and of auto-kill. setUp fakes three running processes: one
 * of importance 500, one of 400 and this app's own. Only the first is installed as a package.
 * Timing tests advance the main looper with idle instead of sleeping. tearDown resets the static
 * DefaultSettings and the default time zone, which tests change and which would otherwise carry
 * into later tests.
 */
package com.evsatia.cleaner.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import com.evsatia.cleaner.antivirus.optimizer.BoosterLibrary;
import com.evsatia.cleaner.antivirus.optimizer.DefaultSettings;
import com.evsatia.cleaner.antivirus.optimizer.ProcessDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CoolerTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final TimeZone zone = TimeZone.getDefault();
	private ActivityManager activityManager;

	@Before
	public void setUp() {
		// Robolectric's MediaPlayer can prepare only sources it has media info for, and the scan
		// and cooling screens play these two sounds.
		Start.registerSounds(context);
		activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// The importances pick out the kill levels. Level 1 (500 and up) takes only the first
		// process and level 2 (400 and up) takes both. This app's own entry is always dropped by
		// GetRunningProcess.
		shadowOf(activityManager).setProcesses(Arrays.asList(process("com.example.empty", 500),
				process("com.example.background", 400), process(context.getPackageName(), 500)));
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.empty";
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	@After
	public void tearDown() {
		DefaultSettings.AUTO_KILL_LEVEL = 1;
		DefaultSettings.AUTO_KILL_FREQUENCY = 0;
		TimeZone.setDefault(zone);
	}

	private static ActivityManager.RunningAppProcessInfo process(String packageName, int importance) {
		// Every fake process has pid 1 and a pkgList holding only its own name, so each process
		// yields one entry.
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(packageName, 1, new String[] { packageName });
		info.importance = importance;
		return info;
	}

	private static void idle(long millis) {
		// Advances the main looper's clock and runs whatever falls due, so delayed posts fire
		// without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static Class<?> next(Activity activity) throws ClassNotFoundException {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Null when nothing was started. Each call takes the intent off the queue, so a second
		// call sees the next start.
		return intent == null ? null : Class.forName(intent.getComponent().getClassName());
	}

	@Test
	public void splashOpensMainWhenItsRingsEnd() throws Exception {
		long start = SystemClock.uptimeMillis();
		Activity splash = Robolectric.buildActivity(ActivityAnimationScan.class).setup().get();
		// Idles until 10 ms before the 6000 ms mark counted from the build. For example, if setup
		// took 30 ms, this idles 5960 ms, and the splash must not have moved on yet; the next 10
		// ms crosses the mark.
		idle(start + 5990 - SystemClock.uptimeMillis());
		assertNull(next(splash));
		idle(10);
		assertEquals(Main.class, next(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainButtonsOpenTheirScreensAndBackShowsRateDialog() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.cool_down).performClick();
		assertEquals(Animation.class, next(main));
		main.findViewById(R.id.antivirus).performClick();
		assertEquals(eldedor.SplashActivity.class, next(main));
		main.findViewById(R.id.how_it_works).performClick();
		assertEquals(Appintro.class, next(main));
		main.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRateUs);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void scanOpensResultsAfterEightSeconds() throws Exception {
		Activity scan = Robolectric.buildActivity(Animation.class).setup().get();
		idle(8000);
		assertEquals(ScanResult.class, next(scan));
	}

	@Test
	public void leavingScanOrCoolingEarlyStopsSoundAndOpensNothing() throws Exception {
		ActivityController<Animation> scan = Robolectric.buildActivity(Animation.class).setup();
		ActivityController<Applist> cooling = Robolectric.buildActivity(Applist.class).setup();
		scan.get().onBackPressed();
		scan.pause().stop().destroy();
		cooling.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(scan.get().mp).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(cooling.get().mp).getState());
		// 8000 ms covers both screens' delays, so a post left behind by a destroyed screen would
		// have started something.
		idle(8000);
		assertNull(next(scan.get()));
		assertNull(next(cooling.get()));
	}

	@Test
	public void scanOpensAlreadyCooledWhenCooledAMinuteAgoAcrossAnHour() throws Exception {
		// A zone in which it is now five seconds past the hour, so a minute ago was the hour before.
		long now = System.currentTimeMillis();
		// Worked example: if now is 47 min 12 s past a UTC hour, the offset is 5000 − 2832000 =
		// −2827000 ms, so local time reads 5 s past an hour.
		TimeZone.setDefault(new SimpleTimeZone((int) (5000 - now % 3600000), "test"));
		context.getSharedPreferences("CoolerPrefs", Context.MODE_PRIVATE).edit()
				.putString("Time", new SimpleDateFormat("yyyyMMddHHmm").format(new Date(now - 60000))).commit();
		Activity scan = Robolectric.buildActivity(Animation.class).setup().get();
		idle(8000);
		assertEquals(AlreadyCooledActivity.class, next(scan));
	}

	@Test
	public void scanResultListsRunningAppsAndCoolKillsThem() throws Exception {
		Activity results = Robolectric.buildActivity(ScanResult.class).setup().get();
		ListView list = (ListView) results.findViewById(R.id.list);
		// Two rows: this app's process is dropped, and limit 0 keeps both the 500 and the 400
		// entries, in process order.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("com.example.empty", ((ProcessDetails) list.getAdapter().getItem(0)).getLabel());
		results.findViewById(R.id.cool).performClick();
		// The shadow remembers the last package passed to killBackgroundProcesses, so seeing the
		// second entry shows the kill reached the end of the list.
		assertEquals("com.example.background", shadowOf(activityManager).getBackgroundPackage());
		assertEquals(Applist.class, next(results));
		assertTrue(results.isFinishing());
	}

	@Test
	public void coolingStoresTimeAndReturnsToMain() throws Exception {
		Activity cooling = Robolectric.buildActivity(Applist.class).setup().get();
		idle(4000);
		assertEquals(CooledActivity.class, next(cooling));
		// Only the first eight characters, yyyyMMdd, are compared, so the hour in which the
		// cooling ran does not matter.
		assertTrue(context.getSharedPreferences("CoolerPrefs", Context.MODE_PRIVATE).getString("Time", "").startsWith(
				new SimpleDateFormat("yyyyMMddHH").format(new Date()).substring(0, 8)));
		Activity cooled = Robolectric.buildActivity(CooledActivity.class).setup().get();
		idle(2000);
		assertEquals(Main.class, next(cooled));
	}

	@Test
	public void alreadyCooledButtonsReturnToMain() throws Exception {
		// Each button gets a fresh screen, since the clicked one is already finishing.
		for (int button : new int[] { R.id.done_lay, R.id.exit_lay }) {
			Activity done = Robolectric.buildActivity(AlreadyCooledActivity.class).setup().get();
			done.findViewById(button).performClick();
			assertEquals(Main.class, next(done));
			assertTrue(done.isFinishing());
		}
	}

	@Test
	public void introNextWalksBothPagesThenEnds() {
		Appintro intro = Robolectric.buildActivity(Appintro.class).setup().get();
		intro.findViewById(R.id.n1).performClick();
		// Runs the pending fragment transaction. Page one's button is then gone, which shows that
		// page two replaced it.
		idle(0);
		assertNull(intro.findViewById(R.id.n1));
		intro.findViewById(R.id.n2).performClick();
		assertTrue(intro.isFinishing());
	}

	@Test
	public void rateDialogQuitsOrOpensStorePage() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_quit).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(main.isFinishing());

		main = Robolectric.buildActivity(Main.class).setup().get();
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(context.getString(R.string.apps_url)), rate.getData());
		assertTrue(main.isFinishing());
	}

	@Test
	public void screenOffKillsByLevelOnlyWithoutFrequency() {
		Robolectric.buildActivity(Main.class).setup();
		// Only Main's receiver, registered in code, hears this broadcast, and it is handled when
		// the looper idles.
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		// Level 1 means importance 500 and up, so only com.example.empty is counted; level 2 adds
		// the 400 process, giving 2.
		assertEquals("1 Apps Killed", ShadowToast.getTextOfLatestToast());
		DefaultSettings.AUTO_KILL_LEVEL = 2;
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		assertEquals("2 Apps Killed", ShadowToast.getTextOfLatestToast());
		DefaultSettings.AUTO_KILL_FREQUENCY = 60000;
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		// With a frequency set, screen-off shows no third toast, so the count stays at the two
		// shown before.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void mainSetsKillingAlarmOnlyWithFrequency() throws Exception {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		Robolectric.buildActivity(Main.class).setup();
		// The first Main, with frequency 0, schedules nothing.
		assertNull(alarms.getNextScheduledAlarm());
		DefaultSettings.AUTO_KILL_FREQUENCY = 60000;
		Robolectric.buildActivity(Main.class).setup();
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(60000, alarm.getIntervalMs());
		// Fires the alarm's broadcast by hand instead of waiting a minute; at level 1 only the 500
		// process is killed.
		alarm.operation.send();
		idle(0);
		assertEquals("1 Apps Killed", ShadowToast.getTextOfLatestToast());
		assertEquals("com.example.empty", shadowOf(activityManager).getBackgroundPackage());
		// Level 3 means importance 100 and up, so both fake processes are killed this time.
		DefaultSettings.AUTO_KILL_LEVEL = 3;
		alarm.operation.send();
		idle(0);
		assertEquals("2 Apps Killed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void runningProcessesKeepImportanceLimitAndSkipThisApp() {
		ArrayList<ProcessDetails> all = BoosterLibrary.GetRunningProcess(context, activityManager, 0, true);
		assertEquals(2, all.size());
		// Limit 500 keeps only the 500 process, and selected false makes KillProcess skip it and
		// return 0. The list built with true kills both.
		ArrayList<ProcessDetails> empty = BoosterLibrary.GetRunningProcess(context, activityManager, 500, false);
		assertEquals(1, empty.size());
		assertEquals("com.example.empty", empty.get(0).getPackageName());
		assertEquals(0, BoosterLibrary.KillProcess(context, empty, activityManager));
		assertEquals(2, BoosterLibrary.KillProcess(context, all, activityManager));
	}
}
