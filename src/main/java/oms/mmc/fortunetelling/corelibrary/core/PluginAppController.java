/*
 * Keeps a plugin registry for the app. The singleton is created by init and keeps a private copy
 * of the bundled plugins.json. initDatabase rebuilds the AppPlugStore from that JSON, merged with
 * plugins found through PackageManager: first activities that carry the plugin intent category,
 * then installed packages. Instance accessors call initDatabase lazily while databaseReady is
 * false, so each controller rebuilds the store once. Static open methods turn a PlugAppInfo or a
 * type/URL pair into an Intent for WebActivity, a built-in activity, an installed app, or a detail
 * or market page, and record history and open counts; the ResultListener callbacks route into the
 * same open paths.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.LingJiBaoKuDetailActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.baoku.BaoKuAppInfo;
import oms.mmc.fortunetelling.corelibrary.store.AppPlugStore;
import oms.mmc.fortunetelling.corelibrary.util.BaokuJsonParser;
import oms.mmc.fortunetelling.corelibrary.util.SpUtils;
import oms.mmc.security.SignatureVerifier;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;

import org.json.JSONObject;

/**
 * 插件操作类
 * <p/>
 * <ul>
 * <li>加载插件图标</li>
 * <li>增加插件</li>
 * <li>启动插件</li>
 * <li>删除插件</li>
 * <li>初始化数据库</li>
 * </ul>
 *
 */
public class PluginAppController implements ResultListener {

    /**
     * Set only by init; getInstance throws until init has run once.
     */
    private static volatile PluginAppController instance;
    protected Context appContext;
    /**
     * Read from AppSettings.pluginAction; scanPlugins adds it as the category when querying for
     * plugin activities.
     */
    private String intentCategory;
    private AppSettings pluginConfig;

    /**
     * Becomes true only at the end of initDatabase; each instance accessor checks it and triggers
     * one rebuild while it is false.
     */
    boolean databaseReady = false;
    /**
     * Guards initDatabase against re-entry: a call made while a rebuild is running returns at once
     * without waiting for it.
     */
    boolean initializing = false;

    /**
     * Decides whether to recopy the bundled plugins.json before any rebuild. It recopies when no
     * path is stored, when the stored file no longer exists, or when the stored app version is
     * empty or differs from the current version name. In the version case the old file is deleted
     * first. This constructor does not store the new version; isDatabaseUpToDate writes it.
     */
    private PluginAppController(Context context) {
        appContext = context;

        pluginConfig = AppSettings.getInstance();
        intentCategory = pluginConfig.pluginAction;
        String lastPath = pluginConfig.getLastPluginDataPath();
        boolean isCopyDefaultData = false;
        if (StringUtils.isEmpty(lastPath)) {
            isCopyDefaultData = true;
        } else {
            isCopyDefaultData = !(new File(lastPath)).exists();
        }

        //如果版本号不一致
        String lastAppVersion = pluginConfig.getLastAppVersion();
        String currentAppVersion = PackageUtils.getVersionName(appContext);
        // True on first run (no stored version) or after any version-name change, e.g. stored
        // "3.1" against current "3.2".
        if (oms.mmc.fortunetelling.baselibrary.util.StringUtils.isEmpty(lastAppVersion)
                || (!oms.mmc.fortunetelling.baselibrary.util.StringUtils.isEmpty(lastAppVersion) && !lastAppVersion.equals(currentAppVersion))) {
            isCopyDefaultData = true;
            if (!StringUtils.isEmpty(lastPath)) {
                File file = new File(lastPath);
                file.delete();
            }
        }

        if (isCopyDefaultData) {
            copyDefaultConfig(appContext);
        }
    }

