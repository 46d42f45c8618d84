/*
 * Home screen whose three buttons start the scan animation, the antivirus splash and the intro.
 * While it lives it holds a screen-off receiver. When DefaultSettings.AUTO_KILL_FREQUENCY is
 * positive, it also sets a repeating alarm that broadcasts to AlarmRece. Back shows the rate
 * dialog instead of leaving.
 */
package com.evsatia.cleaner.antivirus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;

import com.evsatia.cleaner.antivirus.optimizer.DefaultSettings;
import com.evsatia.cleaner.antivirus.receiver.AlarmRece;
import com.evsatia.cleaner.antivirus.receiver.ScreenOffRece;

import eldedor.SplashActivity;

/**
 * Home screen. It opens the cooler scan, the antivirus and the intro, and keeps the auto-kill
 * receivers running while it lives.
 */
public class Main extends AppCompatActivity {

	/**
	 * Kept so onDestroy can unregister the same instance that onCreate registered.
	 */
	ScreenOffRece screenOffRece;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		findViewById(R.id.cool_down).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Main.this, Animation.class));
			}
		});

		findViewById(R.id.antivirus).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Main.this, SplashActivity.class));
			}
		});

		findViewById(R.id.how_it_works).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Main.this, Appintro.class));
			}
		});

		// Screen-off broadcasts reach only a receiver registered in code.
		screenOffRece = new ScreenOffRece();
		registerReceiver(screenOffRece, new IntentFilter(Intent.ACTION_SCREEN_OFF));

		// A period of 0 or less sets no alarm. With 60000, the first broadcast comes a minute from
		// now and then every minute, on wall-clock time; RTC does not wake a sleeping device.
		if (DefaultSettings.AUTO_KILL_FREQUENCY > 0) {
			PendingIntent alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmRece.class), 0);
			AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + DefaultSettings.AUTO_KILL_FREQUENCY,
					DefaultSettings.AUTO_KILL_FREQUENCY, alarm);
		}
	}

	@Override
	public void onBackPressed() {
		// Super is not called, so back never closes the screen by itself; leaving goes through the
		// dialog.
		new DialogRateUs(this).show();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(screenOffRece);
		super.onDestroy();
	}
}
