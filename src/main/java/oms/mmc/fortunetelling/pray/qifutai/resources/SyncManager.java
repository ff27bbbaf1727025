/*
 * Holds the three data versions and the listener that every callback and task in this package
 * reports to. It parses the server's reply formats and starts each background loader on a new
 * thread. Each parse method writes its version field as it parses, so any caller that compares
 * versions must parse first. The god and offering replies keep their version and data inside
 * content. Lamp replies have version at the top level and an array in content.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;

public final class SyncManager {
    /**
     * Each version field is set by the most recent parse of its kind and is read by the cache
     * tasks and loaders. Until the first parse each one stays at 1.
     */
    long gongPingVersion;
    long godVersion;
    long lampVersion;
    /**
     * Called from the loader threads and the save threads, as well as from the HTTP callbacks.
     */
    SyncListener listener;

    public SyncManager(SyncListener listener) {
        this.godVersion = 1;
        this.gongPingVersion = 1;
        this.lampVersion = 1;
        this.listener = listener;
    }

    final ApiResult parseGodResponse(String data) {
        ApiResult apiResult = new ApiResult();
        try {
            JSONObject obj = new JSONObject(new String(data.getBytes(), Charset.forName("UTF-8")));
            apiResult.setStatus(obj.optInt("status"));
            // Reading content as a string and parsing it again works whether the field holds a
            // nested object or JSON text. A missing version falls back to 1.
            JSONObject content = new JSONObject(obj.optString("content"));
            this.godVersion = content.optLong("version", 1);
            apiResult.setData(content.optString("data"));
        } catch (JSONException e) {
            // -50 replaces any status already read. If the failure came from the content,
            // godVersion keeps its earlier value.
            apiResult.setStatus(-50);
            e.printStackTrace();
        }
        return apiResult;
    }

    public final void syncGodData() {
        new Thread(new GodDataLoader(this)).start();
    }


    final ApiResult parseGongPingResponse(String data) {
        ApiResult apiResult = new ApiResult();
        try {
            JSONObject obj = new JSONObject(new String(data.getBytes(), Charset.forName("UTF-8")));
            apiResult.setStatus(obj.optInt("status"));
            JSONObject content = new JSONObject(obj.optString("content"));
            // The offering version defaults to 1 when content has no version field, just as the
            // god version does.
            this.gongPingVersion = content.optLong("version", 1);
            apiResult.setData(content.optString("data"));
        } catch (JSONException e) {
            // If content is not valid JSON, gongPingVersion keeps its previous value and the
            // status becomes -50.
            apiResult.setStatus(-50);
            e.printStackTrace();
        }
        return apiResult;
    }

    public final void syncGongPingData() {
        new Thread(new GongPingDataLoader(this)).start();
    }


    final ApiResult parseLampResponse(String data, boolean change) {
        ApiResult apiResult = new ApiResult();
        try {
            JSONObject obj = new JSONObject(new String(data.getBytes(), Charset.forName("UTF-8")));
            // Only the lamp cache task passes true, so the lamp loader and the user lamp save
            // compare against, or simply ignore, the version from the last network reply.
            if (change) {
                // The lamp version lives at the top level and defaults to 0, not 1 as the other
                // two do.
                this.lampVersion = Long.parseLong(obj.optString("version", "0"));
            }
            int status = Integer.parseInt(obj.optString("status"));
            // content must be a JSON array here, and its text becomes the result data. Anything
            // else throws JSONException and sets -50.
            apiResult.setData(obj.getJSONArray("content").toString());
            apiResult.setStatus(status);
        } catch (JSONException e) {
            apiResult.setStatus(-50);
            e.printStackTrace();
        }
        return apiResult;
    }

    public final void syncLampData() {
        new Thread(new LampDataLoader(this)).start();
    }
}
