/*
 * Handles the reply to the main-screen data request. It acts only when the API status is 1 and the
 * JSON content carries a version newer than the one given at construction. In that case it writes
 * the content to the app's private datas directory, points AppSettings at the new file, and
 * deletes the previous one. A JSON or write error is logged and leaves the stored settings
 * unchanged.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;

import com.velviria.base.http.HttpResponse;
import com.velviria.core.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;

import org.json.JSONObject;

/**
 * 查询主界面数据的回调
 */
public final class MainDataCallback extends NoopHttpCallback {
    final Context context;
    final int version;
    final AppSettings dataCache;

    public MainDataCallback(Context context, int version,
                            AppSettings dataCache) {
        super();
        this.context = context;
        this.version = version;
        this.dataCache = dataCache;
    }

    @Override
    public final void onSuccess(HttpResponse response) {
        // Response bytes are read as UTF-8, and the parsed status decides whether anything is
        // stored.
        String result = new String(response.data, Charset.forName("UTF-8"));
        Logger.info("Lingji", "result:" + result);
        ApiResult apiResult = ResponseParser.parseResult(result);
        if (apiResult.getStatus() == 1) { // 更新主界面数据
            Logger.info("Lingji", "STATUS_SUCCESS");
            Context ctx = this.context;
            int version = this.version;
            String content = apiResult.getContent();
            AppSettings cache = this.dataCache;
            try {
                JSONObject josn = new JSONObject(content);
                Logger.info("Lingji", "josn:" + josn);
                int newVer = josn.getInt("version");
                if (version < newVer) {
                    Logger.info("Lingji", "发现新版本的主界面数据!");
                    File datasDir = ctx.getDir("datas", Context.MODE_PRIVATE);
                    File verFile = new File(datasDir, newVer + "@plugins.json");
                    // Any leftover file for this version is removed before writing.
                    if (verFile.exists()) {
                        verFile.delete();
                    }
                    FileOutputStream fos = new FileOutputStream(verFile);
                    try {
                        fos.write(content.getBytes("UTF-8"));
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    // cache
                    String lastPath = cache.getLastPluginDataPath();
                    // The old path is read before the settings change, and the old file is deleted
                    // only after the new path is stored. So the settings never point at a file
                    // this method has already removed.
                    cache.setLastPluginDataVersion(newVer);
                    cache.setLastPluginDataPath(verFile.getAbsolutePath());
                    new File(lastPath).delete();
                    Logger.info("Lingji", "更新主界面数据成功!");
                }
            } catch (Exception e) {
                Logger.warn(e.getMessage(), e);
            }
        }
    }
}
