package oms.mmc.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 设置 WebView：打开 JS、DOM 存储、缩放，并把应用标识加到 User-Agent 上。
 */
public class WebViewBridge {

	/** 选择上传文件的请求码 */
	public static final int REQUEST_FILE_CHOOSER = 132;

	private final WebView webView;
	private WebChromeClient chromeClient;

	public WebViewBridge(WebView webView) {
		this.webView = webView;
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void init() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(false);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
	}

	/** 把应用标识（ChannelUtils.buildUrl 生成）加到 User-Agent 后面 */
	public void setUrl(String appTag) {
		if (appTag == null) {
			return;
		}
		WebSettings settings = webView.getSettings();
		settings.setUserAgentString(settings.getUserAgentString() + " " + appTag);
	}

	public void setWebViewClient(WebViewClient client) {
		webView.setWebViewClient(client);
	}

	public void setWebChromeClient(WebChromeClient client) {
		chromeClient = client;
		webView.setWebChromeClient(client);
	}

	@SuppressLint("JavascriptInterface")
	public void addJavascriptInterface(Object object, String name) {
		webView.addJavascriptInterface(object, name);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_FILE_CHOOSER && chromeClient instanceof BaseWebChromeClient) {
			((BaseWebChromeClient) chromeClient).onFileChosen(resultCode, data);
		}
	}
}
