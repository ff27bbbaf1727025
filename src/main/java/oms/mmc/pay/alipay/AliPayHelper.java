package oms.mmc.pay.alipay;

import android.app.Activity;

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
