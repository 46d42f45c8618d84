/*
 * Callback with no arguments, invoked once an action completes.
 */
package eldedor;

public interface IOnActionFinished {
	void onFinished();
}
