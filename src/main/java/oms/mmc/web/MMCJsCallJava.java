package oms.mmc.web;

import android.webkit.JavascriptInterface;

/**
 * 挂在网页上的 JS 对象（名为 lingjiWebApp），把调用转给 WebBridge。
 * JS 回调在 WebView 的后台线程上，界面操作转回主线程执行。
 */
public class MMCJsCallJava {

	private final WebBridge bridge;

	public MMCJsCallJava(WebBridge bridge) {
		this.bridge = bridge;
	}

	@JavascriptInterface
	public void MMCPay(final String data) {
		bridge.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				bridge.pay(data);
			}
		});
	}

	@JavascriptInterface
	public void MMCClose() {
		bridge.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				bridge.close();
			}
		});
	}

	@JavascriptInterface
	public String MMCGetChannel() {
		return bridge.getChannel();
	}
}
