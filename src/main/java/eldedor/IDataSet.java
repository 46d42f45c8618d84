/*
 * Contract for adding, removing and counting items, with the backing Set exposed.
 */
package eldedor;

import java.util.Collection;
import java.util.Set;

public interface IDataSet<T> {
	boolean addItem(T item);
	boolean addItems(Collection<? extends T> items);
	boolean removeItem(T item);
	int getItemCount();
	
	Set<T> getSet();
}
