/*
 * Receives the full market JSON fetched after a version check. It installs the JSON in the owning
 * MarketUrlHandler and overwrites market_url.json, so the next constructor load starts from the
 * new data.
 */
package oms.mmc.link;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.base.http.HttpCallback;

import java.io.File;
import java.io.FileWriter;

import oms.mmc.util.DebugConfig;

import org.json.JSONException;
import org.json.JSONObject;

final class MarketUrlSaveCallback implements HttpCallback<String> {

	final MarketUrlHandler owner;

	MarketUrlSaveCallback(MarketUrlHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(String data) {
		String json = (String) data;
		if (!TextUtils.isEmpty(json)) {
			Context context = owner.contextRef.get();
			if (context == null) {
				return;
			}

			try {
				// Memory is updated only if the body parses and has an int version. A bad body
				// returns before the file is touched, which leaves the old copy on disk.
				JSONObject object = new JSONObject(json);
				owner.version = object.getInt("version");
				owner.config = object;
			} catch (JSONException e) {
				DebugConfig.logError(e.getMessage(), e);
				return;
			}

			File dir = context.getDir("datas", Context.MODE_PRIVATE);
			final File file = new File(dir, "market_url.json");
			if (file.exists()) {
				file.delete();
			}

			FileWriter writer;
			try {
				writer = new FileWriter(file);
				writer.write(json);
				writer.close();
			} catch (Exception e) {
				DebugConfig.logError(e.getMessage(), e);
			}
		}
	}

}
