/*
 * Callback that receives the AppProblem whose app was uninstalled.
 */
package eldedor;

public interface IOnAppEvent {
	void onAppUninstalled(AppProblem problem);
}
