/*
 * Shows a splash layout, then a background thread waits three seconds and opens the main screen if
 * the EULA was accepted, or the EULA screen otherwise. The opening runs in finally, so an
 * interrupted sleep still proceeds. onPause finishes the activity, so once the user leaves the
 * splash isFinishing is true and the thread opens nothing.
 */
package eldedor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evsatia.cleaner.antivirus.R;

public class SplashActivity extends Activity { 
	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		
		setContentView(R.layout.splash); 
		
		final AppData appData = AppData.getInstance(this);
		
		// thread for displaying the SplashScreen 
		Thread splashThread = new Thread() { 
			@Override 
			public void run() { 
				try { 
					sleep(3000L); 
				} 
				catch(InterruptedException e) { 
					e.printStackTrace(); 
				 } 
				finally { 
					if (isFinishing()) {
						// The user has left the splash, so nothing opens.
					}
					else if (appData.getEulaAccepted()) {
						Intent mainActIntent = new Intent(SplashActivity.this, AntivirusActivity.class); 
						startActivity(mainActIntent); 
					}
					else {
						Intent eulaActIntent = new Intent(SplashActivity.this, EulaActivity.class);
						// No-history keeps the EULA screen off the back stack once the user leaves
						// it.
						eulaActIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						startActivity(eulaActIntent);						
					}
				}
			} 
		}; 
		
		splashThread.start(); 
	}
	
	

	 @Override 
	 protected void onPause() { 
	  super.onPause(); 
	   finish(); 
	 } 
	}
