/*
 * Handles the reply to the version check. Any non-empty reply stamps last_sync. When its T_version
 * is higher than the handler's version, the JSON at T_url is downloaded and handed to
 * MarketUrlSaveCallback.
 */
package oms.mmc.link;

import android.text.TextUtils;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.util.DebugConfig;

import org.json.JSONException;
import org.json.JSONObject;

final class VersionSyncCallback implements HttpCallback<String> {

	final MarketUrlHandler owner;

	VersionSyncCallback(MarketUrlHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(String data) {
		String json = (String) data;
		if (!TextUtils.isEmpty(json)) {
			// The stamp is written before parsing, so even a malformed reply delays the next check
			// by a day.
			owner.prefs.edit().putLong("last_sync", System.currentTimeMillis()).apply();

			try {
				JSONObject object = new JSONObject(json);
				int version = object.getInt("T_version");
				String jsonUrl = object.getString("T_url");
				// An equal or lower version does nothing. For example, local version 3 with
				// T_version 4 starts the download, provided the context is still alive.
				if (version > owner.version) {
					MarketUrlHandler handler = owner;
					if (handler.contextRef.get() != null) {
						HttpRequest.Builder builder = new HttpRequest.Builder(jsonUrl).setRetryPolicy(7000, 2);
						builder.method = 0;
						HttpRequest request = builder.build();
						VolleyHttpClient.getInstance(handler.contextRef.get()).sendRequest(request,
								new MarketUrlSaveCallback(handler));
					}
				}
			} catch (JSONException e) {
				DebugConfig.logError(e.getMessage(), e);
			}
		}
	}

}
