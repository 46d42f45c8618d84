/*
 * Callback with no arguments, invoked when an observed set changes.
 */
package eldedor;

public interface IDataSetChangesListener {
	public void onSetChanged();
}
