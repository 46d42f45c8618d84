/*
 * Shows intro pages in the container view: switchFragment puts page 0 or 1 there, and any other
 * index finishes the activity.
 */
package com.evsatia.cleaner.antivirus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Intro pages: Intro1, then Intro2; moving past the last page ends the intro.
 */
public class Appintro extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appintro);
		// Skipped after a recreation, when the fragment manager restores the page that was
		// showing.
		if (savedInstanceState == null) {
			switchFragment(0);
		}
	}

	public void switchFragment(int index) {
		Fragment page;
		switch (index) {
		case 0:
			page = new Intro1();
			break;
		case 1:
			page = new Intro2();
			break;
		default:
			finish();
			return;
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
	}
}
