/*
 * Handles the reply to an order refresh. A successful HTTP reply first drops the fragment's
 * locally stored order. onFinish then closes the dialog and, when the parsed result reports
 * success, passes the fragment's product id, server id and service content to its onSuccess.
 */
package oms.mmc.pay;

import android.app.ProgressDialog;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

final class OrderRefreshCallback implements HttpCallback<String> {

    final MMCPayFragment fragment;

    final ProgressDialog dialog;

    OrderRefreshCallback(MMCPayFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    private BaseData parsedResult;

    @Override
    public final void onSuccess(String t) {
        String response = (String) t;
        // The local order is removed on any HTTP success, before parsing and whether or not the
        // parsed result reports success.
        fragment.removeLocalOrder();
        parsedResult = PayOrderManager.parseResponse(response);
    }

    @Override
    public final void onError(HttpError error) {
        parsedResult = PayOrderManager.emptyResponse();
    }

    @Override
    public final void onFinish() {
        fragment.payDialogs.dismissDialog(dialog);
        if (parsedResult.isSuccess()) {
            String pid = fragment.payParams.productId;
            String sid = fragment.payParams.serverId;
            MMCPayController.ServiceContent serviceContent = fragment.payParams.serviceContent;
            fragment.onSuccess(pid, sid, serviceContent);
        }
    }
}
