/*
 * Application base. On start it may switch the locale, then keeps the main thread's looper,
 * handler, id and thread in static fields for app-wide access. It also initialises ActiveAndroid
 * and the storage directories, and registers the pay helper used by LingJiPayActivity. The static
 * getters return null, or -1 for the thread id, until onCreate has run. Subclasses supply the
 * plugin and user services.
 */
package oms.mmc.fortunetelling.baselibrary.application;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.activeandroid.ActiveAndroid;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.Locale;

import oms.mmc.app.MMCApplication;
import oms.mmc.fortunetelling.baselibrary.pay.FortuneBase;
import oms.mmc.fortunetelling.baselibrary.pay.PayProcessor;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.util.ChannelUtils;

public abstract class BaseLingJiApplication extends MMCApplication {

    public static BaseResp resp = null;

    private static BaseLingJiApplication app;
    private static BaseLingJiApplication mContext;
    private static Looper mMainLooper;
    private static int mMainThreadId = -1;
    private static Handler mMainHandler;
    private static Thread mMainThread;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the statics are set, so nothing in upConfig may use the static getters.
        upConfig();
        app = this;
        mContext = this;
        mMainLooper = getMainLooper();
        // Created in onCreate, which runs on the main thread, so this handler posts to the main
        // looper.
        mMainHandler = new Handler();
        mMainThreadId = android.os.Process.myTid();
        mMainThread = Thread.currentThread();

        // 数据库初始化
        ActiveAndroid.initialize(this);
        // 头像、下载等存放目录(LingJiUserManager.loadAvatar 读取)
        oms.mmc.fortunetelling.baselibrary.pay.StorageDirs.init(this);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on production devices.
        super.onTerminate();

        // 销毁
        ActiveAndroid.dispose();
    }


    public static BaseLingJiApplication getApp() {
        return app;
    }


    public static BaseLingJiApplication getContext() {
        return mContext;
    }


    public static Looper getMainThreadLooper() {
        return mMainLooper;
    }


    public static int getMainThreadId() {
        return mMainThreadId;
    }


    public static Handler getMainHandler() {
        return mMainHandler;
    }


    public static Thread getMainThread() {
        return mMainThread;
    }

    /**
     * 繁体设置
     */
    private void upConfig() {

        int channelId = ChannelUtils.getLocaleType(this);

        // Example: locale type 3 or -1 switches to zh_HK, while 0, 1 and 2 keep the system locale.
        if (channelId > 2 || channelId < 0) {
            // 香港
            Locale locale = new Locale("zh", "HK");
            Configuration config = new Configuration();
            config.locale = locale;
            // The new Configuration carries only the locale, and null keeps the current display
            // metrics.
            getResources().updateConfiguration(config, null);
        }
    }

    /**
     * 应用内付费（LingJiPayActivity）用 PayProcessor 处理支付结果
     */
    @Override
    public void setupVersionHelper() {
        super.setupVersionHelper();
        // LingJiPayActivity looks up its pay helper under this key.
        getMMCVersionHelper().register("pay_version_manager_key", PayProcessor.class);
    }

    /**
     * 获取是否g版本
     */
    public boolean isGm() {
        // Returns false unless a subclass overrides it.
        return false;
    }



    public abstract ResultListener getPluginService();
    public abstract UserSession getUserService();
    /**
     * Returns null unless a subclass overrides it.
     */
    public FortuneBase getSubCallHelperInstance() {
        return null;
    }
    /**
     * The default does nothing; subclasses provide the login and score screens.
     */
    public void gotoLogin(){}
    public void gotoUserScore(){}

}
