package oms.mmc.web;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.pay.PayIntentParams;
import oms.mmc.util.DebugConfig;

/**
 * 网页通过 JS 调用的本地功能：发起支付、关闭页面、取页面参数。
 */
public class WebBridge {

	protected final Activity activity;
	protected final Class<?> payActivityClass;
	protected final WebView webView;
	protected final WebIntentParams intentParams;

	public WebBridge(Activity activity, Class<?> payActivityClass, WebView webView, WebIntentParams intentParams) {
		this.activity = activity;
		this.payActivityClass = payActivityClass;
		this.webView = webView;
		this.intentParams = intentParams;
	}

	/**
	 * 网页发起支付，data 为 JSON：productId、serverId、price、name、content、orderId
	 */
	public void pay(String data) {
		try {
			JSONObject json = new JSONObject(data);
			PayIntentParams params = new PayIntentParams();
			params.productId = json.optString("productId", intentParams.productId);
			params.serverId = json.optString("serverId");
			params.productPrice = (float) json.optDouble("price", 0);
			params.productName = json.optString("name");
			params.productContent = json.optString("content");
			params.onLineOrderId = json.optString("orderId");
			params.channel = intentParams.channel;
			PayIntentParams.startForResult(activity, params, payActivityClass);
		} catch (JSONException e) {
			DebugConfig.logError("WebBridge", "支付参数错误: " + data, e);
		}
	}

	/** 关闭网页 */
	public void close() {
		activity.finish();
	}

	public String getChannel() {
		return intentParams.channel;
	}
}
