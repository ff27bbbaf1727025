package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页选择上传文件时，通过 WebChromeCallback 打开选择界面，结果由 onFileChosen 交回网页。
 */
public class BaseWebChromeClient extends WebChromeClient {

	protected final Activity activity;
	protected final WebChromeCallback callback;

	private ValueCallback<Uri[]> filePathCallback;

	public BaseWebChromeClient(Activity activity, WebChromeCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		if (this.filePathCallback != null) {
			this.filePathCallback.onReceiveValue(null);
		}
		this.filePathCallback = filePathCallback;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		callback.launchIntent(Intent.createChooser(intent, null));
		return true;
	}

	/** 选择文件界面返回 */
	public void onFileChosen(int resultCode, Intent data) {
		if (filePathCallback == null) {
			return;
		}
		Uri[] result = null;
		if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
			result = new Uri[] { data.getData() };
		}
		filePathCallback.onReceiveValue(result);
		filePathCallback = null;
	}
}
