/*
 * Reacts to the outcome of a Wx payment by updating the coupon in the fragment's tempPrizeId:
 * failure releases it, cancel hands it to the helper's cancel listener, and success marks it used
 * and reports it with the product and server ids. Each branch acts only when tempPrizeId is
 * non-empty and wxPayApi is set.
 */
package oms.mmc.pay;

import android.text.TextUtils;

import oms.mmc.pay.util.PayLog;
import oms.mmc.pay.wxpay.WxPayHelper;
import oms.mmc.pay.wxpay.WxPayListener;

/**
 * Wxpay结果回调
 */
public final class WxPayResultListener implements WxPayListener {
    
    final MMCPayFragment fragment;
    
    public WxPayResultListener(MMCPayFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onFailure(String paramString1, String paramString2) {
        PayLog.info(MMCPayFragment.TAG, "[WXPay] Failture,developerpayload=" + paramString1 + ", code=" + paramString2);
        if (!TextUtils.isEmpty(fragment.tempPrizeId) && fragment.wxPayApi != null) {
            // 微信支付如果失败了,就需要把优惠券改回未使用的状态
            fragment.wxPayApi.releasePrize(fragment.tempPrizeId);
        }
    }
    
    @Override
    public final void onCancel(String paramString) {
        // 微信支付取消了，需要把优惠券的状态改回未使用状态
        PayLog.info(MMCPayFragment.TAG, "[WXPay] Cancel,developerpayload=" + paramString);
        if (!TextUtils.isEmpty(fragment.tempPrizeId) && fragment.wxPayApi != null) {
            // 微信支付取消了,就需要把优惠券改回未使用的状态
            WxPayHelper helper = fragment.wxPayApi;
            String prizeId = fragment.tempPrizeId;
            // Unlike onFailure, cancel does not call releasePrize; it depends on the helper's
            // cancelListener, and nothing happens when that listener is null.
            if (helper.cancelListener != null) {
                helper.cancelListener.onCancel(prizeId);
            }
        }
    }
    
    @Override
    public final void onSuccess(String paramString) {
        // 微信支付完成回调
        // 修改微信结果码对应的优惠券为已使用
        PayLog.info(MMCPayFragment.TAG, "[WXPay] Success,developerpayload=" + paramString);
        if (!TextUtils.isEmpty(fragment.tempPrizeId) && fragment.wxPayApi != null) {
            fragment.wxPayApi.usePrize(fragment.tempPrizeId);
            // usePrize runs first, then notifyPrizeUsed reports the coupon together with productId
            // and serverId from payParams.
            fragment.wxPayApi.notifyPrizeUsed(fragment.tempPrizeId, fragment.payParams.productId, fragment.payParams.serverId);
        }
    }
}
