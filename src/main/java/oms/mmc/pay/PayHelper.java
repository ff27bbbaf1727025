/*
 * Static helpers for signed order replies: a reply is a JSON object with Base64 content and a
 * sign, the sign is checked with PaySignUtil.verify, and the decoded content yields the order id.
 * getOrderIdFromResult only extracts that id, while payFree also reports success or failure to the
 * controller and the listeners. showRetryDialog lets the user resubmit an order through
 * PayOrderManager or report a cancel to the controller.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.util.PayLog;

import org.json.JSONObject;

/**
 * 支付帮助方法
 */
public final class PayHelper {
    
    /**
     * 获取订单ID
     *
     * @param paramString 服务器返回的结果
     * @return 订单ID
     */
    public static String getOrderIdFromResult(String paramString) {
        // Stays null on a failed signature check or on any exception, such as a missing content,
        // sign or orderid key, since getString throws for absent keys.
        String str = null;
        try {
            JSONObject localJSONObject = new JSONObject(paramString);
            String content = localJSONObject.getString("content");
            String str1 = localJSONObject.getString("sign");
            if(PaySignUtil.verify(content,str1)){
                // The content is decoded as UTF-8 only after the signature over its Base64 text
                // has passed.
                String orderContent = new String(Base64Codec.decode(content), "UTF-8");
                PayLog.info("PayHelper", "[Pay] 订单内容 ===> " + orderContent);
                str = new JSONObject(orderContent).getString("orderid");
            }else{
                PayLog.logError("PayHelper", "[Pay] verify error!" + paramString);
            }
        } catch (Exception localException) {
            PayLog.error("PayHelper", "[Pay] getOrderIdFromResult方法执行出错", localException);
        }
        return str;
    }
    
    /**
     * 显示重新支付对话框
     *
     * @param paramActivity 上下文对象
     * @param orderId    订单id
     * @param callback 支付结果回调
     */
    public static void showRetryDialog(final Activity paramActivity,
                                       final String orderId,
                                       final PayResultListener callback,
                                       final PayOrderManager orderManager,
                                       final MMCPayController payController) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramActivity);
        localBuilder.setMessage(R.string.com_velviria_pay_retry_message);
        // The confirm button sends the given string again through PayOrderManager.payOrder with
        // the same activity and listener.
        RetryClickListener retryClickListener = new RetryClickListener(orderManager, paramActivity, orderId, callback);
        localBuilder.setPositiveButton(R.string.com_velviria_pay_confirm, retryClickListener);
        CancelClickListener cancelClickListener = new CancelClickListener(payController);
        // The cancel button reports a cancel to payController with null arguments.
        localBuilder.setNegativeButton(R.string.com_velviria_pay_cancel, cancelClickListener);
        localBuilder.create().show();
    }
    
    /**
     * 支付免费的物品
     *
     * @param paramString    参数
     * @param paramInt          结果码
     * @param productId        产品ID
     * @param paramString2     服务器ID
     * @param serviceContent 支付的服务内容
     * @param paramList         支付结果监听器集合
     */
    public static void payFree(String paramString,
                               int paramInt,
                               String productId,
                               String paramString2,
                               MMCPayController.ServiceContent serviceContent,
                               List<PayResultListener> paramList,
                               MMCPayController paramMMCPayController) {
        // paramString must have the same signed form as in getOrderIdFromResult; paramInt only
        // reaches the listeners, while productId, paramString2 and serviceContent go to the
        // controller in every outcome.
        try {
            JSONObject localJSONObject = new JSONObject(paramString);
            String content = localJSONObject.getString("content");
            String str1 = localJSONObject.getString("sign");
            if(PaySignUtil.verify(content,str1)){
                String orderContent = new String(Base64Codec.decode(content), "UTF-8");
                PayLog.info("PayHelper", "[Pay][Free] 订单内容 ===> " + orderContent);
                String orderId = new JSONObject(orderContent).getString("orderid");
                // An empty orderid, or a failed signature check, reports failure.
                if (!TextUtils.isEmpty(orderId)) {
                    // Listeners receive the order id and result code before the controller is told
                    // of success.
                    notifyOrderId(paramList, orderId, paramInt);
                    paramMMCPayController.notifyPaySuccess(orderId, productId, paramString2, serviceContent);
                } else {
                    paramMMCPayController.notifyPayFailure(null, productId, paramString2, serviceContent);
                }
            }else{
                PayLog.logError("PayHelper", "[Pay][Free] verify error!" + paramString);
                paramMMCPayController.notifyPayFailure(null, productId, paramString2, serviceContent);
            }
        } catch (Exception localException) {
            // Exceptions also report failure, with a null order id.
            PayLog.error("PayHelper", "[Pay][Free] payFree方法执行出错", localException);
            paramMMCPayController.notifyPayFailure(null, productId, paramString2, serviceContent);
        }
    }
    
    /**
     * 通知监听器
     *
     * @param paramList         监听器集合
     * @param paramString 订单id
     * @param paramInt  结果码
     */
    public static void notifyOrderId(List<PayResultListener> paramList, String paramString, int paramInt) {
        // The list must be non-null; an empty list notifies nobody.
        if (paramList.size() > 0) {
            for (PayResultListener paramPayResultListener : paramList) {
                paramPayResultListener.onPayResult(paramString, paramInt);
            }
        }
    }
}
