/*
 * Runs the whole scan synchronously in onCreate. It first runs the two system checks, then looks
 * at every installed package except this app, system apps and apps requesting no permission. Each
 * requested permission is marked 1 when the platform defines it as dangerous, and an app holding
 * one such permission becomes a row. System warnings come first in check order, then apps, and an
 * empty view shows when nothing was found.
 */
package eldedor;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evsatia.cleaner.antivirus.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks the device when it opens and lists each problem found: USB debugging, unknown sources
 * and installed apps that ask for a dangerous permission.
 */
public class AntivirusActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.antivirus);

		final PackageManager pm = getPackageManager();
		ArrayList<ResultsAdapterProblemItem> items = new ArrayList<ResultsAdapterProblemItem>();
		for (IProblem problem : new IProblem[] { new DebugUSBEnabledProblem(), new UnknownAppEnabledProblem() }) {
			if (problem.problemExists(this))
				items.add(new ResultsAdapterProblemItem(problem));
		}
		for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
			// A null applicationInfo counts as not a system app, so that package is still checked.
			if (info.packageName.equals(getPackageName()) || info.requestedPermissions == null
					|| (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0))
				continue;
			Set<PermissionData> permissions = new HashSet<PermissionData>();
			for (String name : info.requestedPermissions) {
				// Permissions the platform does not know get 0, since isDangerous returns false
				// when the lookup fails.
				permissions.add(new PermissionData(name, isDangerous(pm, name) ? 1 : 0));
			}
			AppProblem problem = new AppProblem(info.packageName, permissions);
			if (problem.isDangerous())
				items.add(new ResultsAdapterProblemItem(problem));
		}

		ListView results = (ListView) findViewById(R.id.results);
		results.setEmptyView(findViewById(R.id.empty));
		results.setAdapter(new ArrayAdapter<ResultsAdapterProblemItem>(this, android.R.layout.simple_list_item_1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				ResultsAdapterProblemItem item = getItem(position);
				// Rows are text only. App rows show the app label, or the package name when the
				// lookup fails. System rows pass the description resource id to setText(int),
				// which resolves it to the string.
				if (item.getType() == IResultsAdapterItem.ResultsAdapterItemType.AppMenace)
					row.setText(appName(pm, item.getAppProblem().getPackageName()));
				else
					row.setText(item.getSystemProblem().getDescription());
				return row;
			}
		});
	}

	private static boolean isDangerous(PackageManager pm, String permission) {
		try {
			PermissionInfo info = pm.getPermissionInfo(permission, 0);
			// Masking with PROTECTION_MASK_BASE drops the flag bits, so a dangerous permission
			// that carries extra flags still counts.
			return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private static CharSequence appName(PackageManager pm, String packageName) {
		try {
			return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
		} catch (PackageManager.NameNotFoundException e) {
			return packageName;
		}
	}
}
