/*
 * Converts JSON text into objects. fromJson and parseJsonArray map JSON onto any class through
 * Gson, while parseLamps fills Lamp fields by hand with org.json and keeps "pays" as raw JSON
 * text. Both list parsers catch JSONException, print its stack trace and return whatever they
 * built before the error, so bad input gives a short or empty list rather than an exception. The
 * lazily created singleton holds no state, since every parsing method is static.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.pray.qifutai.dao.Lamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private static JsonUtils instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static JsonUtils getInstance() {
        if (instance == null)
            instance = new JsonUtils();

        return instance;
    }

    /**
     * Builds a fresh Gson with default settings on every call.
     */
    public static <T> T fromJson(Class<T> type, String json) {
        return new GsonBuilder().create()
                .fromJson(json, type);

    }

    public static <T> List<T> parseJsonArray(Class<T> type, String array) {
        Gson gson = new GsonBuilder().create();

        List<T> list = new ArrayList<T>();
        try {
            JSONArray array2 = new JSONArray(array);
            // Each element must be a JSON object, or getJSONObject throws and the loop stops
            // there. For example, "[{...},{...},5]" yields a list of two items.
            for (int i = 0; i < array2.length(); i++) {
                JSONObject json = array2.getJSONObject(i);
                list.add(gson.fromJson(json.toString(), type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    public static List<Lamp> parseLamps(String jsonString) {
        List<Lamp> lamps = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(jsonString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                // optString returns an empty string for a missing key, so absent fields become ""
                // rather than null.
                Lamp jsonLamp = new Lamp();
                jsonLamp.setLamp_id(json.optString("lamp_id"));
                jsonLamp.setName(json.optString("name"));
                jsonLamp.setDesc(json.optString("desc"));
                jsonLamp.setEffect(json.optString("effect"));
                jsonLamp.setType(json.optString("type"));
                jsonLamp.setImage(json.optString("image"));
                jsonLamp.setThumb(json.optString("thumb"));
                jsonLamp.setFlag(json.optString("flag"));
                jsonLamp.setSort(json.optString("sort"));
                // getJSONArray throws JSONException when "pays" is missing or not an array, which
                // ends parsing like any other parse error.
                JSONArray jsonArray = json.getJSONArray("pays");
                jsonLamp.setPays(jsonArray.toString());
                lamps.add(jsonLamp);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lamps;
    }
}
