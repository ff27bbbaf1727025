/*
 * Drives the credit page's loading state in three steps. onPageStarted clears the error flag and
 * shows the progress bar and the WebView. onReceivedError sets the flag and swaps in the error
 * view. onPageFinished hides the progress bar and uses the flag to choose between the WebView and
 * the error view. Whether to follow a URL is decided by the activity's handleUrlLoading.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velviria.core.log.Logger;

final class CreditWebViewClient extends WebViewClient {

    final CreditActivity activity;
    /**
     * Set by onReceivedError and cleared at each page start, so a finish callback after a failed
     * load keeps the error view showing instead of the WebView.
     */
    private boolean loadError = false;

    private CreditWebViewClient(CreditActivity activity) {
        this.activity = activity;
    }

    CreditWebViewClient(CreditActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
        activity.progressBar.setVisibility(View.GONE);
        if (this.loadError) {
            activity.webView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.VISIBLE);
        } else {
            activity.webView.setVisibility(View.VISIBLE);
            activity.errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        super.onPageStarted(paramWebView, paramString, paramBitmap);
        this.loadError = false;
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.VISIBLE);
        activity.errorView.setVisibility(View.GONE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        // Returning true tells the WebView that the activity handled the URL itself; false lets
        // the WebView load it.
        return activity.handleUrlLoading(paramWebView, paramString);
    }

    @Override
    public final void onReceivedError(WebView paramWebView, int paramInt,
                                      String paramString1, String paramString2) {
        if (Logger.enabled) {
            Logger.log("Lingji", "description--->" + paramString1);
            Logger.log("Lingji", "failingUrl--->" + paramString2);
        }
        this.loadError = true;
        // Empties the document body through a javascript: URL, which clears the content the failed
        // load left in the WebView.
        paramWebView.loadUrl(new StringBuilder("javascript:document.body.innerHTML=\"")
                .append("").append("\"")
                .toString());
        activity.webView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
    }
}
