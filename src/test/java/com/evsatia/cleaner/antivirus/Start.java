package com.evsatia.cleaner.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The app's start on this machine, with Robolectric as the Android host: it launches the launcher
 * activity as Android's launcher would, lets the splash run and prints the screen it reaches.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * The host's part: Robolectric plays only the sounds it has been told of.
	 */
	public static void registerSounds(Context context) {
		// The shadow player has data only for sources it has been told of.
		for (int sound : new int[] { R.raw.scanning_sound, R.raw.fan_sound }) {
			Uri uri = Uri.parse("android.resource://com.evsatia.cleaner.antivirus/" + sound);
			// MediaInfo(500, 0): each sound lasts 500 ms and is ready at once.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(500, 0));
		}
	}

	static Activity launch(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException when the intent names a class that is not an
		// activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		registerSounds(context);
		// The launch intent resolves to the launcher activity, as Android's launcher would open
		// it.
		Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		System.out.println("Launched: " + splash.getClass().getName());
		// Six seconds lets the splash reach its 6000 ms hand-over.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		Activity screen = launch(shadowOf(splash).getNextStartedActivity());
		System.out.println("Screen reached: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Only text views that are shown get printed.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		}
		// Walks the view tree depth first, in child order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
