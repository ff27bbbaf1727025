package oms.mmc.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import oms.mmc.pay.base.PayBaseListener;

/**
 * 支付宝支付：持有发起支付的页面和结果回调
 */
public class AliPayHelper {

    /** 支付宝返回的成功状态 */
    public static final String STATUS_SUCCESS = "9000";
    /** 用户取消 */
    public static final String STATUS_CANCEL = "6001";

    public final Activity activity;
    public final PayBaseListener listener;

    public AliPayHelper(Activity activity, PayBaseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 用服务器签好的支付串调起支付宝付一笔已有的订单（在工作线程上调用），结果在界面线程交给 listener
     */
    public void pay(final Activity activity, final String orderId, String payInfo) {
        final String payResult = new PayTask(activity).pay(payInfo, true);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AliPayHelper2.dispatch(AliPayHelper.this, orderId, payResult);
            }
        });
    }

    /**
     * 从支付宝返回的 "resultStatus={9000};memo={...};result={...}" 中取出 resultStatus
     */
    public static String parseStatus(String result) {
        if (result == null) {
            return null;
        }
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus=")) {
                String value = part.substring("resultStatus=".length());
                return value.replace("{", "").replace("}", "");
            }
        }
        return null;
    }
}
