package eldedor;

import android.content.Context;
import android.provider.Settings;

import com.evsatia.cleaner.antivirus.R;

/**
 * USB debugging is on, so a connected computer can install and run code.
 */
public class DebugUSBEnabledProblem extends SystemProblem {
	public DebugUSBEnabledProblem() {
		super("usb", R.string.usb_problem);
	}

	@Override
	public boolean problemExists(Context context) {
		// A missing setting reads as 0, so only an explicit 1 counts as enabled.
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
	}
}
