/*
 * Refresh listener that reloads the PullWebView's page; WebViewProgressChromeClient ends the
 * refresh once progress reaches 100.
 */
package oms.mmc.widget;

import android.webkit.WebView;

final class WebViewRefreshListener implements RefreshListener {

    final PullWebView webView;
    WebViewRefreshListener(PullWebView paramPullWebView) {
        this.webView = paramPullWebView;
    }

    @Override
    public final void onRefresh() {
        ((WebView) webView.refreshableView).reload();
    }

}
