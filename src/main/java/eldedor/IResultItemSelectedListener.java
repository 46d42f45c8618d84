/*
 * Callback handed the IProblem of the selected result item.
 */
package eldedor;

public interface IResultItemSelectedListener {
	void onItemSelected(IProblem problem);
}
