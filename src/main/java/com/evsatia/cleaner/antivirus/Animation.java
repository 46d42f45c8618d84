/*
 * Runs the scanning screen. It tints the background, sweeps a scanner line up and down without
 * end, and loops a sound if the sound preference is on. After 8 seconds it reads the Time stamp in
 * CoolerPrefs and picks the next screen: ScanResult if the stamp is missing or more than 2 minutes
 * old, AlreadyCooledActivity otherwise. The handler field holds that pending runnable so onDestroy
 * can cancel it, and mp is shared by the runnable and onDestroy. onRestart finishes the activity,
 * so coming back to it closes it.
 */
package com.evsatia.cleaner.antivirus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Animation extends AppCompatActivity {
	
	String Color;
	boolean sound;
	MediaPlayer mp;
	android.view.animation.Animation anim1;
	SharedPreferences prefs;
	private void setColor(View v, String Color) {
		if (Color.equals("blue")) {
			v.setBackgroundResource(R.color.blue);
		}
		if (Color.equals("purple")) {
			v.setBackgroundResource(R.color.purple);
		}
		if (Color.equals("brown")) {
			v.setBackgroundResource(R.color.brown);
		}
		if (Color.equals("teal")) {
			v.setBackgroundResource(R.color.teal);
		}
		if (Color.equals("cyan")) {
			v.setBackgroundResource(R.color.cyan);
		}
		if (Color.equals("grey")) {
			v.setBackgroundResource(R.color.grey);
		}

	}

	InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_animation);

		prefs = getSharedPreferences("CoolerPrefs", MODE_PRIVATE);
		Color = prefs.getString("Color", "purple");
		// Read here and read again inside the runnable, so a stamp written during the 8 seconds
		// still counts.
		pretime = prefs.getString("Time", "100");

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		showInterstitial();

		scaning = (RelativeLayout) findViewById(R.id.scaning);
		scannerLine = (ImageView) findViewById(R.id.imgScan);
		setColor(scaning, Color);

		// Moves only vertically, from 100 above its layout position to 350 below it, a 450 unit
		// sweep.
		android.view.animation.Animation animation = new TranslateAnimation(
				0,0,-100,350);
		animation.setDuration(1000);
		animation.setFillAfter(true);
		// With REVERSE, each 1000 ms pass down is followed by a 1000 ms pass up, repeating without
		// end.
		animation.setRepeatCount(android.view.animation.Animation.INFINITE);
		animation.setRepeatMode(android.view.animation.Animation.REVERSE);

		scannerLine.startAnimation(animation);
		scannerLine.setVisibility(View.VISIBLE);

		sound = prefs.getBoolean("sound", true);
        // The player is created even when sound is off, because the delayed runnable stops and
        // releases it, and onDestroy releases it.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.scanning_sound);
        if (sound) {
            mp.setLooping(true);		
	 		mp.start();
        }

		
		// Posted on the handler field rather than a new Handler, so onDestroy can remove this
		// runnable.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
				String NowTime = sdf.format(new Date());

				pretime = prefs.getString("Time", "100");
				// Both stamps are read back as times, so the difference is in real minutes, also
				// across an hour: 12:59 to 13:00 is 1. The default "100" is no stamp and counts
				// as long ago.
				Date pre = sdf.parse(pretime, new ParsePosition(0));
				// Stamps have minute precision, so the difference is in whole minutes. A stamp 3
				// minutes old gives 3, which is more than 2, so ScanResult opens. One 2 minutes
				// old gives 2 and goes to AlreadyCooledActivity. A negative difference also takes
				// the else branch.
				if (pre == null || (sdf.parse(NowTime, new ParsePosition(0)).getTime() - pre.getTime()) / DateUtils.MINUTE_IN_MILLIS > 2) {
					Intent mainIntent = new Intent(Animation.this,
							ScanResult.class);
					startActivity(mainIntent);
					mp.stop();
					mp.release();
					finish();
				} else {
					Intent mainIntent = new Intent(Animation.this,
							AlreadyCooledActivity.class);
		  		startActivity(mainIntent);
		  		mp.stop();
		  		mp.release();
		  		mainIntent.putExtra("Done", true);
		  		finish();
				}


			}
		}, 8000);

	}

	String pretime;
	Handler handler = new Handler();
	private ImageView scannerLine;
	RelativeLayout scaning;

	/**
	 * Runs when the user returns after the activity was stopped. The screen closes instead of
	 * resuming the scan.
	 */
	protected void onRestart()
	{
	    super.onRestart();
        finish();
	}

	/**
	 * Leaving the scan before it ends stops its sound, and no next screen opens.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message on this handler.
		handler.removeCallbacksAndMessages(null);
		mp.release();
	}

	private void showInterstitial() {
		// Show the ad if it's ready
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
}
