/*
 * Starts plugin downloads for a logged-in user, reusing a download URL cached in SharedPreferences
 * or asking the server for one. requestDownload is the entry point. Without a login it opens
 * LoginActivity carrying the request's details. With a cached URL it starts BaoKuManagerService
 * directly. Otherwise DownloadRequestCallback receives the server reply, caches it and calls back
 * into startDownloadService. The constructor registers a package add/remove receiver and records
 * the trimmed package names of every loaded plugin, while refreshStatus separately derives an
 * app's status from its download state and the installed version.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import java.util.HashSet;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.login.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description Lingji Downloader
 */
public final class BaoKuDownloader {
    @SuppressWarnings("unused")
    int cachedStatus = -1;
    @SuppressWarnings("unused")
    int cachedVersion = -1;
    @SuppressWarnings("unused")
    int cachedScore = -1;
    boolean busy = false;
    /**
     * Request code passed to startActivityForResult when the login screen is opened, so the caller
     * can recognise that result.
     */
    public int requestCode = 18609;
    /**
     * Holds the server's JSON reply for each plugin version under the key "package#versionCode";
     * DownloadRequestCallback writes it and requestDownload reads it.
     */
    SharedPreferences preferences;
    DownloadCallback listener;
    public Context context;
    private LingJiUserManager userManager;
    HashSet<String> installedPackages;
    /**
     * Built in the field initializer, so it already exists when the constructor registers it.
     */
    public BroadcastReceiver packageReceiver = new PackageChangeReceiver(this);

    public BaoKuDownloader(Context context, DownloadCallback listener) {
        this.context = context;
        this.listener = listener;
        preferences = context.getSharedPreferences("baoku_list", Context.MODE_PRIVATE);
        userManager = LingJiUserManager.getInstance();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry package: URIs, so the filter needs this data scheme to match
        // them.
        intentFilter.addDataScheme("package");
        context.registerReceiver(packageReceiver, intentFilter);
        installedPackages = new HashSet<String>();
        // Names are trimmed, so entries that differ only by surrounding whitespace collapse into
        // one set element.
        for (PlugAppInfo loadAllPlugin : PluginAppController.getInstance().loadAllPlugins()) {
            installedPackages.add(loadAllPlugin.packageName.trim());
        }
    }

    /**
     * Packs url, title and name into an ACTION_DOWNLOAD intent, which BaoKuManagerService.onStart
     * turns into a queued task; the service is started through the application context.
     */
    final void startDownloadService(String downloadUrl, String title, String filename) {
        Intent intent = new Intent(context, BaoKuManagerService.class);
        intent.setAction("oms.mmc.fortunetelling.lingjibaoku.ACTION_DOWNLOAD");
        intent.putExtra("title", title);
        intent.putExtra("name", filename);
        intent.putExtra("url", downloadUrl);
        context.getApplicationContext().startService(intent);
    }

    /**
     * 请求下载
     *
     * @param pluginId    插件ID
     * @param title       插件的标题。
     * @param fileName    下载的文件名
     * @param pluginName  插件包名
     * @param versionCode 下载的版本号
     */
    public final void requestDownload(String pluginId, String title, String fileName, String pluginName, int versionCode) {
        // When not logged in, the original arguments ride along on the login intent; context must
        // be an Activity here or the cast below fails.
        if (!userManager.isLogin()) {
            Toast.makeText(context, R.string.lingji_community_topic_user_login, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("pluginId", pluginId);
            intent.putExtra("title", title);
            intent.putExtra("name", fileName);
            intent.putExtra("packageName", pluginName);
            intent.putExtra("versionCode", versionCode);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            Toast.makeText(context, R.string.lingji_baoku_init_download, Toast.LENGTH_SHORT).show();
            // Cache key, for example plugin "com.a" at version 7 gives "com.a#7", so each version
            // caches its own URL.
            String packageName = pluginName + "#" + versionCode;
            String baoku_data = preferences.getString(packageName, null);
            if (baoku_data != null) {
                try {
                    JSONObject json = new JSONObject(baoku_data);
                    String url = json.getString("url");
                    // Only a non-empty cached URL short-circuits; an empty URL or unparsable JSON
                    // falls through to a fresh server request.
                    if (!StringUtils.isEmpty(url)) {
                        startDownloadService(url, title, fileName);
                        return;
                    }
                } catch (JSONException e) {
                    DebugConfig.logError(e.getMessage(), e);
                }
            }

            // The callback gets the same cache key so it can store the reply that later calls will
            // find.
            ServerApi.requestDownloadUrl(userManager.getProperty("userid"), userManager.getProperty("password"), pluginId, pluginName, new DownloadRequestCallback(this, packageName, title, fileName));
        }
    }

    /**
     * Statuses are plain ints. The status is 2 while a download runs with non-zero progress. If
     * the package is installed, that is overwritten with 1 when the installed versionCode is lower
     * than appInfo's, and with 3 otherwise. For example, installed 5 and offered 6 gives 1, while
     * installed 6 and offered 6 gives 3. When the app is neither installed nor downloading, status
     * is left unchanged.
     */
    public final void refreshStatus(BaoKuAppInfo appInfo) {
        if (appInfo.isDownloading && appInfo.downloadProgress != 0)
            appInfo.status = 2;
        PackageInfo packageInfo = PackageUtils.getPackageInfoByName(context, appInfo.packageName);

        if (packageInfo != null) {
            if (packageInfo.versionCode < appInfo.versionCode) {
                appInfo.status = 1;
            } else {
                appInfo.status = 3;
            }
        }
    }

    /**
     * 向服务器请求下载地址
     *
     * @param appInfo app info
     */
    public final void download(BaoKuAppInfo appInfo) {
        // Passes null as the file name, so the service receives a null name extra.
        requestDownload(appInfo.pluginId, appInfo.name, null, appInfo.packageName, appInfo.versionCode);
    }
}
