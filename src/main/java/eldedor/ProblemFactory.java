package eldedor;

public class ProblemFactory implements IFactory<IProblem> {

	@Override
	public IProblem createInstance(String animId) throws IllegalArgumentException {
		IProblem ret;
		switch(animId)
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
