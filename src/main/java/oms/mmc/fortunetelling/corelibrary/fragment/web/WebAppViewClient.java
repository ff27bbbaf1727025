/*
 * Follows the web view's page loads and switches WebAppFragment between its loading view, the page
 * and its reload view. A failed load sets hasError and replaces the page with about:blank. The
 * blank page's start does not clear the flag, so its finish shows the reload view; the next real
 * page clears it. HTTP links the parent client does not take open in a new WebAppUIActivity rather
 * than in this view.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebAppUIActivity;
import oms.mmc.fortunetelling.corelibrary.core.WebViewUrlClient;

final class WebAppViewClient extends WebViewUrlClient {
    final WebAppFragment fragment;
    /**
     * Set on error and cleared when the next page other than about:blank starts, so onPageFinished can tell a failed load
     * from a good one.
     */
    private boolean hasError = false;

    WebAppViewClient(WebAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handler = super.shouldOverrideUrlLoading(view, url);
        if (handler) {
            return true;
        }
        // "http" also matches "https"; other schemes return false, so the view loads them itself.
        if (url.startsWith("http")) {
            Intent intent = new Intent(this.fragment.getActivity(), WebAppUIActivity.class);
            intent.setData(Uri.parse(url));
            this.fragment.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (Logger.enabled) {
            Logger.log("Lingji", "errorCode:" + errorCode);
            Logger.log("Lingji", "description:" + description);
            Logger.log("Lingji", "failingUrl:" + failingUrl);
        }
        this.hasError = true;
        // The back/forward list is cleared, and about:blank replaces the view's own error page.
        view.clearHistory();
        view.loadUrl("about:blank");
        this.fragment.webView.setVisibility(View.GONE);
        this.fragment.loadingView.setVisibility(View.GONE);
        this.fragment.reloadView.setVisibility(View.VISIBLE);
        // The top bar falls back to the app name while the reload view is shown.
        this.fragment.pageLayout.topBar.getTopTextView().setText(R.string.lingji_app_name);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.fragment.loadingView.setVisibility(View.GONE);
        if (this.hasError) {
            this.fragment.webView.setVisibility(View.GONE);
            this.fragment.reloadView.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.reloadView.setVisibility(View.GONE);
        this.fragment.webView.setVisibility(View.VISIBLE);
        // The page's MMCReady script function runs only after a load that saw no error.
        this.fragment.webView.loadUrl("javascript:MMCReady()");
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every start, blank or not, shows the loading view; onPageFinished then chooses between
        // the page and the reload view.
        if (!"about:blank".equals(url)) {
            this.hasError = false;
        }
        this.fragment.loadingView.setVisibility(View.VISIBLE);
        this.fragment.webView.setVisibility(View.GONE);
        this.fragment.reloadView.setVisibility(View.GONE);
    }
}
