/*
 * Shows a spinning fan for 4 seconds and loops a fan sound if the sound preference is on. Then it
 * opens CooledActivity, stores the current minute as Time in CoolerPrefs and finishes. Animation
 * reads that stamp to decide whether a recent cooling happened. onPause, onRestart and onDestroy
 * all end the screen or cancel the runnable, so leaving early writes no stamp.
 */
package com.evsatia.cleaner.antivirus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Applist extends AppCompatActivity {
	MediaPlayer mp;
	ImageView fan;
	boolean sound;
	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applist);
		fan = (ImageView) findViewById(R.id.fan);
		prefs = getSharedPreferences("CoolerPrefs", MODE_PRIVATE);
		editor = prefs.edit();
		

		android.view.animation.Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_around_center_point);
		fan.startAnimation(animation);
		
		sound = prefs.getBoolean("sound", true);
        // The player is created even when sound is off, because the runnable stops and releases
        // it, and onDestroy releases it.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.fan_sound);
        if (sound) {
            mp.setLooping(true);
	 		mp.start();
        }
		
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent mainIntent = new Intent(Applist.this, CooledActivity.class);
		  		startActivity(mainIntent);
		  		mp.stop();
		  		mp.release();
		  		
		  		// The yyyyMMddHHmm pattern must match the one Animation uses to parse Time.
		  		// Changing either pattern breaks that comparison.
		  		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
		  		String currentDateandTime = sdf.format(new Date());
		  		editor.putString("Time", currentDateandTime);
				// commit writes synchronously, so the stamp is stored before finish runs.
				editor.commit();
		  		
				finish();
			}
		}, 4000);
	}

	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	Handler handler = new Handler();

	/**
	 * Leaving the screen finishes it, which stops its sound, and CooledActivity does not open.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}

	protected void onRestart()
	{
		super.onRestart();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes the pending 4 second runnable, so it cannot open CooledActivity or
		// write the stamp after this point.
		handler.removeCallbacksAndMessages(null);
		mp.release();
	}
}
