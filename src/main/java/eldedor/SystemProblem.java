package eldedor;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileWriter;
import java.io.IOException;

/**
 * A problem in the system settings rather than in an app. These are warnings, not dangers.
 */
public abstract class SystemProblem implements IProblem {
	/**
	 * Written as "type" in the JSON, which the factory maps back to the subclass.
	 */
	private String _type;
	/**
	 * A string resource id, not the text; callers resolve it.
	 */
	private int _description;

	/**
	 * @param type the factory's key for this problem.
	 * @param description string resource with a one-line description.
	 */
	protected SystemProblem(String type, int description) {
		_type = type;
		_description = description;
	}

	public int getDescription() {
		return _description;
	}

	@Override
	public ProblemType getType() {
		return ProblemType.SystemProblem;
	}

	@Override
	public boolean isDangerous() {
		return false;
	}

	@Override
	public JSONObject buildJSONObject() throws JSONException {
		// Only the type is written, which is why loadFromJSON has nothing to read.
		return new JSONObject().put("type", _type);
	}

	/**
	 * A system problem has no fields beyond its type, which the factory already set.
	 */
	@Override
	public void loadFromJSON(JSONObject json) {
	}

	@Override
	public void writeToJSON(String name) {
		try (FileWriter writer = new FileWriter(name)) {
			writer.write(buildJSONObject().toString());
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		}
	}
}
