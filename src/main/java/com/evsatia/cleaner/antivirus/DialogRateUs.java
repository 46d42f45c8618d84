/*
 * A rating dialog with two buttons, each of which dismisses it and finishes the owning activity.
 * The rate button first opens the URL from R.string.apps_url with ACTION_VIEW. init applies two
 * Roboto typefaces to text views in the dialog's layout, so it depends on setContentView having
 * run first.
 */
package com.evsatia.cleaner.antivirus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DialogRateUs extends AlertDialog implements
		android.view.View.OnClickListener {

	public Activity activity;
	public Button Quit , RateUs;

	public DialogRateUs(Activity a) {
		super(a);
		this.activity = a;
	}

	TextView txt_call_flash_intensity,txt_call_on_length;

	void init(){
		Typeface type1 = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Bold.ttf");
		Typeface type2 = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");

		txt_call_flash_intensity = (TextView)findViewById(R.id.txt_call_flash_intensity);
		txt_call_on_length = (TextView)findViewById(R.id.txt_call_on_length);

		txt_call_flash_intensity.setTypeface(type1);
		txt_call_on_length.setTypeface(type2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_rate);

		// Must follow setContentView, because findViewById searches the inflated dialog layout and
		// would return null before it.
		init();

		Quit = (Button) findViewById(R.id.btn_quit);
		RateUs = (Button) findViewById(R.id.btn_rate);
		Quit.setOnClickListener(this);
		RateUs.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_rate:

			dismiss();

			// ACTION_VIEW lets the system choose an app for the URL. If no app can handle it,
			// startActivity throws ActivityNotFoundException.
			String url = activity.getString(R.string.apps_url);

			Intent rate = new Intent(Intent.ACTION_VIEW);
			rate.setData(Uri.parse(url));
			activity.startActivity(rate);
			// Finishing the owner after launching the page closes that activity behind it.
			activity.finish();

			break;
		case R.id.btn_quit:
			dismiss();
			activity.finish();
			break;
		default:
			break;
		}
	}
}
