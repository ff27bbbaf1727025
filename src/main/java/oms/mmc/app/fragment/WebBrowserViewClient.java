/*
 * Switches the fragment between its web view and the reload area depending on whether the current
 * load failed. hasError is cleared on each page start and set by onReceivedError, which arrives
 * before onPageFinished, so the finish callback decides what stays visible. On a clean finish it
 * calls the page's global MMCReady function.
 */
package oms.mmc.app.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import oms.mmc.web.UrlInterceptClient;

public final class WebBrowserViewClient extends UrlInterceptClient {

	final WebBrowserFragment fragment;

	public WebBrowserViewClient(WebBrowserFragment paramFragment,
			Context paramContext) {
		super(paramContext);
		fragment = paramFragment;
	}

	private boolean hasError = false;

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.progressBar.setVisibility(View.GONE);
		if (hasError) {
			fragment.webView.setVisibility(View.GONE);
			fragment.reloadLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.webView.setVisibility(View.VISIBLE);
			fragment.reloadLayout.setVisibility(View.GONE);
			fragment.webView.loadUrl("javascript:MMCReady()");
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		hasError = false;

		fragment.progressBar.setVisibility(View.VISIBLE);
		fragment.webView.setVisibility(View.VISIBLE);
		fragment.reloadLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		hasError = true;

		fragment.webView.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.GONE);
		fragment.reloadLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Cancelling makes the load fail for any certificate error, with no prompt to proceed.
	 */
	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// 证书无效时不加载页面
		handler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
