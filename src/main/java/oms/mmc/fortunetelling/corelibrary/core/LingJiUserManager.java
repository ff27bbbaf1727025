/*
 * Keeps the signed-in user's data for the whole process in one manager that init must create
 * before getInstance is called. Every read and write goes through getProperty and saveValue into
 * the ConfigStore, under a lock on the class object. User info is kept as raw server text and
 * parsed again on each getUserInfo call. loadAvatar serves a cached file named by the MD5 of the
 * image URL, or starts a download into the temp directory. logout clears the store and then
 * deletes local score and order data.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Properties;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.pay.StorageDirs;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.corelibrary.net.parser.UserInfoParser;
import oms.mmc.fortunetelling.corelibrary.util.ServiceStarter;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.http.HttpRequester;
import oms.mmc.http.HttpTask;

import org.apache.http.client.methods.HttpGet;

/**
 * 用户管理器
 */
public class LingJiUserManager implements UserSession {

    /**
     * The ConfigStore that every getter and setter here reads and writes; the login state lives
     * here, not in prefs.
     */
    public ConfigStore dataCache;
    /**
     * The "basedata" preferences; in this class only saveCredentials writes to them.
     */
    private SharedPreferences prefs;
    Context context;

    private LingJiUserManager(Context context) {
        this.dataCache = ConfigStore.getInstance(context);
        this.context = context;
        this.prefs = context.getSharedPreferences("basedata", Context.MODE_PRIVATE);
    }

    static LingJiUserManager instance;

