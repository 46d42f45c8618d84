/*
 * Maps a type string to a new IProblem: "app", "usb" and "unknownApp" give the three known kinds,
 * and any other string throws IllegalArgumentException.
 */
package eldedor;

public class ProblemFactory implements IFactory<IProblem> {

	@Override
	public IProblem createInstance(String type) throws IllegalArgumentException {
		IProblem ret;
		switch(type)
		{
		case "app":
			ret = new AppProblem();
			break;
		case "usb":
			ret = new DebugUSBEnabledProblem();
			break;
		case "unknownApp":
			ret = new UnknownAppEnabledProblem();
			break;
		default:
			throw new IllegalArgumentException("Unknown node type creating IProblem");
		}
		return ret;
	}
}
