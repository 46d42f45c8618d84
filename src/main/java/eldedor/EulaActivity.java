/*
 * Records acceptance through AppData before opening the antivirus, so later starts can skip this
 * screen. Both buttons finish the activity, and decline leaves the stored value unchanged.
 */
package eldedor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evsatia.cleaner.antivirus.R;

/**
 * Shows the licence text. Accepting stores it and opens the antivirus; declining only closes.
 */
public class EulaActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eula);

		findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// AppData commits this synchronously, before the next screen starts.
				AppData.getInstance(EulaActivity.this).setEulaAccepted(true);
				startActivity(new Intent(EulaActivity.this, AntivirusActivity.class));
				finish();
			}
		});

		findViewById(R.id.decline).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
