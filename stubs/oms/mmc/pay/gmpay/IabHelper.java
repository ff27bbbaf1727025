/*
 * Stand-in for Google Play In-app Billing's IabHelper (the helper Google ships with its billing
 * sample; the real one binds com.android.vending's IInAppBillingService). There is no Play billing
 * service here: setup reports billing unavailable and a purchase ends with "user cancelled", so
 * nothing is ever bought. Only test code may set a purchase as paid (setTestPurchase).
 */
package oms.mmc.pay.gmpay;

import android.app.Activity;
import android.content.Context;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(int response);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(int response, String purchaseData, String signature);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    /** Set only by tests: the purchase data the next purchase returns as paid. */
    static String testPurchaseData;

    public final Object asyncInProgressLock = new Object();
    public boolean asyncInProgress;
    public boolean disposeAfterAsync;
    private boolean disposed;
    final Context context;

    public IabHelper(Context context) {
        this.context = context;
    }

    public static void setTestPurchase(String purchaseData) {
        testPurchaseData = purchaseData;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (listener != null) {
            listener.onIabSetupFinished(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
        }
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, String payload,
                                   OnIabPurchaseFinishedListener listener) {
        if (disposed || listener == null) {
            return;
        }
        String data = testPurchaseData;
        testPurchaseData = null;
        if (data != null) {
            listener.onIabPurchaseFinished(BILLING_RESPONSE_RESULT_OK, data, "");
        } else {
            listener.onIabPurchaseFinished(BILLING_RESPONSE_RESULT_USER_CANCELED, null, null);
        }
    }

    public void logDebug(String msg) {
        android.util.Log.d("IabHelper", msg);
    }

    public void dispose() throws IabAsyncInProgressException {
        synchronized (asyncInProgressLock) {
            if (asyncInProgress) {
                throw new IabAsyncInProgressException("Can't dispose because an async operation is in progress.");
            }
        }
        disposed = true;
    }
}
