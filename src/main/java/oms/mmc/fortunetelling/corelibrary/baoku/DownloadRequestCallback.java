/*
 * Handles the server's reply to a download-URL request made by BaoKuDownloader.requestDownload. On
 * result code 1 it parses the JSON data, shows any score cost, caches the raw data under the given
 * preferences key and starts the download service. Code -41 shows its own error toast, and every
 * other code shows a generic one.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

import android.widget.Toast;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import com.velviria.core.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class DownloadRequestCallback implements ResultCallback {
    final BaoKuDownloader downloader;
    /**
     * Key of the form "package#versionCode" under which the reply is cached.
     */
    final String prefsKey;
    final String title;
    final String name;

    DownloadRequestCallback(BaoKuDownloader downloader, String prefsKey, String title, String name) {
        this.downloader = downloader;
        this.prefsKey = prefsKey;
        this.title = title;
        this.name = name;
    }

    @Override
    public final void onResult(Object object) {
        ApiResult apiResult = (ApiResult) object;
        if (Logger.enabled) {
            Logger.log("Lingji", "请求的下载地址:" + apiResult.toString());
        }
        if (apiResult.getCode() == 1) {
            try {
                String data = apiResult.getData();
                JSONObject download = new JSONObject(data);
                // Read before caching, so a reply without a url throws here and is neither cached
                // nor downloaded.
                String url = download.getString("url");

                try {
                    // costscore is optional: a missing or non-integer value is ignored, and 0
                    // shows no toast.
                    int costscore = download.getInt("costscore");
                    if (costscore != 0) {
                        String toast = downloader.context.getString(R.string.lingji_score_cost, costscore);
                        Toast.makeText(downloader.context, toast, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }

                // commit writes synchronously, so the reply is stored before the download service
                // is started.
                downloader.preferences.edit().putString(prefsKey, data).commit();
                downloader.startDownloadService(url, title, name);
            } catch (JSONException e) {
                DebugConfig.logError(e.getMessage(), e);
                Toast.makeText(downloader.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (apiResult.getCode() == -41) {
            Toast.makeText(downloader.context, R.string.lingji_baoku_jifen_error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(downloader.context, R.string.lignji_baoku_error_initdownload, Toast.LENGTH_SHORT).show();
        }
    }
}
