/*
 * Turns numbered shop markers into ShopLinkSpan objects, using a JSON config of entries that each
 * hold a url and a market address. The constructor copies the bundled asset into private storage
 * once, guarded by the setup_9 preference, then loads that file into config and reads its version.
 * When last_sync is a day or more old, it asks the server for the current version.
 * VersionSyncCallback and MarketUrlSaveCallback may then replace config, version and the stored
 * file, and getUrlSpan reads whatever config holds at the time it is called.
 */
package oms.mmc.link;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarketUrlHandler extends UrlManager {

	/**
	 * Each use goes through get(). A null result makes the constructor skip the server check and
	 * makes getUrlSpan return null.
	 */
	WeakReference<Context> contextRef;
	SharedPreferences prefs;

	/**
	 * Stays null if reading or parsing fails. In that case getUrlSpan throws inside its try block
	 * and returns null.
	 */
	JSONObject config;
	/**
	 * Compared against the server's T_version. It stays 0 when config could not be read, so any
	 * positive server version starts a download.
	 */
	int version = 0;

	public MarketUrlHandler(Context context) {
		contextRef = new WeakReference<Context>(context);

		prefs = context.getSharedPreferences("url_manager_file", Context.MODE_PRIVATE);

		// The flag is set only after the copy succeeds, so a failed copy is tried again on the
		// next construction.
		boolean isNeedInitJson = prefs.getBoolean("setup_9", false);
		File dir = context.getDir("datas", Context.MODE_PRIVATE);
		final File file = new File(dir, "market_url.json");
		if (!isNeedInitJson) {
			if (file.exists()) {
				file.delete();
			}

			AssetManager am = context.getAssets();
			try {
				OutputStream output = new FileOutputStream(file);
				InputStream input = am.open("datas" + File.separator + "market_url.json");
				StringUtils.copyStream(input, output, 1024);
				prefs.edit().putBoolean("setup_9", true).apply();
			} catch (Exception e) {
				DebugConfig.logError(e.getMessage(), e);
			}
		}

		// first load json
		try {
			String json = "";
			// Lines are joined without newlines before parsing, which JSON parsing tolerates.
			BufferedReader reader = new BufferedReader(new FileReader(file));
			String tempString = null;
			while ((tempString = reader.readLine()) != null) {
				json += tempString;
			}
			reader.close();
			config = new JSONObject(json);
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}

		if (config != null) {
			try {
				version = config.getInt("version");
			} catch (JSONException e) {
				DebugConfig.logError(e.getMessage(), e);
			}
		}

		// load version json
		long last = prefs.getLong("last_sync", 0);
		// 86400000 ms is 24 hours. Math.abs also starts a check when the stored time lies in the
		// future, for example after the clock was set back.
		if (Math.abs(System.currentTimeMillis() - last) >= 86400000L) {
			if (contextRef.get() == null) {
				return;
			}

			String url = ApiConfig.marketVersionUrl;

			HttpRequest.Builder builder = new HttpRequest.Builder(url).setRetryPolicy(7000, 2);
			builder.method = 0;
			HttpRequest request = builder.build();
			VolleyHttpClient.getInstance(contextRef.get()).sendRequest(request, new VersionSyncCallback(this));
		}
	}

	@Override
	public final String getShemeFlag() {
		return "T";
	}

	@Override
	public final Object getUrlSpan(String url, String toStringContent) {
		Object span = null;
		try {
			Context context = contextRef.get();
			if (context == null) {
				return null;
			}

			// The marker code is a 1-based index, so "3" selects datas[2]. A non-numeric or
			// out-of-range code throws here and the method returns null.
			int code = Integer.parseInt(url);

			JSONArray datas = config.getJSONArray("datas");
			JSONObject urlValue = datas.getJSONObject(code - 1);

			url = urlValue.getString("url");
			String marketUrl = urlValue.getString("market");
			String channel = ChannelUtils.getManifestMetaData(context, "MMC_MARKET_CHANNEL");
			if (channel != null) {
				// The channel is appended with '?' as the first query parameter.
				url = url + "?channel=" + channel;
			} else {
				DebugConfig.logHint("请在Manifest添加MMC_MARKET_CHANNEL");
			}
			span = new ShopLinkSpan(url, marketUrl, toStringContent, context);
		} catch (Exception e) {
			DebugConfig.logException(e.getMessage(), e);
		}

		return span;
	}
}
