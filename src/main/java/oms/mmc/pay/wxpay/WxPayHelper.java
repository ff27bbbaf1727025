package oms.mmc.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import oms.mmc.pay.base.PayBaseListener;

import org.json.JSONException;
import org.json.JSONObject;
import oms.mmc.pay.util.AppUtils;

/**
 * 微信支付：持有微信接口、结果回调和本次支付所用的优惠券状态
 */
public class WxPayHelper {

    /** 优惠券退回时的回调 */
    public interface PrizeCancelListener {
        void onCancel(String prizeId);
    }

    /** 优惠券用掉时的回调 */
    public interface PrizeUsedListener {
        void onPrizeUsed(String prizeId, String productId, String serverId);
    }

    public final Activity activity;
    public final PayBaseListener listener;
    public final IWXAPI api;
    public PrizeCancelListener cancelListener;
    public PrizeUsedListener usedListener;
    /** 正在使用的优惠券 */
    public String usingPrizeId;

    public WxPayHelper(Activity activity, PayBaseListener listener) {
        this.activity = activity;
        this.listener = listener;
        String appId = AppUtils.getConfig(activity, "WX_APP_ID");
        this.api = WXAPIFactory.createWXAPI(activity, appId);
        if (appId != null) {
            api.registerApp(appId);
        }
    }

    /** 支付失败：优惠券退回未使用 */
    /**
     * 用服务器给的微信预支付单（JSON）调起微信付一笔已有的订单；调不起来时按失败交给 listener
     */
    public void pay(Activity activity, String orderId, String payContent, boolean isWxPayV3) {
        PayReq req;
        try {
            req = toPayReq(new JSONObject(payContent), orderId);
        } catch (JSONException e) {
            listener.onPayFailure(orderId);
            return;
        }
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            listener.onPayFailure(orderId);
        }
    }

    /**
     * 服务器给的微信预支付单（JSON）转成微信的付款请求，extData 带上订单号
     */
    static PayReq toPayReq(JSONObject order, String orderId) {
        PayReq req = new PayReq();
        req.appId = order.optString("appid");
        req.partnerId = order.optString("partnerid");
        req.prepayId = order.optString("prepayid");
        req.nonceStr = order.optString("noncestr");
        req.timeStamp = order.optString("timestamp");
        req.packageValue = order.optString("package", "Sign=WXPay");
        req.sign = order.optString("sign");
        req.extData = orderId;
        return req;
    }

    public void releasePrize(String prizeId) {
        if (prizeId != null && prizeId.equals(usingPrizeId)) {
            usingPrizeId = null;
        }
    }

    /** 支付成功：优惠券记为已使用 */
    public void usePrize(String prizeId) {
        usingPrizeId = prizeId;
    }

    public void notifyPrizeUsed(String prizeId, String productId, String serverId) {
        if (usedListener != null) {
            usedListener.onPrizeUsed(prizeId, productId, serverId);
        }
    }
}
