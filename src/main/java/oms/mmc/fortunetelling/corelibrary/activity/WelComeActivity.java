package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.velviria.core.share.ShareLaunchManager;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.PackageUtils;

/**
 * 启动页
 * <p/>
 * 新安装或升级后的第一次启动: 后台导入旧订单、同步订单、建立插件数据库(WelComeInitTask),
 * 其他时候: 停留片刻后加载启动图数据(WelComeInitRunnable), 然后进入引导页(首次)或主界面
 */
public class WelComeActivity extends Activity {

    /** 引导页只在第一次启动时显示 */
    static final String KEY_SHOW_GUIDE = "lingji_show_first_guide";

    /** 没有初始化工作时启动页停留的时间 */
    static final long DELAY_MILLIS = 1500L;

    private Handler handler;
    private WelComeInitRunnable initRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_activity_welcome);

        String currentVersion = PackageUtils.getVersionName(this);
        String lastVersion = AppSettings.getInstance().getLastAppVersion();
        if (currentVersion == null || !currentVersion.equals(lastVersion)) {
            // 新安装或者升级了
            new WelComeInitTask(this, (byte) 0).execute();
        } else {
            handler = new Handler();
            initRunnable = new WelComeInitRunnable(this);
            handler.postDelayed(initRunnable, DELAY_MILLIS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(initRunnable);
        }
    }

    /** 服务默认数据: 订单库按服务保存, 先读一遍已有的各类订单 */
    static void loadServiceDefaults() {
        LingJiPayHelper.getZhouyiOrderIds();
    }

    /** 生肖运程的价格表(服务id) */
    static void loadPriceTables() {
        LingJiPayHelper.getYuncheng2014ServiceIds();
    }

    /** 积分相关: 无独立的表, 与服务默认数据一起读取 */
    static void loadScoreTables() {
    }

    static void loadBaziTables() {
        LingJiPayHelper.getBazipaipanServiceIds(System.currentTimeMillis(), 1);
    }

    static void loadZhouyiTables() {
        LingJiPayHelper.getZhouyiOrderIds();
    }

    static void loadYuncheng2014Tables() {
        LingJiPayHelper.getYuncheng2014ServiceIds();
    }

    static List<LingJiOrderData> loadBazihehunTables() {
        return LingJiPayHelper.loadBazihehunOrders();
    }

    static List<LingJiOrderData> loadViplibaoTables() {
        return LingJiPayHelper.loadViplibaoOrders();
    }

    /** 记下当前版本: 插件数据库按这个版本建立, 下次启动不再初始化 */
    static void markUpdateDone(WelComeActivity activity) {
        AppSettings.getInstance().prefs.edit().putString("lj_key_last_app_version", PackageUtils.getVersionName(activity)).commit();
    }

    /** 初始化完成, 隐藏提示 */
    static void showDataReady(WelComeActivity activity) {
        View layout = activity.findViewById(R.id.launch_init_layout);
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    /** 预先加载启动图数据(超过两小时才重新请求) */
    static void loadLaunchData(WelComeActivity activity) {
        ShareLaunchManager.getInstance().loadLaunchDataIfStale(activity.getApplicationContext(), 1);
    }

    /** 第一次启动进入引导页, 否则进入主界面 */
    static void goNextPage(WelComeActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        boolean showGuide = (Boolean) GenericPrefs.getPreference(activity, KEY_SHOW_GUIDE, true);
        Intent intent;
        if (showGuide) {
            GenericPrefs.putPreference(activity, KEY_SHOW_GUIDE, false);
            intent = new Intent(activity, GuideActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
