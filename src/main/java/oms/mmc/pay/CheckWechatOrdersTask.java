/*
 * Re-verifies cached WeChat orders on an AsyncTask worker thread. Each cached value is
 * Base64-decoded JSON, and its fields are posted synchronously to a check endpoint. Orders the
 * server confirms are collected; entries that are empty, rejected or fail to parse are removed
 * from the preferences. The resulting list goes to the callback on the main thread in
 * onPostExecute. The context is held weakly, so a destroyed activity stops the loop rather than
 * being kept alive.
 */
package oms.mmc.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.VolleyHttpClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oms.mmc.pay.util.PayLog;

import org.json.JSONObject;

/**
 * 辅助校验支付程序，是在线程中处理的
 */
final class CheckWechatOrdersTask extends AsyncTask {
    public CheckWechatOrdersTask(Context context, Map<String, String> orders,
                                 SharedPreferences prefs, CheckOrdersCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.orders = orders;
        this.prefs = prefs;
        this.callback = callback;
    }

    /**
     * Held weakly so the task does not keep the activity alive; once it is cleared, verification
     * stops at the next order.
     */
    private WeakReference<Context> contextRef;
    private Map<String, String> orders;
    private SharedPreferences prefs;
    private CheckOrdersCallback callback;

    /**
     * Keys are order ids and values are the encoded order data; the result holds only the orders
     * the server confirmed with status 1.
     */
    private List<PayIntentParams> collectValidOrders() {
        List<PayIntentParams> validOrders = new ArrayList<>();
        for (String key : orders.keySet()) {
            // 从本地获得数据
            String value = orders.get(key);
            // An empty value cannot be decoded, so its entry is deleted and the loop moves on.
            if (TextUtils.isEmpty(value)) {
                prefs.edit().remove(key).apply();
                continue;
            }
            // Any failure while decoding, parsing the JSON or making the request falls to the
            // catch, which deletes the entry.
            try {
                // 获得base64的解密
                String data = new String(Base64Codec.decode(value), "UTF-8");

                // 根据数据，获取需要特殊的Json
                JSONObject o = new JSONObject(data);
                String productId = o.getString("productid");
                String serviceId = o.getString("serverid");
                // A pay_id of "8" marks a V3 order; this flag picks the check endpoint and is
                // copied into the result.
                boolean isWxV3 = "8".equals(o.getString("pay_id"));
                MMCPayController.ServiceContent serviceContent = MMCPayController.ServiceContent.parse(o.getString("servicecontent"));

                // 微信网络校验的地址
                String endpoint = PaySignUtil.selectEndpoint(isWxV3);
                PayLog.info(CachedOrderChecker.TAG, "[WXPay] [Check] 微信支付校验订单URL : " + endpoint);
                HttpRequest.Builder builder = new HttpRequest.Builder(endpoint).setRetryPolicy(7000, 2);
                builder.method = 1;
                HttpRequest request = builder
                        .addParam("appkey", PaySignUtil.getAppKey())
                        .addParam("ordersn", key)
                        .addParam("product_id", productId)
                        .addParam("service_id", serviceId)
                        .build();
                PayLog.info(CachedOrderChecker.TAG, "[WXPay] [Check] 订单号 : " + key);

                // 在子线程中校验是否真的存在该订单
                if (contextRef.get() != null) {
                    // A blocking request is acceptable here because this code runs on the worker
                    // thread, not the main thread.
                    String resultJson = VolleyHttpClient.getInstance(contextRef.get()).syncRequest(request);
                    // An empty response leaves the entry cached: it is neither added to the result
                    // nor removed.
                    if (!TextUtils.isEmpty(resultJson)) {
                        JSONObject result = new JSONObject(resultJson);
                        // Only status 1 counts as a real order. Any other status deletes the cache
                        // entry; for example, a response with status 0 removes that key.
                        if (result.getInt("status") == 1) {
                            PayIntentParams params = new PayIntentParams();
                            params.orderId = key;
                            params.isWxPayV3 = isWxV3;
                            params.productId = productId;
                            params.serverId = serviceId;
                            params.serviceContent = serviceContent;
                            validOrders.add(params);
                        } else {
                            prefs.edit().remove(key).apply();
                        }
                    }
                } else {
                    // The context is gone, so checking stops; the remaining orders stay cached and
                    // the orders found so far are returned.
                    break;
                }
            } catch (Exception e) {
                // 出现错误，直接将不正确订单排除
                prefs.edit().remove(key).apply();
            }
        }
        return validOrders;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return collectValidOrders();
    }

    @Override
    protected void onPostExecute(Object o) {
        // Casts back the list returned by doInBackground; this runs on the main thread, so the
        // callback may touch the UI.
        List<PayIntentParams> orders = (List<PayIntentParams>) o;
        callback.onOrdersChecked(orders);
    }
}
