package eldedor;

import android.content.Context;

/**
 * A detected problem that can be serialized, rated for danger and rechecked against the device.
 */
public interface IProblem extends IJSONSerializer{
	ProblemType getType();

	public enum ProblemType {
		AppProblem,
		SystemProblem
	}
	
	/**
	 * Return the danger level of the problem. true if it is "dangerous problem" and false if not.
	 * @return If problem is dangerous - true, else - false.
	*/
	boolean isDangerous();
	public boolean problemExists(Context context);
}
