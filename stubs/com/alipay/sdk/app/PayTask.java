/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask, not served by Maven Central).
 * There is no Alipay here, so every payment answers unpaid: resultStatus 4000 ("订单支付失败").
 * Only test code may set the next answer as paid (setTestResult).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public static final String RESULT_UNPAID = "resultStatus={4000};memo={订单支付失败};result={}";

    private static String testResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the result the next pay() returns. */
    public static synchronized void setTestResult(String result) {
        testResult = result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            String result = testResult;
            testResult = null;
            return result != null ? result : RESULT_UNPAID;
        }
    }

    public String getVersion() {
        return "stand-in";
    }
}
