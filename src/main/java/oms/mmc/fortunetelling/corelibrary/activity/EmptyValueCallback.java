/*
 * A ValueCallback that ignores any value it receives; it only keeps the CreditActivity it was
 * built for.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.webkit.ValueCallback;

final class EmptyValueCallback implements ValueCallback {
    final CreditActivity activity;

    EmptyValueCallback(CreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object o) {
    }
}
