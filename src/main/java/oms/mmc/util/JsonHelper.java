/*
 * Parses a string into a JSONObject and returns an empty object instead of throwing JSONException,
 * so callers can read fields without a try.
 */
package oms.mmc.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

	public static JSONObject parseJsonObject(String response) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);
		} catch (JSONException e) {
			jsonObject = new JSONObject();
		}
		return jsonObject;
	}

}
