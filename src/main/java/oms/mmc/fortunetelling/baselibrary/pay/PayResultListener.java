/*
 * Holds the PayProcessor that sent a prize-exchange request and receives the HTTP response, but
 * both its success and failure handlers have empty bodies.
 */
package oms.mmc.fortunetelling.baselibrary.pay;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;

final class PayResultListener extends NoopHttpCallback {
    final PayProcessor paydelegate;

    PayResultListener(PayProcessor paydelegate) {
        this.paydelegate = paydelegate;
    }

    @Override
    public final void onSuccess(String data) {
    }

    @Override
    public final void onFailure(HttpError error) {
    }
}
