package eldedor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one store of settings; the EULA acceptance is kept in SharedPreferences, so it
 * survives a restart.
 */
public class AppData {
	private static final String PREFS_NAME = "AppData";
	private static final String EULA_ACCEPTED = "eulaAccepted";
	private static AppData _instance = null;

	private SharedPreferences _prefs;

	private AppData(Context context) {
		_prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized AppData getInstance(Context context) {
		// Keeps the application context, so the static instance holds no activity passed in.
		if (_instance == null)
			_instance = new AppData(context.getApplicationContext());
		return _instance;
	}

	public boolean getEulaAccepted() {
		return _prefs.getBoolean(EULA_ACCEPTED, false);
	}

	public void setEulaAccepted(boolean accepted) {
		// commit writes synchronously, so the value is stored before the next screen reads it.
		_prefs.edit().putBoolean(EULA_ACCEPTED, accepted).commit();
	}
}
