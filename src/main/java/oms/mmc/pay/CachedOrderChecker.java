/*
 * Loads every cached WeChat order from a private SharedPreferences file when it is constructed.
 * checkCachedOrders then starts a background task that verifies those orders against the server
 * and passes the valid ones to the callback. removeCachedOrder uses the same preferences to drop
 * an order by its id once it has been handled. Construct the checker first, then call
 * checkCachedOrders.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import oms.mmc.pay.util.AppUtils;
import oms.mmc.pay.util.PayLog;

/**
 * 一个辅助类。
 * 将获取、校验操作放在这个辅助类中。
 */
public class CachedOrderChecker {
    static final String TAG = CachedOrderChecker.class.getSimpleName();

    public CachedOrderChecker(Activity activity, CheckOrdersCallback callback) {
        PayLog.info(TAG, "开始准备检测是否有需要存储的微信订单");
        // If reading the preferences throws, the error is only logged, and every field assigned
        // after the failing step stays null.
        try {
            SharedPreferences prefs = activity.getSharedPreferences("oms.mmc.pay.wechat.save.new", Context.MODE_PRIVATE);
            // getAll returns all stored entries keyed by order id; the unchecked cast assumes each
            // value is a String.
            cachedOrders = (Map<String, String>) prefs.getAll();
            this.prefs = prefs;
            this.callback = callback;
            this.activity = activity;
        } catch (Exception e) {
            // 使用try...catch保证出错时不影响其他地方
            PayLog.info(TAG, "从缓存获取微信订单出错", e);
        }
    }

    /**
     * 获得缓存所有的订单
     */
    private Map<String, String> cachedOrders;

    /* tools for cached order deletions */

    private SharedPreferences prefs;

    /**
     * 回调
     */
    private CheckOrdersCallback callback;

    private Activity activity;

    /**
     * 开始校验
     */
    public final void checkCachedOrders() {
        // 需要判断网络是否可用
        if (AppUtils.isNetworkAvailable(activity) && cachedOrders != null && cachedOrders.size() > 0) {
            // The task gets the same prefs so it can delete entries that fail verification by
            // itself.
            new CheckWechatOrdersTask(activity, cachedOrders, prefs, callback).execute();
        } else {
            PayLog.info(TAG, "本地没有微信订单");
        }
    }

    /**
     * 删除的回调，删除订单编号
     *
     * @param orderId 完成支付操作后，删除缓存，缓存的键就是订单号
     */
    public final void removeCachedOrder(String orderId) {
        PayLog.info(TAG, "处理完成删除本地订单信息 OrderID : " + orderId);
        prefs.edit().remove(orderId).apply();
    }
}
