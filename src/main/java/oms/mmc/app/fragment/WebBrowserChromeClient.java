/*
 * Chrome client for WebBrowserFragment that drives the fragment's progress bar and, in debug
 * builds, also echoes JavaScript alerts in a dialog. Every JavaScript dialog callback still
 * returns the base class result, so handling of the JsResult stays with BaseWebChromeClient.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import oms.mmc.R;
import oms.mmc.util.DebugConfig;
import oms.mmc.web.BaseWebChromeClient;
import oms.mmc.web.WebChromeCallback;

public final class WebBrowserChromeClient extends BaseWebChromeClient {

	final WebBrowserFragment fragment;

	public WebBrowserChromeClient(WebBrowserFragment paramFragment,Activity paramActivity, WebChromeCallback paramWebChromeCallback) {
		super(paramActivity, paramWebChromeCallback);
		fragment = paramFragment;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,JsResult result) {
		// The dialog is only extra; it shows the page address and message, and its single button
		// dismisses it.
		if (DebugConfig.DEBUG) {
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(fragment.getActivity());
			localBuilder.setTitle("WebView Alert消息");
			localBuilder.setMessage("地址 : " + url + "\n消息 : " + message);
			localBuilder.setPositiveButton(R.string.com_velviria_pay_confirm,new DismissClickListener(fragment));
			AlertDialog dialog = localBuilder.create();
			dialog.show();
		}
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public final boolean onJsConfirm(WebView view, String url, String message,JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public final boolean onJsPrompt(WebView view, String url, String message,String defaultValue, JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {
		// Example: progress 40 shows the bar filled to 40; at 100 the bar is hidden until a later
		// value below 100 or the next page start shows it again.
		if (progress == 100) {
			fragment.progressBar.setVisibility(View.GONE);
		} else{
			fragment.progressBar.setVisibility(View.VISIBLE);
			fragment.progressBar.setProgress(progress);
		}
	}
}
