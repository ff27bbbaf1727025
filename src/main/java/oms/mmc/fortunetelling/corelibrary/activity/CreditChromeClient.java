/*
 * Mirrors WebView page state into CreditActivity: each received page title becomes the top bar
 * text, and each progress value from 0 to 100 is written to the progress bar.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CreditChromeClient extends WebChromeClient {

    final CreditActivity activity;

    private CreditChromeClient(CreditActivity activity) {
        this.activity = activity;
    }

    CreditChromeClient(CreditActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onReceivedTitle(WebView paramWebView, String paramString) {
        activity.pageLayout.topBar.getTopTextView().setText(paramString);
    }

    @Override
    public final void onProgressChanged(WebView paramWebView, int paramInt) {
        activity.progressBar.setProgress(paramInt);
    }
}
