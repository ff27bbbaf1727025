package oms.mmc.pay.gmpay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import oms.mmc.pay.util.PayLog;

/**
 * Google Play 支付：持有结算服务（IabHelper）和可购买的商品
 */
public class GmPayHelper2 {

    private static final String TAG = "GmPayHelper2";

    public final Context context;
    public final GmPayListener listener;
    public IabHelper iabHelper;
    /** 结算服务通知的接收器（注册后在销毁时注销） */
    public BroadcastReceiver receiver;
    public final String[] consumableSkus;
    public final String[] nonConsumableSkus;
    public final String[] subscribedSkus;
    /** 结算服务是否已就绪 */
    public boolean setupDone;

    public GmPayHelper2(Context context, GmPayListener listener, String[] consumableSkus, String[] nonConsumableSkus,
                        String[] subscribedSkus) {
        this.context = context;
        this.listener = listener;
        this.consumableSkus = consumableSkus;
        this.nonConsumableSkus = nonConsumableSkus;
        this.subscribedSkus = subscribedSkus;
        this.iabHelper = new IabHelper(context);
    }

    public void startSetup(IabHelper.OnIabSetupFinishedListener finished) {
        iabHelper.startSetup(finished);
    }

    /**
     * 发起购买；orderId 作为 developerPayload，购买成功时交给 listener
     */
    public void launchPurchase(Activity activity, String sku, int requestCode, final String orderId) {
        if (iabHelper == null) {
            return;
        }
        iabHelper.launchPurchaseFlow(activity, sku, requestCode, orderId, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(int response, String purchaseData, String signature) {
                log("Purchase finished: " + response);
                if (response == IabHelper.BILLING_RESPONSE_RESULT_OK) {
                    listener.onGmPaySuccess(orderId, response, purchaseData, signature);
                }
            }
        });
    }

    public static void log(String msg) {
        PayLog.info(TAG, msg);
    }
}
