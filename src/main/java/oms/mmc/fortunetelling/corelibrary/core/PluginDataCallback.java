package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;

/**
 * 插件数据版本检查的结果: 服务器有更新的插件数据(plugins.json的格式, 带version)时,
 * 保存为新的插件数据文件, 记下版本号, 并按新数据重建插件数据库
 */
public final class PluginDataCallback extends NoopHttpCallback {

    final Context context;
    final int version;
    final AppSettings settings;

    public PluginDataCallback(Context context, int version, AppSettings settings) {
        this.context = context;
        this.version = version;
        this.settings = settings;
    }

    @Override
    public final void onSuccess(String result) {
        ApiResult data = ResponseParser.parseResult(result);
        if (!data.isSuccess()) {
            return;
        }
        FileOutputStream out = null;
        try {
            JSONObject json = new JSONObject(data.getData());
            int newVersion = json.optInt("version", 0);
            // 没有新版本, 或者只有版本号没有数据
            if (newVersion <= version || !json.has("data")) {
                return;
            }
            File file = new File(context.getDir("datas", Context.MODE_PRIVATE), "plugins.json");
            out = new FileOutputStream(file);
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
            out = null;
            settings.setLastPluginDataPath(file.getAbsolutePath());
            settings.setLastPluginDataVersion(newVersion);
            PluginAppController.getInstance().initDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
