/*
 * Switches the fragment between its loading, content and error views as page events arrive.
 * onPageStarted clears the error flag and shows the progress bar and web view. onReceivedError
 * sets the flag, blanks the page body and shows the reload layout. onPageFinished reads the flag
 * to choose between the error layout and the content, and calls the page's MMCReady JavaScript
 * function only on success. URLs passing through shouldOverrideUrlLoading are stored in the
 * fragment's static homeUrl.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.corelibrary.core.WebViewUrlClient;

final class LingHitWebViewClient extends WebViewUrlClient {

    /**
     * Set by onReceivedError and reset at each page start; it carries a failure over to
     * onPageFinished, which still runs after a failed load.
     */
    private boolean hasError;
    private boolean ready;
    final LingHitFragment fragment;

    private LingHitWebViewClient(LingHitFragment paramFragment) {
        this.fragment = paramFragment;
        this.hasError = false;
        this.ready = true;
    }

    // Package-visible entry point used by the fragment to create the client.
    LingHitWebViewClient(LingHitFragment paramFragment, byte marker) {
        this(paramFragment);
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
        this.fragment.progressBar.setVisibility(View.GONE);
        // Error path: it shows the reload layout and returns before MMCReady is called, so a
        // failed page is never told the host is ready.
        if (this.hasError) {
            this.fragment.webView.setVisibility(View.GONE);
            this.fragment.menuImageView.setVisibility(View.GONE);
            this.fragment.reloadLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.webView.setVisibility(View.VISIBLE);
        this.fragment.menuImageView.setVisibility(View.VISIBLE);
        // Outside the main screen the menu icon is hidden again right after being shown.
        if (!this.fragment.fromMain)
            this.fragment.menuImageView.setVisibility(View.GONE);
        this.fragment.reloadLayout.setVisibility(View.GONE);
        // Tells the loaded page the host is ready; this runs only when no error was reported since
        // the last page start.
        this.fragment.webView.loadUrl("javascript:MMCReady()");
    }

    @Override
    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        super.onPageStarted(paramWebView, paramString, paramBitmap);
        // Clears an earlier failure, so a retry that succeeds shows content instead of the reload
        // layout.
        this.hasError = false;
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        this.fragment.webView.setVisibility(View.VISIBLE);
        this.fragment.menuImageView.setVisibility(View.VISIBLE);
        if (!this.fragment.fromMain)
            this.fragment.menuImageView.setVisibility(View.GONE);
        this.fragment.reloadLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
        if (Logger.enabled) {
            Logger.log("Lingji", "description--->" + paramString1);
            Logger.log("Lingji", "failingUrl--->" + paramString2);
        }
        this.hasError = true;
        // The concatenation yields an empty string, so the page body is emptied and whatever the
        // web view rendered for the failed load is cleared.
        paramWebView.loadUrl("javascript:document.body.innerHTML=\"" + "" + "\"");
        this.fragment.webView.setVisibility(View.GONE);
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.menuImageView.setVisibility(View.GONE);
        this.fragment.reloadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        boolean bl = super.shouldOverrideUrlLoading(paramWebView, paramString);
        // Stores the URL whatever the superclass decided, and returns that decision unchanged.
        LingHitFragment.homeUrl = paramString;
        return bl;
    }
}
