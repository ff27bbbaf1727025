package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 下拉重新加载的网页：页面到顶时下拉刷新，加载到 100% 时收回。
 */
public class PullWebView extends PullRefreshBase {

	public PullWebView(Context context) {
		super(context);
		setup();
	}

	public PullWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	private void setup() {
		setOnRefreshListener(new WebViewRefreshListener(this));
		((WebView) refreshableView).setWebChromeClient(new WebViewProgressChromeClient(this));
	}

	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		return new WebView(context, attrs);
	}

	@Override
	protected boolean isReadyForPullDown() {
		return refreshableView.getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullUp() {
		return false;
	}
}
