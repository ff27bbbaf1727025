package oms.mmc.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import oms.mmc.util.DebugConfig;

/**
 * 网页里 http/https 之外的链接（tel:、mailto:、market:、weixin: 等）交给系统打开。
 */
public class UrlInterceptClient extends WebViewClient {

	protected final Context context;

	public UrlInterceptClient(Context context) {
		this.context = context;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url == null || url.startsWith("http://") || url.startsWith("https://")
				|| url.startsWith("javascript:") || url.startsWith("about:")) {
			return false;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			DebugConfig.logWarn("UrlInterceptClient", "没有可以打开的应用: " + url);
		}
		return true;
	}
}
