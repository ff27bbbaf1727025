/*
 * Runs checkout for one payment page. Each payBy method records the active channel in payFlow,
 * builds an order string with the matching helper, and hands it to PayOrderManager.payOrder with a
 * callback for that channel. Helpers are created lazily and share one PayResultHandler, so every
 * channel reports through the same listener. Order content is kept Base64-encoded in private
 * SharedPreferences between launching a GM purchase and reading it back. Success, failure and
 * cancel notices are posted to the main looper, and destroy releases the WX and GM helpers when
 * the page ends.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import oms.mmc.app.MMCApplication;
import oms.mmc.util.DebugConfig;
import oms.mmc.pay.alipay.AliPayHelper;
import oms.mmc.pay.alipay.AliPayHelper2;
import oms.mmc.pay.gmpay.GmPayHelper2;
import oms.mmc.pay.gmpay.GmPayListener;
import oms.mmc.pay.gmpay.IabHelper;
import oms.mmc.pay.unionpay.UnionPayHelper;
import oms.mmc.pay.unionpay.UnionPayHelper2;
import oms.mmc.pay.util.PayLog;
import oms.mmc.pay.wxpay.WxPayHelper;
import oms.mmc.pay.wxpay.WxPayHelper2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MMC支付控制器
 */
public class MMCPayController {
    public static final String TAG = MMCPayController.class.getSimpleName();

