/*
 * Chrome client that ends a PullWebView's refresh once page loading reports 100 percent progress.
 */
package oms.mmc.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewProgressChromeClient extends WebChromeClient {
    final PullWebView webView;
    WebViewProgressChromeClient(PullWebView paramPullWebView) {
        this.webView = paramPullWebView;
    }

    @Override
    public final void onProgressChanged(WebView paramWebView, int paramInt) {
        // Intermediate progress values are ignored.
        if (paramInt == 100)
            this.webView.onRefreshComplete();
    }
}
