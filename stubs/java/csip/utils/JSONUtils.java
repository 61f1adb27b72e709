/*
 * Indexes JSON entries by "name", skipping unnamed ones, a later duplicate replacing the earlier,
 * and builds name/value entries with optional description and unit.
 */
package csip.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Stand-in for the service framework's JSON helpers. The JSON of this library is a list of entries
 * {"name": ..., "value": ...[, "description": ..., "unit": ...]}.
 */
public class JSONUtils {

    public static Map<String, JSONObject> preprocess(JSONArray array) throws JSONException {
        Map<String, JSONObject> ret_val = new LinkedHashMap<>();
        if (null != array) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                if (entry.has("name")) {
                    ret_val.put(entry.getString("name"), entry);
                }
            }
        }
        return ret_val;
    }

    public static JSONArray getJSONArrayParam(Map<String, JSONObject> map, String name) throws JSONException {
        return map.containsKey(name) ? map.get(name).getJSONArray("value") : null;
    }

    public static JSONObject data(String name, Object value, String description, String unit) throws JSONException {
        return dataDesc(name, value, description).put("unit", unit);
    }

    public static JSONObject dataDesc(String name, Object value, String description) throws JSONException {
        return data(name, value).put("description", description);
    }

    public static JSONObject data(String name, Object value) throws JSONException {
        return new JSONObject().put("name", name).put("value", value);
    }
}
