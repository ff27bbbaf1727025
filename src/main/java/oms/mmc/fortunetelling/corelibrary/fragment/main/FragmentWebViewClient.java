/*
 * Tracks each page load and switches the fragment between its WebView and its reload layout.
 * onPageStarted clears the loadError flag and shows the web content. onReceivedError sets the flag
 * and shows the reload layout. onPageFinished reads the flag to decide which of the two stays
 * visible. The menu image is shown only when the fragment's fromMainPage is true.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.corelibrary.core.WebViewUrlClient;

final class FragmentWebViewClient extends WebViewUrlClient {
    final YiqiwenFragment fragment;
    /**
     * Set by onReceivedError and cleared by onPageStarted; onPageFinished relies on it because a
     * failed load still reaches onPageFinished.
     */
    private boolean loadError;

    private FragmentWebViewClient(YiqiwenFragment yiqiwenFragment) {
        this.loadError = false;
        this.fragment = yiqiwenFragment;
    }

    /**
     * The byte argument is ignored; this constructor only gives the package access to the private
     * one.
     */
    FragmentWebViewClient(YiqiwenFragment yiqiwenFragment, byte b) {
        this(yiqiwenFragment);
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.fragment.progressBar.setVisibility(View.GONE);
        if (this.loadError) {
            this.fragment.webView.setVisibility(View.GONE);
            this.fragment.menuImageView.setVisibility(View.GONE);
            this.fragment.reloadLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.webView.setVisibility(View.VISIBLE);
        this.fragment.menuImageView.setVisibility(View.VISIBLE);
        // The menu image is first made visible with the page and then hidden again when the
        // fragment was not opened from the main page.
        if (!this.fragment.fromMainPage) {
            this.fragment.menuImageView.setVisibility(View.GONE);
        }
        this.fragment.reloadLayout.setVisibility(View.GONE);
        // The page's MMCReady function is called only after a load that had no error, since the
        // error branch returns before this.
        this.fragment.webView.loadUrl("javascript:MMCReady()");
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.loadError = false;
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        this.fragment.webView.setVisibility(View.VISIBLE);
        this.fragment.menuImageView.setVisibility(View.VISIBLE);
        if (!this.fragment.fromMainPage) {
            this.fragment.menuImageView.setVisibility(View.GONE);
        }
        this.fragment.reloadLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        if (Logger.enabled) {
            Logger.log("Lingji", "description--->" + str);
            Logger.log("Lingji", "failingUrl--->" + str2);
        }
        this.loadError = true;
        // Empties the page body so the failed page's error content is not left in the WebView
        // behind the reload layout.
        webView.loadUrl("javascript:document.body.innerHTML=\"" + "" + "\"");
        this.fragment.webView.setVisibility(View.GONE);
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.menuImageView.setVisibility(View.GONE);
        this.fragment.reloadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
