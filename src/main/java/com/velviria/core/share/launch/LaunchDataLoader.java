package com.velviria.core.share.launch;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.velviria.core.log.Logger;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;

/**
 * 从服务器取某一类型的启动图数据，存进数据库，再下载图片，并记下加载时间
 */
public class LaunchDataLoader extends AsyncTask<Integer, Void, Boolean> {

	private final Context context;
	private final int launchType;

	public LaunchDataLoader(Context context, int launchType) {
		this.context = context.getApplicationContext();
		this.launchType = launchType;
	}

	@Override
	protected Boolean doInBackground(Integer... params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(ApiConfig.baseUrl + LaunchConstants.DATA_PATH + "?type=" + launchType)
					.openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				InputStream in = conn.getInputStream();
				try {
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
			JSONArray array = new JSONArray(out.toString("UTF-8"));
			List<LaunchData> list = new ArrayList<LaunchData>();
			String[] urls = new String[array.length()];
			for (int i = 0; i < array.length(); i++) {
				LaunchData data = LaunchData.parse(array.getJSONObject(i), launchType);
				list.add(data);
				urls[i] = data.imgUrl;
			}
			LaunchDataDao dao = new LaunchDataDao(context);
			dao.replace(launchType, list);
			dao.close();
			new ImageDownloader(context).downloadNow(urls);
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putLong(LaunchConstants.PREF_LOAD_TIME + launchType, System.currentTimeMillis() / 1000).commit();
			return true;
		} catch (Exception e) {
			Logger.log("LoadLocalNetData", "启动图数据加载失败 " + e);
			return false;
		}
	}
}