    /**
     * 根据包名加载插件信息
     *
     * @param context {@link Context}
     * @param pkgname 插件所在的包名
     * @param name    插件Activity的类名
     * @return 插件信息, 无效时返回null
     */
    public static PlugAppInfo loadPluginInfo(Context context, String pkgname, String name) {
        // Builds a PlugAppInfo from the activity's manifest meta-data. It returns null when the
        // component cannot be found, when PLUGIN_CATEGORY is absent, or when a foreign package
        // fails the signature check.
        PlugAppInfo pi = null;

        PackageManager pm = context.getPackageManager();
        ActivityInfo ai = null;
        try {
            // GET_META_DATA is needed so ai.metaData is filled; a missing component is only
            // printed, and the null check below ends the method.
            ai = pm.getActivityInfo(new ComponentName(pkgname, name), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (ai == null) return null;

        Bundle bundle = ai.metaData;
        pi = new PlugAppInfo();

        // -1 doubles as the "no category" sentinel; if metaData is null, getInt throws, the catch
        // swallows it, and the plugin is rejected as badly categorised.
        int category = -1;
        try {
            category = bundle.getInt("PLUGIN_CATEGORY", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (category == -1) {
            Logger.warn("Lingji", "插件分类不规范:" + ai.packageName);
            return null;
        } else {
            String pluginName = null;
            try {
                // PLUGIN_PACKAGENAME lets an activity register under a package name other than the
                // one it lives in; scanPlugins uses this value as the map key.
                pluginName = bundle.getString("PLUGIN_PACKAGENAME");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pluginName == null) { //如果没有，就使用来源的包名，也就是插件所在的包名
                pluginName = pkgname;
            }

            //必须判断一下签名
            boolean enable = true;
            // Activities inside the host package are built-ins: they skip the signature check and
            // stay enabled. Activities in other packages must pass SignatureVerifier and are
            // stored disabled, so openPlugin launches them through their package instead of by
            // class name.
            if (!context.getPackageName().equals(pkgname)) {
                if (!SignatureVerifier.verifySignature(context, pkgname)) {
                    Logger.warn("Lingji", "签名验证错误:" + pkgname);
                    return null;
                }
                enable = false;
            }

            String pluginDescribe = null, pluginLabel = null;

            try {
                pluginDescribe = bundle.getString("PLUGIN_DESCRIBE");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                pluginLabel = bundle.getString("PLUGIN_KEYWORD");
            } catch (Exception e) {
                e.printStackTrace();
            }

            String appName = (String) ai.loadLabel(pm);
            // The activity class name goes into description, which openPlugin and loadIcon later
            // use as a class name. The PLUGIN_DESCRIBE text goes into extra. position 1 marks the
            // plugin as present on the device, and size starts at 10.
            pi.sortId = category;
            pi.appType = 2;
            pi.name = appName;
            pi.packageName = pluginName;
            pi.description = name;
            pi.category = category;
            pi.enabled = enable;
            pi.position = 1;
            pi.extra = pluginDescribe;
            pi.label = pluginLabel;
            pi.size = 10;

            // One specific package name gets a fixed size of 125 instead of 10.
            if (pluginName.equals("oms.mmc.vippackage")) {
                pi.size = 125;
            }
        }
        return pi;
    }

    /**
     * 获取插件管理对象
     *
     * @return {@link PluginAppController}
     */
    public static PluginAppController getInstance() {
        // Only checks; it never creates the instance, so init must be called first or this throws
        // NullPointerException.
        synchronized (PluginAppController.class) {
            if (instance == null) {
                throw new NullPointerException("please fist init PluginAppController");
            }
        }

        return instance;
    }

    /**
     * Each call replaces the singleton with a new controller, which reruns the copy checks and
     * starts again with databaseReady false.
     */
    public static void init(Context context) {
        instance = new PluginAppController(context);
    }

    /**
     * Shows the default icon first so the view is never blank. It then tries a local icon, and if
     * there is none it loads iconUrl through ImageLoaderHolder with the default as placeholder.
     * Without a URL the default stays.
     */
    public static void loadPluginIcon(Context context, ImageView imageView, PlugAppInfo plugin) {
        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.lingji_default_icon));
        Drawable drawable = loadIcon(context, plugin);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            String iconUrl = plugin.iconUrl;
            if (!StringUtils.isEmpty(iconUrl)) {
                ImageLoaderHolder.getInstance().displayImage(iconUrl, imageView, R.drawable.lingji_default_icon);
            }
        }
    }

    /**
     * Starts the package only when it is not the top activity of the most recent task; otherwise
     * it does nothing.
     */
    public static void launchPackage(Context context, String packageName) {
        if (!isAppRunning(context, packageName)) {
            //不在前台就启动
            startActionIfInstalled(context, packageName);
        }
    }

    /**
     * Merges locally found plugins into the map, which is keyed by package name, changing entries
     * parsed from JSON in place.
     */
    private void scanPlugins(Map<String, PlugAppInfo> plugins) {

        //先扫描原生的插件
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(intentCategory);
        PackageManager pm = appContext.getPackageManager();

        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(mainIntent, 0);

        String pkgName, activityName;
        for (ResolveInfo resolveInfo : resolveInfos) {
            pkgName = resolveInfo.activityInfo.packageName;
            activityName = resolveInfo.activityInfo.name;
            PlugAppInfo pi = loadPluginInfo(appContext, pkgName, activityName);
            if (pi == null) continue;

            String pkg = pi.packageName;
            PlugAppInfo plugin = plugins.get(pkg);

            // New package names are added as found. An existing disabled entry is upgraded only if
            // the activity class loads in this process, becoming an enabled built-in; an entry
            // with size s then has size s+10. Existing enabled entries are left untouched.
            if (plugin == null) {
                plugins.put(pkg, pi);

            } else if (!plugin.enabled) { //如果没有启用

                try {
                    Class.forName(activityName);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    continue;
                }

                plugin.description = activityName;
                plugin.enabled = true;
                plugin.position = 1;
                plugin.size += 10;
            }
        }

        //再扫描已经安装的
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        // Second pass covers installed packages that already have an entry, are still disabled and
        // are not yet marked present. Once the signature verifies, the entry is marked installed:
        // position 1, versionCode in flags and status, versionName in provider, size +8. Unknown
        // packages and failed signatures leave the map unchanged.
        for (PackageInfo pi : packageInfos) {
            pkgName = pi.packageName;
            PlugAppInfo plugin = plugins.get(pkgName);

            if (plugin == null) continue; //如果没有，就跳过

            if (!plugin.enabled && plugin.position != 1) {
                //必须判断一下签名
                if (SignatureVerifier.verifySignature(appContext, pi.packageName)) {
                    plugin.packageName = pkgName;
                    plugin.description = null;
                    plugin.position = 1;
                    plugin.flags = pi.versionCode;
                    plugin.status = pi.versionCode;
                    plugin.provider = pi.versionName;
                    plugin.size += 8;
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Type 1 opens url in WebActivity. Type 2 or 3 treats url as a plugin package name. Any other
     * type returns false. Type 1 returns true even when the start fails, because the exception is
     * only logged.
     */
    public static boolean openPluginByType(Context context, int type, String url) {
        boolean isClicked = true;
        if (type == 1) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("web_url", url);
            // NEW_TASK lets startActivity work when context is not an Activity, such as appContext
            // passed from onError.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            }

        } else if (type == 2 || type == 3) {
            openPluginByName(context, url);
        } else {
            isClicked = false;
        }
        return isClicked;
    }

    /**
     * 启动(获取插件运行环境)
     *
     * @param context {@link Context}
     * @param plugin  {@link PlugAppInfo}
     * @return 插件存在则返回true, 否则返回false
     */
    @SuppressWarnings("deprecation")
    public static boolean openPlugin(Context context, PlugAppInfo plugin) {

        // A null plugin, or a web plugin (appType 1) without detailUrl, returns false before any
        // analytics event is sent.
        if (plugin == null) return false;

        if (plugin.appType == 1 && oms.mmc.fortunetelling.baselibrary.util.StringUtils.isEmpty(plugin.detailUrl)) {
            return false;
        }

        // Records a plugin_click analytics event tagged with the package name.
        MobclickAgent.onEvent(context, "plugin_click", plugin.packageName);

        // Web plugin: opens detailUrl titled with the plugin name. History is added only if the
        // start succeeds, and this path skips the open counter below.
        if (plugin.appType == 1) {//网络插件
            MobclickAgent.onEvent(context, "dashi_click", plugin.label);
            Intent intent = new Intent(context, WebActivity.class);

            intent.putExtra("web_title", plugin.name);
            intent.putExtra("web_url", plugin.detailUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                AppPlugStore.addHistory(context, plugin.packageName);
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            }
        } else {
            // Enabled means built-in: it is started by the class name held in description, inside
            // the host package. A failed start is logged and the method still returns true.
            if (plugin.enabled) {
                Intent intent = new Intent();

                DebugConfig.log("plugin.getLaunchActivity()=" + plugin.description);
                intent.setClassName(context, plugin.description);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Logger.error("Lingji", "启动内置插件失败" + plugin.description);
                }
            } else {

                // Disabled but present means an external installed app. If it cannot be launched,
                // a toast is shown and the method returns false, skipping history and the counter.
                if (plugin.position == 1) {

                    if (!startActionIfInstalled(context, plugin.packageName)) {
                        Toast.makeText(context, R.string.lingji_plugin_open_error, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else {

                    //渠道判断
                    String currPkgName = context.getPackageName();
                    if (currPkgName.equals("oms.mmc.fortunetelling_gm2")) {
                        ChannelUtils.openMarket(context, plugin.packageName);
                    } else {

                        Intent intent = new Intent(context, LingJiBaoKuDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaoKuAppInfo baokuapp = new BaoKuAppInfo();
                        baokuapp.packageName = plugin.packageName;
                        baokuapp.describe = plugin.extra;
                        baokuapp.name = plugin.name;

                        if (plugin.position == 1) {
                            baokuapp.type = 3;
                        } else {
                            baokuapp.type = 0;
                        }
                        intent.putExtra("baokuappinfo", baokuapp);
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Every non-web path that reaches here records history and increments a per-plugin
            // counter keyed by the id as a string, even when a start attempt threw. For example,
            // id 42 with a stored count of 2 becomes 3. commit writes synchronously.
            AppPlugStore.addHistory(context, plugin.packageName);
            // 记录插件的打开次数
            String key = "" + plugin.id;
            SharedPreferences sp = context.getSharedPreferences(SpUtils.getTongJiKey(context), Context.MODE_PRIVATE);
            int openCount = sp.getInt(key, 0);
            sp.edit().putInt(key, openCount + 1).commit();
        }

        return true;
    }

    /**
     * Present plugins use PackageManager: enabled ones take the activity icon of their class in
     * the host package, disabled ones the application icon of their package. A lookup failure
     * yields null. Other plugins read assets/icons/<packageName>; a missing asset also yields
     * null, so loadPluginIcon falls back to iconUrl.
     */
    private static Drawable loadIcon(Context context, PlugAppInfo plugin) {
        Drawable drawable = null;
        if (plugin.position == 1) {
            PackageManager pm = context.getPackageManager();
            try {
                if (plugin.enabled) {
                    drawable = pm.getActivityIcon(new ComponentName(context.getPackageName(), plugin.description));
                } else {
                    drawable = context.getPackageManager().getApplicationIcon(plugin.packageName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error(e.getMessage(), e);
            }
        } else {
            InputStream iconIn = null;
            try {
                iconIn = context.getAssets().open("icons/" + plugin.packageName);
                Bitmap bitmap = BitmapFactory.decodeStream(iconIn);
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            } catch (IOException e) {
                if (Logger.enabled) {
                    Logger.warn("网络加载icon:" + plugin.packageName);
                }
            } finally {
                if (iconIn != null) {
                    try {
                        iconIn.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return drawable;
    }

    /**
     * 返回有效插件
     *
     * @return 有效插件集合
     */
    public final List<PlugAppInfo> loadAllPlugins() {
        // Builds the store on first use, then returns AppPlugStore.getInsidePlugs.
        if (!databaseReady) {
            initDatabase();
        }
        return AppPlugStore.getInsidePlugs(appContext);
    }

    /**
     * Uses the singleton, so it throws if init was never called. An unknown package name returns
     * false; otherwise the result comes from openPlugin.
     */
    public static boolean openPluginByName(Context context, String pluginName) {
        PluginAppController instance = getInstance();
        if (!instance.databaseReady) {
            instance.initDatabase();
        }
        PlugAppInfo plugin = AppPlugStore.getPlug(context, pluginName);
        if (plugin == null) {
            return false;
        } else {
            return openPlugin(context, plugin);
        }
    }

    /**
     * Returns true even when the start fails, because the exception is only logged.
     */
    public static boolean openWebUrl(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }
        return true;
    }

    /**
     * The id is passed to getPlugin, which queries AppPlugStore.getPlug with it as a package name.
     */
    public static PlugAppInfo getPluginById(String id) {
        PluginAppController instance = getInstance();
        return instance.getPlugin(id);
    }

    /**
     * Opens WebActivity in the mode flagged by web_isyiqiwen; the URL uses its own extra key
     * instead of web_url.
     */
    public static void openYiqiwen(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_isyiqiwen", true);
        intent.putExtra("web_url_yiqiwen", url);
        intent.putExtra("web_title", context.getString(R.string.lingji_yiqiwen_title));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }
    }

    /**
     * ResultListener callback; always resolves icons against the stored appContext.
     */
    @Override
    public final Drawable loadDrawable(PlugAppInfo plugin) {
        return loadIcon(appContext, plugin);
    }

    /**
     * Passes the same int to getPlugsByTypes when the manifest meta-data named by
     * ApiConfig.bbkChannel is non-empty, and to getPlugsBySort otherwise.
     */
    public final List<PlugAppInfo> getPluginsByType(int type) {

        if (!databaseReady) {
            initDatabase();
        }

        List<PlugAppInfo> plugins = null;
        if (!oms.mmc.fortunetelling.baselibrary.util.StringUtils.isEmpty(ChannelUtils.getManifestMetaData(appContext, ApiConfig.bbkChannel))) {
            plugins = AppPlugStore.getPlugsByTypes(appContext, type);
        } else {
            plugins = AppPlugStore.getPlugsBySort(appContext, type);
        }
        return plugins;
    }

    /**
     * Returns the open history, not the full registry, and does not trigger initDatabase.
     */
    public static List<PlugAppInfo> getPlugins() {
        Context applicationContext = getInstance().appContext;
        return AppPlugStore.getHistory(applicationContext);
    }

    /**
     * Removes only the history entry; deletePlugin removes the plugin from the store itself.
     */
    public static void removePlugin(String pkgname) {
        Context applicationContext = getInstance().appContext;
        AppPlugStore.deleteHistory(applicationContext, pkgname);
    }

    /**
     * Forwards the callback to openPluginByType, treating type and data as a type/URL pair; the
     * boolean result is discarded.
     */
    @Override
    public final void onError(int type, String data) {
        openPluginByType(appContext, type, data);
    }

    /**
     * data is treated as a plugin package name.
     */
    @Override
    public final void onMessage(String data) {
        openPluginByName(appContext, data);
    }

    /**
     * The deletion lasts until the store is next rebuilt, because initDatabase clears it and
     * refills it from JSON and the scan.
     */
    public final void deletePlugin(String packageName) {
        if (!databaseReady) {
            initDatabase();
        }
        AppPlugStore.deletePlug(appContext, packageName);
    }

    /**
     * 保存(添加)一个插件
     *
     * @param plugin {@link PlugAppInfo}
     */
    public final void savePlugin(PlugAppInfo plugin) {
        // Builds the store first if needed, so the saved plugin is not wiped by a first rebuild
        // right after.
        if (!databaseReady) {
            initDatabase();
        }
        AppPlugStore.savePlug(appContext, plugin);
    }

    /**
     * 判断数据库是否是建立在最新版本上
     *
     * @return true:数据库是建立在最新版本上, false：否
     */
    public final boolean isDatabaseUpToDate() {
        //如果版本升级了，则数据库也需要增加
        boolean flag = false;
        // True only when three things hold: the stored JSON version is at most the version
        // recorded by the last initDatabase, the init marker is at least 13 (the value
        // initDatabase writes), and the stored app version equals the current one. Example: data
        // version 5, recorded 5, marker 13, "3.2"/"3.2" gives true.
        if (pluginConfig.getLastPluginDataVersion() <= pluginConfig.prefs.getInt("last_database_plugin_version", 0)) {
            if (13 <= pluginConfig.prefs.getInt("last_init_database_version", 0)) {
                //如果版本号也不一样的话
                String lastAppVersion = pluginConfig.getLastAppVersion();
                String currentAppVersion = PackageUtils.getVersionName(appContext);
                if (oms.mmc.fortunetelling.baselibrary.util.StringUtils.isEmpty(lastAppVersion)
                        || (!oms.mmc.fortunetelling.baselibrary.util.StringUtils.isEmpty(lastAppVersion) && !lastAppVersion.equals(currentAppVersion))) {

                    // Stores the current version name and reports false, so with nothing else
                    // changed the next call returns true.
                    pluginConfig.prefs.edit().putString("lj_key_last_app_version", currentAppVersion).commit();
                    flag = false;
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 根据packageName获取对应app的插件
     *
     * @param packageName 插件包名
     * @return PlugAppInfo
     */
    public final PlugAppInfo getPlugin(String packageName) {
        // Builds the store first if needed; returns AppPlugStore.getPlug's result for the package
        // name.
        if (!databaseReady) {
            initDatabase();
        }
        return AppPlugStore.getPlug(appContext, packageName);
    }

    /**
     * 重新初始化数据库 <br/>
     * 1.清空数据库中的插件 <br/>
     * 2.创建一个以插件包名为key的插件集合<br/>
     * 3.读取并解析plugins.json数据,存入插件集合<br/>
     * 4.查询内置插件并合并到插件集合<br/>
     * 5.查询出当前所有已安装App,合并到插件集合<br/>
     * 6.保存版本号数据,完成数据初始化<br/>
     */
    public final void initDatabase() {
        // Rebuild steps run in order: clear, parse JSON, scan, insert, record versions. The scan
        // must follow parsing so local finds can upgrade JSON entries before insertion.
        if (!initializing) {
            initializing = true;

            // 清空数据库
            AppPlugStore.clearPlugs(appContext);

            long beginTime = System.currentTimeMillis();
            Map<String, PlugAppInfo> plugins = new HashMap<String, PlugAppInfo>();

            InputStream in = null;
            JSONObject jsonObject = null;
            try {
                // Recopies the bundled file when the stored path is empty or its file is gone, so
                // the read below has a file whenever the copy succeeded.
                String lastPath = pluginConfig.getLastPluginDataPath();
                if (oms.mmc.fortunetelling.baselibrary.util.StringUtils.isEmpty(lastPath)) {
                    copyDefaultConfig(appContext);
                } else {
                    File file = new File(lastPath);
                    if (!file.exists()) {
                        copyDefaultConfig(appContext);
                    }
                }
                in = new FileInputStream(pluginConfig.getLastPluginDataPath());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line = null;
                StringBuilder sb = new StringBuilder();
                // Line breaks are dropped as lines are joined into one string.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();

                jsonObject = new JSONObject(sb.toString());
                Map<String, PlugAppInfo> outList = BaokuJsonParser.parseItems(jsonObject);
                plugins.putAll(outList);

            } catch (Exception e) {
                Logger.error(e.getMessage(), e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // 搜索内置插件
            scanPlugins(plugins);

            AppPlugStore.insertPlugs(appContext, plugins.values());
            // 保存版本号
            try {
                // If the JSON step failed, jsonObject is null; the exception is caught and the
                // recorded version keeps its previous value.
                int versionCode = jsonObject.getInt("version");
                pluginConfig.prefs.edit().putInt("last_database_plugin_version", versionCode).commit();
            } catch (Exception e) {
                Logger.error(e.getMessage(), e);
            }

            long endTime = System.currentTimeMillis();
            if (Logger.enabled) {
                Logger.info("Lingji", "初始化用时:" + (endTime - beginTime));
            }
            // Marker that isDatabaseUpToDate compares with 13.
            AppSettings.getInstance().prefs.edit().putInt("last_init_database_version", 13).commit();

            initializing = false;
            // Set even when the JSON step failed, so no later accessor rebuilds with this
            // controller.
            databaseReady = true;
        }

    }

    /**
     * Builds the store first if needed, then updates the stored record.
     */
    public final void updatePlugin(PlugAppInfo plugin) {
        if (!databaseReady) {
            initDatabase();
        }
        AppPlugStore.updatePlug(appContext, plugin);
    }

    /**
     * Overwrites datas/plugins.json in app-private storage with the bundled asset and stores its
     * absolute path. It then rereads the file and stores its "version". Any failure is logged: the
     * path is saved only after the copy completes, and the version only if parsing succeeds.
     */
    private void copyDefaultConfig(Context context) {
        OutputStream out = null;
        InputStream in = null;
        File file = null;
        try {

            File dir = context.getDir("datas", Context.MODE_PRIVATE);
            file = new File(dir, "plugins.json");
            in = context.getAssets().open("plugins.json");
            out = new FileOutputStream(file);

            StringUtils.copyStream(in, out);
            // Closed before readConfigFile rereads the file so the written bytes are in it; the
            // closes in finally then have no further effect.
            in.close();
            out.close();

            pluginConfig.setLastPluginDataPath(file.getAbsolutePath());
            // readConfigFile returns null on failure, in which case new JSONObject throws and the
            // version is not stored.
            String data = readConfigFile();
            JSONObject json = new JSONObject(data);
            int version = json.getInt("version");
            pluginConfig.setLastPluginDataVersion(version);

        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * First tries PackageUtils.launchApp. If that reports false, the package name is used as an
     * Intent action, and false is returned when no activity accepts it.
     */
    private static boolean startActionIfInstalled(Context context, String packageName) {
        boolean result = false;

        if (PackageUtils.launchApp(context, packageName)) {
            result = true;
        } else {
            Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                return false;
            }
        }
        return result;
    }

    /**
     * Reads the file at the stored data path into one string without line breaks; any failure is
     * logged and gives null.
     */
    private static String readConfigFile() {
        String result = null;
        try {
            String path = AppSettings.getInstance().getLastPluginDataPath();

            FileInputStream file = null;
            file = new FileInputStream(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(file));
            String line = null;
            StringBuilder builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            result = builder.toString();

        } catch (Exception e) {
            DebugConfig.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Checks only the top activity of the most recent task; any exception gives false, so
     * launchPackage then tries to start the package.
     */
    private static boolean isAppRunning(Context context, String packageName) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            for (int i = 0; i < list.size(); i++) {
                String pkgName = list.get(i).topActivity.getPackageName();
                if (pkgName.equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
