/*
 * Contract for building, loading and writing an object's state as JSON.
 */
package eldedor;

import org.json.JSONException;
import org.json.JSONObject;

public interface IJSONSerializer {
	void writeToJSON(String name);
	void loadFromJSON(JSONObject json);
	JSONObject buildJSONObject() throws JSONException;
}
