/*
 * Runs on the given looper and passes a string result back to the page by loading a javascript:
 * URL. Message what 0 calls the fragment's shareCallback and 1 its payCallback, each with
 * message.obj as a single-quoted argument; other codes are ignored.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class JsCallHandler extends Handler {
    final YiqiwenFragment fragment;

    private JsCallHandler(YiqiwenFragment yiqiwenFragment, Looper looper) {
        super(looper);
        this.fragment = yiqiwenFragment;
    }

    JsCallHandler(YiqiwenFragment yiqiwenFragment, Looper looper, byte b) {
        this(yiqiwenFragment, looper);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // message.obj must be a String, because it is cast. It is placed between single
                // quotes as is: if payCallback holds onPay and obj is {"status":1}, the URL is
                // javascript:onPay('{"status":1}').
                this.fragment.webView.loadUrl(new StringBuilder("javascript:").append(YiqiwenFragment.shareCallback).append("('").append((String) message.obj).append("')").toString());
                return;
            case 1:
                this.fragment.webView.loadUrl(new StringBuilder("javascript:").append(YiqiwenFragment.payCallback).append("('").append((String) message.obj).append("')").toString());
                return;
            default:
                return;
        }
    }
}
