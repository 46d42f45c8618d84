/*
 * Reports a problem when the secure setting for installing apps from unknown sources reads 1; an
 * absent setting counts as 0, so no problem.
 */
package eldedor;

import android.content.Context;
import android.provider.Settings;

import com.evsatia.cleaner.antivirus.R;

/**
 * Apps from unknown sources may be installed.
 */
public class UnknownAppEnabledProblem extends SystemProblem {
	public UnknownAppEnabledProblem() {
		super("unknownApp", R.string.unknown_app_problem);
	}

	@Override
	public boolean problemExists(Context context) {
		return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
	}
}
