/*
 * Works like OrderHttpCallback, but once the request finishes it hands the stored reply's content
 * and status straight to a PayResultListener, with no status filtering.
 */
package oms.mmc.pay;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

public final class RecoverOrderHttpCallback implements HttpCallback<String> {
    
    final PayOrderManager manager;
    
    final PayResultListener callback;
    
    private BaseData result;
    
    public RecoverOrderHttpCallback(PayOrderManager manager, PayResultListener callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }
    
    @Override
    public final void onFinish() {
        // Unlike DismissDialogCallback, the content is passed for every status, for example
        // ("Empty Error!", 0) after a network error.
        callback.onPayResult(result.content, result.status);
    }
    
    @Override
    public final void onError(HttpError error) {
        result = PayOrderManager.emptyResponse();
    }
    
    @Override
    public final void onSuccess(String object) {
        result = PayOrderManager.parseResponse((String) object);
    }
}
