/*
 * Shows a done screen: tints the header from the saved color, then flips an image in two chained
 * halves. It also starts loading an interstitial ad. After one second a posted runnable starts
 * animation1. The activity listens to its own animations: when animation1 ends it swaps the image
 * and starts animation2, and when animation2 ends it toggles isBackOfCardShowing. Both done_lay
 * and exit_lay open Main and finish this activity.
 */
package com.evsatia.cleaner.antivirus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AlreadyCooledActivity extends Activity implements
		AnimationListener {

	private Animation animation1, animation2;
	/**
	 * Flipped once per completed flip, when animation2 ends.
	 */
	private boolean isBackOfCardShowing = true;
	SharedPreferences prefs;
	String Color;
	RelativeLayout done;
	LinearLayout done_lay,exit_lay;
	InterstitialAd mInterstitialAd;
	/**
	 * Compares against six fixed names. Each if is independent, but the names differ, so at most
	 * one sets the background. Any other value leaves the background as it is, and a null Color
	 * throws from equals.
	 */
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_already_cooled);
		prefs = getSharedPreferences("CoolerPrefs", MODE_PRIVATE);
		done = (RelativeLayout) findViewById(R.id.done);
		// Falls back to purple when no color has been saved.
		Color = prefs.getString("Color", "purple");
		setColor(done, Color);
		animation1 = AnimationUtils.loadAnimation(this, R.anim.to_middle);
		// Registering this activity as the listener on both animations makes onAnimationEnd the
		// step that chains the two halves.
		animation1.setAnimationListener(this);
		animation2 = AnimationUtils.loadAnimation(this, R.anim.from_middle);
		animation2.setAnimationListener(this);

		done_lay = (LinearLayout) findViewById(R.id.done_lay);
		exit_lay = (LinearLayout) findViewById(R.id.exit_lay);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}
		});

		// Both buttons behave the same way: they open Main and close this screen.
		done_lay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(AlreadyCooledActivity.this,Main.class);
				startActivity(i);
				finish();
			}
		});

		exit_lay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(AlreadyCooledActivity.this,Main.class);
				startActivity(i);
				finish();
			}
		});


		// After 1000 ms, clears any running animation on the image and starts the first half of
		// the flip.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				((ImageView) findViewById(R.id.imageView1)).clearAnimation();
				((ImageView) findViewById(R.id.imageView1)).setAnimation(animation1);
				((ImageView) findViewById(R.id.imageView1)).startAnimation(animation1);

			}
		}, 1000);

	}

	private void showInterstitial() {
		// Show the ad if it's ready
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Compares by identity to tell the two loaded Animation instances apart.
		if (animation == animation1) {
			// Both branches set done2, so the image shown after the first half is done2 either
			// way.
			if (isBackOfCardShowing) {
				((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.done2);
			} else {
				((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.done2);
			}
			((ImageView) findViewById(R.id.imageView1)).clearAnimation();
			((ImageView) findViewById(R.id.imageView1)).setAnimation(animation2);
			((ImageView) findViewById(R.id.imageView1)).startAnimation(animation2);
		} else {
			// Reached when animation2 ends.
			isBackOfCardShowing = !isBackOfCardShowing;
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
	

}
