/*
 * Confirmation screen opened by Applist. It tints the header from the saved color and, after 1
 * second, flips the image in two chained halves, the same way AlreadyCooledActivity does. After 2
 * seconds a second runnable opens Main and finishes the activity, whatever state the flip is in.
 */
package com.evsatia.cleaner.antivirus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CooledActivity extends Activity implements AnimationListener {

	private Animation animation1, animation2;
	private boolean isBackOfCardShowing = true;
	SharedPreferences prefs;
	String Color;
	RelativeLayout done;

	/**
	 * Matches one of six color names. Any other value leaves the background unchanged, and a null
	 * Color throws from equals.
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
		setContentView(R.layout.activity_cooled);
		prefs = getSharedPreferences("CoolerPrefs", MODE_PRIVATE);
		// Falls back to blue when no color has been saved.
		Color = prefs.getString("Color", "blue");
		done = (RelativeLayout) findViewById(R.id.done);
		setColor(done, Color);
		animation1 = AnimationUtils.loadAnimation(this, R.anim.to_middle);
		animation1.setAnimationListener(this);
		animation2 = AnimationUtils.loadAnimation(this, R.anim.from_middle);
		animation2.setAnimationListener(this);

		// The two runnables are timed from onCreate independently. The flip starts at 1000 ms and
		// Main opens at 2000 ms.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				((ImageView) findViewById(R.id.imageView1)).clearAnimation();
				((ImageView) findViewById(R.id.imageView1)).setAnimation(animation1);
				((ImageView) findViewById(R.id.imageView1)).startAnimation(animation1);

			}
		}, 1000);

        // The flip has 1000 ms before this runs. If to_middle and from_middle together last
        // longer, the screen finishes partway through the flip.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent i = new Intent(CooledActivity.this, Main.class);
                startActivity(i);
                finish();
            }
        }, 2000);

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// animation1 ending swaps the image and starts animation2. animation2 ending only toggles
		// the flag.
		if (animation == animation1) {
			if (isBackOfCardShowing) {
				((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.done2);
			} else {
				((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.done2);
			}
			((ImageView) findViewById(R.id.imageView1)).clearAnimation();
			((ImageView) findViewById(R.id.imageView1)).setAnimation(animation2);
			((ImageView) findViewById(R.id.imageView1)).startAnimation(animation2);
		} else {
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
