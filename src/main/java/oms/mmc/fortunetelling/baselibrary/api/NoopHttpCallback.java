/*
 * An HttpCallback for String results whose start, success, error and finish hooks all do nothing,
 * for callers that ignore every outcome of a request.
 */
package oms.mmc.fortunetelling.baselibrary.api;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.error.HttpError;

public class NoopHttpCallback implements HttpCallback<String> {
    @Override
    public void onStart(HttpRequest request) {
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(HttpError error) {
    }

    @Override
    public void onFinish() {
    }
}
