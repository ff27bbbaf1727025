/*
 * Handles the HTTP reply to an order-info query for the pay fragment. onSuccess or onError stores
 * a parsed BaseData, and onFinish then closes the progress dialog and either shows the returned
 * content or offers a retry.
 */
package oms.mmc.pay;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

final class OrderQueryCallback implements HttpCallback<String> {

    final MMCPayFragment fragment;

    final ProgressDialog dialog;

    OrderQueryCallback(MMCPayFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    BaseData result;

    @Override
    public final void onSuccess(String t) {
        result = PayOrderManager.parseResponse((String) t);
    }

    @Override
    public final void onError(HttpError error) {
        result = PayOrderManager.emptyResponse();
    }

    @Override
    public final void onFinish() {
        fragment.payDialogs.dismissDialog(dialog);
        // Relies on onSuccess or onError having set result before onFinish runs. A retry dialog is
        // offered only for an existing online order whose orderPlatformId is 1.
        if (result.isSuccess()) {
            String content = result.content;
            MMCPayFragment.showOrderInfo(fragment, content);
        } else {
            if (!TextUtils.isEmpty(fragment.payParams.onLineOrderId) && fragment.payParams.orderPlatformId == 1) {
                MMCPayFragment.showRetryDialog(fragment);
            }
        }
    }
}