    /**
     * Each call replaces the instance, so the avatarDownloading and userInfoRequested flags start
     * again at false.
     */
    public static void init(Context context) {
        synchronized (LingJiUserManager.class) {
            LingJiUserManager.instance = new LingJiUserManager(context);
        }
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("lingji_user_avatar_change");
        filter.addAction("lingji_userdata_change");
        context.registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // Context throws when the receiver was never registered; catching it makes a second
        // unregister harmless.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            oms.mmc.util.DebugConfig.log("你还没注册广播...");
        }
    }

    public static LingJiUserManager getInstance() {
        synchronized (LingJiUserManager.class) {
            // getInstance throws until init has run.
            if (instance == null)
                throw new NullPointerException("please first init!");
            return LingJiUserManager.instance;
        }
    }

    @Override
    public final String getProperty(String key) {
        // The class-level lock is shared with saveValue, getBooleanValue, logout2 and the flag
        // checks, so a read never interleaves with logout's clear.
        synchronized (LingJiUserManager.class) {
            String result = this.dataCache.getProperty2(key);
            return result;
        }
    }

    @Override
    public final UserInfo getUserInfo() {
        UserInfo userInfo;
        // Returns null unless stored data exists and userid is non-empty; the text is wrapped in
        // an ApiResult with status 1 so the parser treats it as a successful response.
        String str = getProperty("userinfodata");
        if (str != null && !oms.mmc.fortunetelling.baselibrary.util.StringUtils.isEmpty(getProperty("userid"))) {
            ApiResult result = new ApiResult();
            result.setStatus(1);
            result.setContent(str);
            userInfo = UserInfoParser.parse(result).userInfo;
        } else {
            userInfo = null;
        }
        return userInfo;
    }

    @Override
    public final void startLogin(Activity activity) {
        // Request code 1234; the result comes back to the caller's onActivityResult.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1234);
    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {
        LingJiUserManager.registerReceiver(this.context, receiver);
    }

    @Override
    public final void saveValue(String key, String value) {
        synchronized (LingJiUserManager.class) {
            this.dataCache.setProperty(key, value);
        }
    }

    /**
     * Return value: with no user, the callback gets null and false is returned. With an empty URL,
     * the callback gets null and true is returned. If a download is already running, false is
     * returned and the callback is not called.
     */
    public final boolean loadAvatar(ResultCallback<Bitmap> callback) {
        boolean result = false;
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            callback.onResult(null);
            return result;
        }
        String imageUrl = userInfo.getImagUrl();
        if (oms.mmc.util.StringUtils.isEmpty(imageUrl)) {
            callback.onResult(null);
            result = true;
            return result;
        }

        // The file name is the MD5 hex of the URL, so a new avatar URL maps to a new file.
        File avatarFile = new File(StorageDirs.getPictureDir(), oms.mmc.security.Md5Utils.md5Hex(imageUrl));
        if (avatarFile.exists()) { // 存在图片
            Bitmap bitmap = BitmapFactory.decodeFile(avatarFile.getAbsolutePath());
            callback.onResult(bitmap);

            // avatar_path is written only the first time a cached file is found.
            if (oms.mmc.util.StringUtils.isEmpty(getProperty("avatar_path"))) {
                saveValue("avatar_path", avatarFile.getAbsolutePath());
            }
            result = true;
        } else { // 提交任务进行下载
            // The flag is tested and set under the lock, so only one avatar download runs at a
            // time.
            synchronized (LingJiUserManager.class) {
                if (avatarDownloading) {
                    return result;
                }
                avatarDownloading = true;
            }

            // The download lands in the temp directory under the same hash name;
            // AvatarDownloadCallback is given the final avatarFile and the caller's callback.
            File tempFile = new File(StorageDirs.getTempDir(), oms.mmc.security.Md5Utils.md5Hex(imageUrl));
            HttpRequester requester = new HttpRequester();
            String tempPath = tempFile.getAbsolutePath();
            AvatarDownloadCallback downloadCallback = new AvatarDownloadCallback(this, avatarFile, callback);
            HttpGet httpGet = new HttpGet(oms.mmc.http.HttpRequester.encodeUrl(imageUrl));
            HttpTask<Object, Object, Object> task = new HttpTask<Object, Object, Object>(requester.client,
                    requester.params, downloadCallback, requester.headers);
            // Runs on the shared HttpRequester.EXECUTOR, with the request and the temp path as
            // arguments.
            task.executeOnExecutor(HttpRequester.EXECUTOR, new Object[] { httpGet, tempPath, Boolean.valueOf(false) });
            result = true;
        }
        return result;
    }

    /**
     * 重新从服务器取用户资料（结果由 userInfoCallback 保存并广播）
     */
    @Override
    public final void refresh() {
        // The flag is set before the request goes out; while it is true, refresh sends nothing.
        if (!userInfoRequested) {
            synchronized (LingJiUserManager.class) {
                userInfoRequested = true;
                ServerApi.getUserInfo(getProperty("userid"), userInfoCallback);
            }
        }
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        LingJiUserManager.unregisterReceiver(this.context, receiver);
    }

    boolean avatarDownloading = false;
    boolean userInfoRequested = false;
    /**
     * The callback holds this manager so it can save the server's answer through it.
     */
    public ResultCallback<ApiResult> userInfoCallback = new UserInfoCallback(this);

    /**
     * The raw text is stored for getUserInfo to parse. The broadcast lets receivers added through
     * registerReceiver reload it.
     */
    public final void saveUserInfo(String userInfoData) {
        saveValue("userinfodata", userInfoData);
        BroadcastHelper.sendBroadcast(this.context, "lingji_userdata_change");
    }

    /**
     * Writing both keys makes isLogin true at once; SyncTask then runs on its own new thread.
     */
    public final void login(String userId, String UncodeStr) {
        saveValue("userid", userId);
        saveValue("password", UncodeStr);
        Thread syncThread = new Thread(new SyncTask(this));
        syncThread.start();
    }

    @Override
    public final String getUserId() {
        String id = getProperty("avatar_path");
        return id;
    }

    /**
     * These go to the basedata preferences, not dataCache, so isLogin and getToken don't see them;
     * each key is committed separately.
     */
    public final void saveCredentials(String userid, String uncodeStr) {
        this.prefs.edit().putString("userid", userid).commit();
        this.prefs.edit().putString("password", uncodeStr).commit();
    }

    public final boolean getBooleanValue(String key) {
        synchronized (LingJiUserManager.class) {
            String result2 = dataCache.getProperty2(key);
            // Only the exact string "true" gives true; null, "TRUE" or "1" give false.
            boolean result = (result2 != null) && result2.equals("true");
            return result;
        }
    }

    @Override
    public final boolean isLogin() {
        // Both keys only need to be non-null, so an empty string still counts as logged in.
        return (getProperty("userid") != null) && (getProperty("password") != null);
    }

    @Override
    public final String getToken() {
        String id = getProperty("userid");
        return id;
    }

    @Override
    public final String getNickname() {
        String pw = getProperty("password");
        return pw;
    }

    /**
     * Clears every stored property, so isLogin turns false. The broadcast goes out after the save,
     * so receivers read an empty store. Scores, service state and the user's orders follow, all
     * inside the same class lock.
     */
    public final void logout2() {
        synchronized (LingJiUserManager.class) {
            ConfigStore dataCache = this.dataCache;
            Properties properties = dataCache.loadProperties();
            properties.clear();
            dataCache.saveProperties(properties);
            BroadcastHelper.sendBroadcast(this.context, "lingji_userdata_change");

            ScorePrefs.clearScoreData(context);
            ServiceStarter.reset(context);

            // Orders are deleted through the application context instead of the stored context.
            OrderStore.deleteUserOrders(BaseLingJiApplication.getContext());
            OrderSyncManager orderSyncManager = new OrderSyncManager(context);
            // A fresh OrderSyncManager is created only to set its sync flag to true.
            orderSyncManager.setSyncFlag(true);
        }
    }

    @Override
    public final void refreshUserInfo() {
        refresh();
    }

    @Override
    public final String getValue(String key) {
        return getProperty(key);
    }

    public final boolean isEnabled(String key) {
        return getBooleanValue(key);
    }

    /**
     * Same result and callback rules as loadAvatar.
     */
    public final boolean addLoadCallback(ResultCallback<Bitmap> callback) {
        return loadAvatar(callback);
    }

    public static void addAccountListener(Context context, BroadcastReceiver receiver) {
        registerReceiver(context, receiver);
    }

    public static void removeAccountListener(Context context, BroadcastReceiver receiver) {
        unregisterReceiver(context, receiver);
    }

    /**
     * 退出登录：清空本地用户资料与订单
     */
    @Override
    public final void logout() {
        // Delegates to logout2, which does the clearing under the lock.
        logout2();
    }
}
