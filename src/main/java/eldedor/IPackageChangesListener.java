/*
 * Callbacks handed the broadcast Intent when a package is added or removed.
 */
package eldedor;

import android.content.Intent;

public interface IPackageChangesListener {
	public void OnPackageAdded(Intent intent);
	public void OnPackageRemoved(Intent intent);
}
