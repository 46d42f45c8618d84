/*
 * Lists the running apps of every importance, each one preselected. The cool button kills every
 * selected one, opens the cooling screen and finishes, so back does not return here.
 */
package com.evsatia.cleaner.antivirus;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.evsatia.cleaner.antivirus.optimizer.BoosterLibrary;
import com.evsatia.cleaner.antivirus.optimizer.ProcessDetails;
import com.evsatia.cleaner.antivirus.optimizer.ProcessListAdapters;

import java.util.ArrayList;

/**
 * Lists the running apps that the scan found; the cool button kills them and starts the cooling.
 */
public class ScanResult extends AppCompatActivity {

	ActivityManager activityManager;
	ArrayList<ProcessDetails> processes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_result);

		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Limit 0 keeps every importance and true marks each entry selected, so the cool button
		// kills all listed packages; this app is never among them, because GetRunningProcess
		// leaves it out.
		processes = BoosterLibrary.GetRunningProcess(this, activityManager, 0, true);
		((ListView) findViewById(R.id.list)).setAdapter(new ProcessListAdapters.ProcessListAdapter(this, processes));

		findViewById(R.id.cool).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Works on the list built in onCreate, not on a fresh scan, and kills before the
				// next screen starts.
				BoosterLibrary.KillProcess(ScanResult.this, processes, activityManager);
				startActivity(new Intent(ScanResult.this, Applist.class));
				finish();
			}
		});
	}
}
