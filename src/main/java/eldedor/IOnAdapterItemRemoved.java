/*
 * Callback that receives the item an adapter has just removed.
 */
package eldedor;

public interface IOnAdapterItemRemoved<T> {
	public void onItemRemoved(T item);
}
