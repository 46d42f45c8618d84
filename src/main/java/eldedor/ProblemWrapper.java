/*
 * Pairs an IProblem with a checked flag holding its selection state.
 */
package eldedor;

public class ProblemWrapper {
	public IProblem problem;
	public boolean checked;
}
