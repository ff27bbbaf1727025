/*
 * Parses the lamp-list HTTP response and, when its "version" differs from LampPrefs.getDbVersion,
 * saves each entry of the "content" array as a Lamp through LampRepository and then writes the new
 * version to default shared preferences under "lamp_db_version". A response whose version equals
 * the stored one is ignored. A JSONException is caught and printed. onFailure only builds an error
 * message.
 */
package oms.mmc.fortunetelling.qifumingdeng;

import android.preference.PreferenceManager;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.database.LampRepository;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LampListCallback implements HttpCallback {
    @Override
    public final void onSuccess(Object o) {
        JSONObject jsonObject;
        // The response object is cast to String, so the HTTP layer must deliver the body as text.
        String responses = (String) o;
        try {
            jsonObject = new JSONObject(responses);
            BaseLingJiApplication context = BaseLingJiApplication.getContext();
            if (!LampPrefs.getDbVersion(context).equals(jsonObject.optString("version"))) {
                JSONArray jsonArray;
                jsonArray = jsonObject.optJSONArray("content");

                // A missing "content" array stores no lamps.
                if (jsonArray == null) {
                    return;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws when an element is not an object, which ends the loop
                    // with the earlier lamps already saved.
                    JSONObject json = jsonArray.getJSONObject(i);
                    Lamp lamp = new Lamp();
                    lamp.setLampId(json.optString("lamp_id"));
                    lamp.setLampName(json.optString("name"));
                    lamp.setLampDesc(json.optString("profile"));
                    lamp.setLampDetail(json.optString("desc"));
                    lamp.setLampEffect(json.optString("effect"));
                    // optInt gives 0 for a missing or non-numeric key, so type, flag and sort
                    // default to 0.
                    lamp.setLampType(json.optInt("type"));
                    lamp.setLampImageUrl(json.optString("image"));
                    lamp.setLampThumbUrl(json.optString("thumb"));
                    lamp.setFlag(json.optInt("flag"));
                    lamp.setSort(json.optInt("sort"));
                    lamp.setPays(json.optJSONArray("pays").toString());
                    LampRepository.saveLamp(lamp);
                }
                // The new version is saved only after every lamp is stored; if parsing fails
                // partway, the old version stays and the next response brings the whole list again.
                PreferenceManager
                        .getDefaultSharedPreferences(context)
                        .edit()
                        .putString("lamp_db_version", jsonObject.optString("version"))
                        .apply();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(HttpError error) {
        new StringBuilder()
                .append("请求失败，错误：")
                .append(error.message);
    }

}
