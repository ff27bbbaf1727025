/*
 * Shows a web page with a JavaScript bridge for payment, built from WebIntentParams passed in the
 * fragment arguments. onCreate checks the arguments and finishes the activity if params or URL are
 * missing; when a payId is present it also gets a WebResultHandler and listens for pay results.
 * onViewCreated then creates the WebView in code, attaches the bridge, view client and chrome
 * client, and loads the URL. Both clients read progressBar, reloadLayout and webView directly, so
 * these fields must be set before loading starts.
 */
package oms.mmc.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import oms.mmc.R;
import oms.mmc.app.MMCApplication;
import oms.mmc.app.tracking.PageTrackable;
import oms.mmc.listener.OnPayListener;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.util.PayLog;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.PayClassProvider;
import oms.mmc.web.WebBridge;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebResultHandler;
import oms.mmc.web.WebViewBridge;

public class WebBrowserFragment extends BaseFragment implements PageTrackable,
		OnPayListener {

	public final static String TAG = WebBrowserFragment.class.getSimpleName();
	
	protected WebViewBridge webHelper;
	protected ProgressBar progressBar;
	protected View reloadLayout;
	protected WebView webView;
	protected WebResultHandler payResultHandler;

	protected WebIntentParams intentParams;

	/**
	 * With null params no arguments are set, and onCreate will then finish the host activity.
	 */
	public static WebBrowserFragment newInstance(WebIntentParams params) {
		WebBrowserFragment f = new WebBrowserFragment();
		Bundle args = new Bundle();
		if (params != null) {
			args.putParcelable("com_velviria_web_intent_params", params);
			f.setArguments(args);
		}
		return f;
	}

	/**
	 * Results go to the pay handler when one exists and then to the bridge; neither is skipped
	 * when the other handles them.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (payResultHandler != null) {
			WebResultHandler.handleOnActivityResult(resultCode, data,
					payResultHandler);
		}
		if (webHelper != null) {
			webHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each failure only logs and asks the activity to finish; intentParams keeps whatever was
		// read, and onViewCreated returns early only when it is null.
		Bundle arguments = getArguments();
		if (arguments == null) {
			PayLog.info(TAG, "getArguments 参数不能为空");
			getActivity().finish();
		} else {
			intentParams = arguments.getParcelable("com_velviria_web_intent_params");
			if (intentParams == null) {
				PayLog.info(TAG, "WebIntentParams 必须不能为空");
				getActivity().finish();
			} else if (TextUtils.isEmpty(intentParams.url)) {
				PayLog.info(TAG, "Url不能为空");
				getActivity().finish();
			} else {
				
				// A pay handler exists only for pages with a payId; onActivityResult skips it
				// otherwise.
				if (intentParams != null && !TextUtils.isEmpty(intentParams.payId)) {
					payResultHandler = (WebResultHandler) MMCApplication
							.getMMCVersionHelper(getActivity()).getHelper(
									getActivity(),
									"pay_version_manager_key_web");// 获取一个支付帮助
					payResultHandler.onCreate(savedInstanceState);
					payResultHandler.setOnPayListener(this);
				}
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout supplies the progress bar, reload area and container that onViewCreated looks
		// up.
		return inflater.inflate(R.layout.oms_mmc_webbrowser_no_webview, null);
	}

	/**
	 * The WebView is hidden and emptied before the fragment's own teardown and destroyed after it;
	 * any error from destroy is ignored and the field is cleared.
	 */
	@Override
	public void onDestroy() {
		if (webView != null) {
			webView.setVisibility(View.GONE);
			webView.removeAllViews();
		}
		super.onDestroy();
		if (webView != null) {
			try {
				webView.destroy();
			} catch (Throwable e) {
				
			}
			if (webView != null) {
				webView = null;
			}
		}
	}

	@Override
	public final void onPayCancel() {
		if (DebugConfig.DEBUG) {
			Toast.makeText(getActivity(), "支付取消", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onPayFailed() {
		if (DebugConfig.DEBUG) {
			Toast.makeText(getActivity(), "支付或者验证结果失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public final void onPaySuccess(String tradeNo) {
		if (DebugConfig.DEBUG) {
			Toast.makeText(getActivity(), "支付成功",Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		progressBar = (ProgressBar) findView(R.id.web_progressbar);// 加载进度
		reloadLayout = findView(R.id.web_reload_layout);
		FrameLayout layout = (FrameLayout) findView(R.id.web_container);

		// Built with the application context rather than the activity, and inserted at index 0 so
		// any other children of the container are drawn over it.
		webView = new WebView(getActivity().getApplication());
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		layout.addView(webView, 0, layoutParams);

		reloadLayout.setVisibility(View.GONE);
		reloadLayout.setOnClickListener(new ReloadClickListener(this));

		// 帮助操作webView，比如执行JS和java的互调
		webHelper = new WebViewBridge(webView);
		webHelper.init();// 初始化WebView，进行支持协议的设置

		if (intentParams == null) {
			return;
		}
		String channel = intentParams.channel;
		// Without a payId, buildUrl gets a null channel.
		if (TextUtils.isEmpty(intentParams.payId)) {
			channel = null;// 如果支付唯一标示为空，那么=空
		}

		String url = ChannelUtils.buildUrl(getActivity(), intentParams.appName,
				intentParams.appId, channel);
		webHelper.setUrl(url);

		// 配置WebViewClient,用来控制WebView的加载，比如拦截URL的加载，拦截URI的加载
		WebBrowserViewClient webBrowserViewClient = new WebBrowserViewClient(
				WebBrowserFragment.this, getActivity());
		webHelper.setWebViewClient(webBrowserViewClient);
		// 配置WebChromeClient，用来控制js的Alert Prompt等控制。
		WebIntentLauncher alertDialogCallback = new WebIntentLauncher(this);
		WebBrowserChromeClient webBrowserChromeClient = new WebBrowserChromeClient(
				WebBrowserFragment.this, getActivity(), alertDialogCallback);
		webHelper.setWebChromeClient(webBrowserChromeClient);

		// 配置JS访问的对象，用来提供java和js互相调用的控制。
		Class<?> payActClazz = MMCPayActivity.class;
		// A host activity can supply its own pay activity class; otherwise MMCPayActivity is used.
		if (getActivity() instanceof PayClassProvider) {
			PayClassProvider tempClassProvider = (PayClassProvider) getActivity();
			payActClazz = tempClassProvider.getPayActivityClass();
		}

		WebBridge bridge = new WebBridge(getActivity(), payActClazz, webView,
				intentParams);
		MMCJsCallJava webBrowserJsCallJava = new MMCJsCallJava(bridge);
		// Page scripts reach the bridge through the global name lingjiWebApp.
		webHelper.addJavascriptInterface(webBrowserJsCallJava,
				"lingjiWebApp");

		String mUrl = intentParams.url;
		String prodChannel = intentParams.productChannel;
		// Appends the product channel as a query parameter unless the URL already contains the
		// text channel anywhere. Example: page?x=1 with product channel 7 becomes
		// page?x=1&channel=7, and page becomes page?channel=7.
		if (!TextUtils.isEmpty(prodChannel)) {
			if (!mUrl.contains("channel")) {
				if (mUrl.contains("?")) {
					mUrl = mUrl + "&";
				} else {
					mUrl = mUrl + "?";
				}
				mUrl = mUrl + "channel=" + prodChannel;
			}
		}
		boolean isDegug = DebugConfig.DEBUG;
		webView.loadUrl(mUrl);// 进行网页加载
		
	}

	/**
	 * Returns true when the WebView had history and went back, so a caller can leave the back
	 * press to the host only on false.
	 */
	public final boolean goBack() {
		boolean flag = false;
		if (webView.canGoBack()) {
			webView.goBack();
			flag = true;
		}
		return flag;
	}

	public final void reload() {
		webView.reload();
	}
}