    /**
     * Stores offline data under the order id in the "oms.mmc.off" preferences. Nothing is written
     * when either argument is empty or when the data equals the four-letter text "null".
     */
    public static void saveOfflineData(Context context, String orderId, String offlineData) {
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(offlineData) && !"null".equals(offlineData)) {
            PayLog.info(TAG, "设置离线数据：" + offlineData);
            SharedPreferences history = context.getSharedPreferences("oms.mmc.off", Context.MODE_PRIVATE);
            history.edit().putString(orderId, offlineData).apply();
        }
    }

    /**
     * Returns every entry of the offline store, keyed by order id. The cast to a String map
     * matches what saveOfflineData writes, which is only string values.
     */
    public static Map<String, String> getOfflineData(Context context) {
        SharedPreferences history = context.getSharedPreferences("oms.mmc.off", Context.MODE_PRIVATE);
        return (Map<String, String>) history.getAll();
    }

    /**
     * Empty order ids are ignored, and removing a key that is not stored changes nothing.
     */
    public static void removeOfflineData(Context context, String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            SharedPreferences history = context.getSharedPreferences("oms.mmc.off", Context.MODE_PRIVATE);
            history.edit().remove(orderId).apply();
        }
    }

    /**
     * Holds Base64-encoded service content keyed by order id. startGmPurchase writes to it and
     * loadServiceContent empties it.
     */
    SharedPreferences orderPrefs;
    SharedPreferences wechatOrderPrefs; //新微信支付记录用户支付过的信息

    /**
     * 本地SharedPreference获取对应订单号码的订单信息
     *
     * @param orderNumber 订单号码
     * @return 订单信息内容
     */
    private String loadServiceContent(String orderNumber) {
        String loadedServiceContent = null;
        String orderTxt = orderPrefs.getString(orderNumber, null);
        if (TextUtils.isEmpty(orderTxt)) {
            PayLog.logError(TAG, "getServiceContentFromLocal没有找到对应订单号码的内容:" + orderNumber);
        } else {
            try {
                // Decodes the Base64 text, then reads the bytes as UTF-8. Any failure is logged
                // and the method returns null; the stored entries then stay in place because the
                // clear below is skipped.
                orderTxt = new String(Base64Codec.decode(orderTxt), "UTF-8");
                PayLog.info(TAG, "支付完成之后从本地SP获取存放的订单信息 : " + orderTxt);
                // 获取到本地保存的订单信息之后清空本地订单信息
                orderPrefs.edit().clear().apply();
                loadedServiceContent = orderTxt;
            } catch (Exception e) {
                PayLog.error(TAG, "getServiceContentFromLocal出错订单id:" + orderNumber, e);
            }
        }
        // Returns null when the entry is missing or cannot be decoded. On success the whole
        // preference file has been cleared, not just this order, so a second call for the same
        // order returns null.
        return loadedServiceContent;
    }

    private boolean destroyed = false;
    /**
     * Set by markResultHandled once a payment result has been processed.
     */
    boolean resultHandled = false;
    /**
     * Records which channel the current payment uses. Each payBy method sets it, and processResult
     * checks it before forwarding activity results.
     */
    MMCPayFlow payFlow = MMCPayFlow.NONE; //支付流程标识

    Context context;
    private Handler mainHandler; //主线程Handler
    /**
     * appid
     */
    String appId;

    String orderId;

    PayOrderManager payClient;

    PayCallback paymentCallback;

    PayTask paymentConfig;

    /**
     * Listeners told of the order id when a GM purchase starts, through PayHelper.notifyOrderId.
     * addPayListener appends to this list without checking for duplicates, so a listener added
     * twice is notified twice.
     */
    List<PayResultListener> payListeners = new ArrayList<PayResultListener>();


    /*构造函数区*/
    public MMCPayController(Context context, String appid, PayCallback paymentCallBack) {
        // 设置是否打印log
        PayLog.setEnabled(DebugConfig.DEBUG);

        this.context = context;
        this.appId = appid;
        this.paymentCallback = paymentCallBack;
        // This one handler is given to every helper created below, so all channels report their
        // results through it.
        this.payStateListener = new PayResultHandler(this, (byte) 0);
        this.payClient = PayOrderManager.getInstance(this.context);
        // Two separate preference files: one holds Base64 order content, the other holds WX orders
        // that are waiting for a result.
        this.orderPrefs = context.getSharedPreferences("oms.mmc.mmcpaycontroller", Context.MODE_PRIVATE);

        wechatOrderPrefs = context.getSharedPreferences("oms.mmc.pay.wechat.save.new", Context.MODE_PRIVATE);
        //主线程Handler初始化
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Posts a task built from the arguments to the main looper, so the result reaches listeners on
     * the main thread whatever thread calls this. The failure and cancel variants below work the
     * same way.
     */
    public final void notifyPaySuccess(String orderId, String productId, String serverId, ServiceContent serviceContent) {
        runOnMainThread(new ReceiveSuccessTask(this, orderId, productId, serverId, serviceContent));
    }

    public final void notifyPayFailure(String orderId, String productId, String serverId, ServiceContent serviceContent) {
        runOnMainThread(new ReceiveFailureTask(this, orderId, productId, serverId, serviceContent));
    }

    public final void notifyPayCancel(String orderId, String productId, String serverId, ServiceContent serviceContent) {
        runOnMainThread(new ReceiveCancelTask(this, orderId, productId, serverId, serviceContent));
    }

    /**
     * post only queues the task. It runs after the current main-thread work finishes, even when
     * the caller is already on the main thread.
     */
    private void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * 保存订单信息到本地, 通知监听器后发起GM支付
     */
    static void startGmPurchase(MMCPayController controller, Activity activity, GmPayHelper2 helper,
                                String orderId, int state, String serviceContent, String sku) {
        // The content is saved before the purchase launches so the result path can read it back by
        // order id. Listeners learn the order id before the purchase UI opens.
        controller.orderPrefs.edit().putString(orderId, Base64Codec.encode(serviceContent)).apply();
        PayHelper.notifyOrderId(controller.payListeners, orderId, state);
        // The request code is the activity hash plus 868 plus a random value from 0 to 99. For a
        // hash of 1000 the code falls between 1868 and 1967.
        helper.launchPurchase(activity, sku, activity.hashCode() + 868 + new Random().nextInt(100), orderId);
    }

    static void removeWechatOrder(MMCPayController controller, String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            PayLog.info(TAG, "删除微信支付的信息订单号:" + orderId);
            // Removes the entry only when a non-empty value is stored under the order id.
            if (!TextUtils.isEmpty(controller.wechatOrderPrefs.getString(orderId, ""))) {
                controller.wechatOrderPrefs.edit().remove(orderId).apply();
            }
        }
    }

    static String readServiceContent(MMCPayController controller, String orderId) {
        return controller.loadServiceContent(orderId);
    }

    /**
     * Flags that the result has been handled and always returns true.
     */
    static boolean markResultHandled(MMCPayController controller) {
        controller.resultHandled = true;
        return true;
    }

    /*********************************
     * 支付流程和回调
     ***************************************/

    //支付宝部分

    private AliPayHelper aliPay;

    PayResultHandler payStateListener;

    /**
     * Creates the helper on the first call and caches it. Later calls return that same helper,
     * still bound to the first activity passed, whatever activity they supply.
     */
    public final AliPayHelper getAliPay(Activity activity) {
        if (aliPay == null) {
            aliPay = new AliPayHelper(activity, payStateListener);
        }
        return aliPay;
    }

    public final void payByAlipay(Activity activity, AliPayHelper aliPayHelper, String productId,
                                  String serverId, ServiceContent serviceContent, float productPrice,
                                  String productName, String productContent, String prizeId,
                                  String prizeRuleId, int orderPlatformId) {
        payFlow = MMCPayFlow.ALIPAY;

        String orderInfo = AliPayHelper2.buildOrderInfo(activity, appId, productId, serverId,
                serviceContent, productName, productContent, prizeId, prizeRuleId, orderPlatformId);

        PayLog.info(TAG, "[AliPay] [Order] [Add] " + "支付第一步请求添加订单时候开发者生成的ServiceContent内容:\n" + serviceContent.content);
        // The order is created on the server first. The AliPayCallback carries every argument
        // needed to start the payment once that request returns.
        payClient.payOrder(activity, orderInfo, new AliPayCallback(this, activity, prizeRuleId, orderInfo, aliPayHelper,
                productId, serverId, serviceContent, productPrice, productName, productContent));
    }
    //End

    //微信部分

    private WxPayHelper wxPay;

    public final WxPayHelper getWxPay(Activity activity) {
        if (wxPay == null) {
            wxPay = new WxPayHelper(activity, payStateListener);
        }
        return wxPay;
    }

    public final void payByWeChat(Activity activity, WxPayHelper wxPayHelper, String productId,
                                  String serverId, ServiceContent serviceContent, String productName,
                                  String productContent, boolean isWxPayV3, String prizeId,
                                  String prizeRuleId, int orderPlatformId) {
        payFlow = MMCPayFlow.WECHAT;

        String orderInfo = WxPayHelper2.buildOrderInfo(activity, appId, productId, serverId, serviceContent,
                productName, productContent, isWxPayV3, prizeId, prizeRuleId, orderPlatformId);

        PayLog.info(TAG, "[WXPay] [Order] [Add] " + "支付第一步请求添加订单时候开发者生成的ServiceContent内容:\n" + serviceContent.content);
        // isWxPayV3 goes both into the order string and into the callback, so both steps see the
        // same flag.
        payClient.payOrder(activity, orderInfo, new WxPayCallback(this, activity, orderInfo,
                productId, serverId, serviceContent, wxPayHelper, isWxPayV3));
    }
    //End

    // 银联支付

    UnionPayHelper unionPay;

    public final void payByUnionPay(Activity activity, UnionPayHelper unionPayHelper, String productId,
                                    String serverId, ServiceContent serviceContent,
                                    String productName, String productContent, int orderPlatformId) {
        // processResult forwards activity results to unionPay only while payFlow holds this value.
        payFlow = MMCPayFlow.UNIONPAY;

        String orderInfo = UnionPayHelper2.buildOrderInfo(activity, appId, productId, serverId, serviceContent,
                productName, productContent, orderPlatformId);

        PayLog.info(TAG, "[UnionPay] [Order] [Add] " + "支付第一步请求添加订单时候开发者生成的ServiceContent内容:\n" + serviceContent.content);
        payClient.payOrder(activity, orderInfo, new UnionPayCallback(this, activity, orderInfo, productId,
                serverId, serviceContent, unionPayHelper));
    }
    //End

    // GM支付

    GmPayHelper2 gmPay;

    /**
     * Call this when the page goes away. It ends WX setup and releases the GM billing helper.
     * gmPay itself is not cleared, so a later initGmPay on this controller does nothing.
     */
    public final void destroy() {
        if (wxPay != null) {
            MMCApplication.setupWXPayFinish();
        }
        if (gmPay != null) {
            GmPayHelper2 helper = gmPay;
            if (helper.receiver != null) {
                helper.context.unregisterReceiver(helper.receiver);
            }
            GmPayHelper2.log("Destroying helper.");
            if (helper.iabHelper != null) {
                IabHelper iabHelper = helper.iabHelper;
                // If an async billing operation is running, disposal is deferred by setting
                // disposeAfterAsync under the same lock. Otherwise the helper is disposed at once,
                // and an in-progress exception from that call is ignored.
                synchronized (iabHelper.asyncInProgressLock) {
                    if (iabHelper.asyncInProgress) {
                        iabHelper.logDebug("Will dispose after async operation finishes.");
                        iabHelper.disposeAfterAsync = true;
                    } else {
                        try {
                            iabHelper.dispose();
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            // ignored
                        }
                    }
                }
                // The reference is dropped in both branches, so a second call to destroy does no
                // further work on it.
                helper.iabHelper = null;
            }
        }
    }


    /** 本次支付的订单号（支付页带入的已有订单） */
    String payOrderId;

    /** Google 支付已就绪 */
    boolean payCompleted = false;

    public final void addPayListener(PayResultListener listener) {
        payListeners.add(listener);
    }

    public final UnionPayHelper getUnionPay(Activity activity) {
        if (unionPay == null) {
            unionPay = new UnionPayHelper(activity, payStateListener);
        }
        return unionPay;
    }

    /**
     * Only the first call builds the helper and starts billing setup, and GmSetupListener records
     * whether setup succeeded. Later calls ignore their SKU arrays.
     */
    public final void initGmPay(Activity activity, String[] consumableSkus, String[] nonConsumableSkus, String[] subscribedSkus) {
        if (gmPay == null) {
            gmPay = new GmPayHelper2(activity, payStateListener, consumableSkus, nonConsumableSkus, subscribedSkus);
            gmPay.startSetup(new GmSetupListener(this));
        }
    }

    public final GmPayHelper2 getGmPay() {
        return gmPay;
    }

    public final void payByGoogle(Activity activity, GmPayHelper2 gmPayHelper, String productId, String serverId,
                                  ServiceContent serviceContent, String sku, String prizeId, String onlineId,
                                  int orderPlatformId) {
        payFlow = MMCPayFlow.GMPAY;
        String orderInfo = PayOrderManager.buildOrderJson("android", productId, serverId,
                serviceContent.toEncodedString(), null, "4", "", "", "", prizeId, onlineId, orderPlatformId).toString();
        PayLog.info(TAG, "[GMPay] [Order] [Add] " + "支付第一步请求添加订单时候开发者生成的ServiceContent内容:\n" + serviceContent.content);
        payClient.payOrder(activity, orderInfo, new GmPayCallback(this, activity, orderId, productId, serverId,
                productId, serviceContent, gmPayHelper, sku));
    }

    /**
     * 支付页的 onActivityResult：银联控件的结果
     */
    public final void processResult(int requestCode, int resultCode, Intent data) {
        // Only the UnionPay flow uses the result intent. requestCode and resultCode are not
        // checked, so any activity result reaching this page is forwarded while that flow is
        // active.
        if (payFlow == MMCPayFlow.UNIONPAY && unionPay != null) {
            unionPay.onActivityResult(data);
        }
    }

    static void startGmPay(MMCPayController controller, Activity activity, GmPayHelper2 helper, String orderId,
                           int state, String productId, String sku) {
        // readServiceContent clears the stored content. startGmPurchase then writes it back under
        // the order id before launching, so the entry is there for the result path.
        startGmPurchase(controller, activity, helper, orderId, state, readServiceContent(controller, orderId), sku);
    }

    /** 回到页面时：Google 结算服务的准备结果 */
    static void checkGmPay(MMCPayController controller) {
        if (controller.gmPay != null) {
            // Copies the helper's setup outcome. payCompleted stays unchanged when GM pay was
            // never initialised.
            controller.payCompleted = controller.gmPay.setupDone;
        }
    }

    /** 一笔支付有了结果：去掉待查询的微信订单记录 */
    static void onOrderResult(MMCPayController controller, String orderNo) {
        markResultHandled(controller);
        removeWechatOrder(controller, orderNo);
    }

    static String getLocalOrderInfo(MMCPayController controller, String orderNo) {
        return readServiceContent(controller, orderNo);
    }

    static final class GmSetupListener implements oms.mmc.pay.gmpay.IabHelper.OnIabSetupFinishedListener {
        final MMCPayController controller;

        GmSetupListener(MMCPayController controller) {
            this.controller = controller;
        }

        @Override
        public void onIabSetupFinished(int response) {
            // Only the OK response code counts as ready; any other code marks setup as failed on
            // both the helper and the controller.
            boolean ok = response == IabHelper.BILLING_RESPONSE_RESULT_OK;
            if (controller.gmPay != null) {
                controller.gmPay.setupDone = ok;
            }
            controller.payCompleted = ok;
            GmPayHelper2.log("Setup finished: " + response);
        }
    }

    /**
     * 当前支付状态
     */
    enum MMCPayFlow {

        ALIPAY, WECHAT, UNIONPAY, GMPAY, MMPAY, NONE; //支付方式

    }

    /**
     * 服务端订单描述信息
     */
    public static class ServiceContent implements Parcelable {
        /**
         * version and content are the two values that toEncodedString and parse round-trip.
         */
        public int version;
        public String content;

        /**
         * Reads in the same order writeToParcel writes: version, then content.
         */
        protected ServiceContent(Parcel in) {
            version = in.readInt();
            content = in.readString();
        }

        public static final Creator<ServiceContent> CREATOR = new Creator<ServiceContent>() {
            @Override
            public ServiceContent createFromParcel(Parcel in) {
                return new ServiceContent(in);
            }

            @Override
            public ServiceContent[] newArray(int size) {
                return new ServiceContent[size];
            }
        };

        /**
         * 返回经过base64编码的内容
         */
        public final String toEncodedString() {
            // Builds a JSON object with version and content and Base64-encodes its text. For
            // version 1 and content "a", the encoded text is {"version":1,"content":"a"}. A JSON
            // error is only logged, and the partial object is still encoded.
            JSONObject json = new JSONObject();
            try {
                json.put("version", version);
                json.put("content", content);
            } catch (JSONException e) {
                PayLog.error(MMCPayController.TAG, "getContentString执行出错", e);
            }

            return Base64Codec.encode(json.toString());
        }

        /**
         * 解析出错返回为空
         *
         * @param input 经过base64编码的订单信息
         */
        public static ServiceContent parse(String input) {
            ServiceContent result = null;
            try {
                // Reverses toEncodedString: Base64 decode, UTF-8 text, then JSON with an int
                // version and a string content. A missing key, bad JSON or bad Base64 gives null
                // instead of an exception.
                String str = new String(Base64Codec.decode(input), "UTF-8");
                JSONObject json = new JSONObject(str);

                int version = json.getInt("version");
                String content = json.getString("content");

                result = new ServiceContent(version, content);
            } catch (Exception e) {
                // Don't throw any exception to the caller
                PayLog.error(MMCPayController.TAG, "parseServiceContent执行出错", e);
            }
            return result;
        }

        public ServiceContent(int version, String content) {
            this.version = version;
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(version);
            dest.writeString(content);
        }
    }

}
