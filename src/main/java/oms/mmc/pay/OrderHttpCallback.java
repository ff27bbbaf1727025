/*
 * Adapts the HTTP client's callbacks to a Callback of BaseData: onSuccess or onError stores a
 * parsed result, and onFinish passes that stored result on.
 */
package oms.mmc.pay;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

final class OrderHttpCallback implements HttpCallback<String> {
    
    final PayOrderManager manager;
    
    final Callback<BaseData> callback;
    
    /**
     * Set only by onSuccess or onError; until one of them runs it is null.
     */
    private BaseData result;
    
    OrderHttpCallback(PayOrderManager manager, Callback<BaseData> callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }
    
    @Override
    public final void onFinish() {
        callback.onResult(result);
    }
    
    @Override
    public final void onError(HttpError error) {
        // A network error becomes the same status 0 "Empty Error!" result as an empty reply.
        result = PayOrderManager.emptyResponse();
    }
    
    @Override
    public final void onSuccess(String object) {
        result = PayOrderManager.parseResponse((String) object);
    }
}
