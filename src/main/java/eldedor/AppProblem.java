/*
 * One installed app with the permissions it requests, each with a danger level of which only 1
 * counts. The app is dangerous when any level equals 1, and the problem exists while the package
 * manager can find the package. buildJSONObject writes type "app", the package name and the
 * permissions, and loadFromJSON reads the same keys back, so a written file rebuilds an equal
 * problem.
 */
package eldedor;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * An installed app and the permissions it asks for; it is dangerous when one of them is.
 */
public class AppProblem implements IProblem {
	private String _packageName;
	private Set<PermissionData> _permissions = new HashSet<PermissionData>();

	/**
	 * Empty problem for loadFromJSON to fill; the package name stays null until then.
	 */
	public AppProblem() {
	}

	public AppProblem(String packageName, Set<PermissionData> permissions) {
		_packageName = packageName;
		_permissions = permissions;
	}

	public String getPackageName() {
		return _packageName;
	}

	@Override
	public ProblemType getType() {
		return ProblemType.AppProblem;
	}

	@Override
	public boolean isDangerous() {
		for (PermissionData permission : _permissions) {
			if (permission.getDangerous() == 1)
				return true;
		}
		return false;
	}

	@Override
	public boolean problemExists(Context context) {
		try {
			context.getPackageManager().getPackageInfo(_packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public JSONObject buildJSONObject() throws JSONException {
		JSONArray permissions = new JSONArray();
		for (PermissionData permission : _permissions) {
			permissions.put(new JSONObject().put("name", permission.getPermissionName()).put("dangerous", permission.getDangerous()));
		}
		// The "type" value "app" is the key the factory turns back into an AppProblem when a file
		// is read.
		return new JSONObject().put("type", "app").put("packageName", _packageName).put("permissions", permissions);
	}

	@Override
	public void loadFromJSON(JSONObject json) {
		try {
			_packageName = json.getString("packageName");
			// A fresh set, so loading replaces the held permissions rather than adding to them.
			_permissions = new HashSet<PermissionData>();
			JSONArray permissions = json.getJSONArray("permissions");
			for (int i = 0; i < permissions.length(); i++) {
				JSONObject permission = permissions.getJSONObject(i);
				_permissions.add(new PermissionData(permission.getString("name"), permission.getInt("dangerous")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void writeToJSON(String name) {
		try (FileWriter writer = new FileWriter(name)) {
			writer.write(buildJSONObject().toString());
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		}
	}
}
