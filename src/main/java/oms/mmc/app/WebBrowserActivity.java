/*
 * In-app browser activity that shows a URL in a WebBrowserFragment. Callers go through
 * startWebActivity or the openUrl helpers, which pack a WebIntentParams into the intent. onCreate
 * unpacks it and finishes early when the intent, the params or the URL is missing. Otherwise it
 * inflates a frame layout, hides the ads and the bottom bar and puts the fragment in the frame.
 * Back presses and activity results go to the fragment while it is a PageTrackable.
 */
package oms.mmc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.R;
import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.app.tracking.PageTrackable;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.util.PayLog;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.web.PayClassProvider;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

/**
 * 内部浏览器，默认使用{@link oms.mmc.app.fragment.WebBrowserFragment} 显示页面布局
 */
public class WebBrowserActivity extends TopBarActivity implements PayClassProvider {

	public static final String TAG = MMCPayActivity.class.getSimpleName();
	/** 标题 */
	protected String title;
	
	@Deprecated
	public static void openUrl(Context context, String url) {
		openUrlWithTag(context, url, "");
	}
	
	/**
	 * The title is left null, so onTitleReady keeps whatever text the title view already shows.
	 */
	public static void openUrlWithTag(Context context, String url, String tag) {
		WebIntentParams params = new WebIntentParams();
		params.url = url;
		params.title = null;
		params.sdkName = tag;
		startWebActivity(context, params);
	}

	public static void startWebActivity(Context context, WebIntentParams params) {
		// A null or empty URL makes the call do nothing: no activity starts and no browser opens.
		if (!TextUtils.isEmpty(params.url)) {
			Intent intent = new Intent(context, WebBrowserActivity.class);
			if (!(context instanceof Activity)) {
				// Starting an activity from a non-Activity context, such as the application, needs
				// FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			// This key must match the one onCreate reads; the params travel as a Parcelable.
			intent.putExtra("com_velviria_web_intent_params", params);
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				DebugConfig.logWarn("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserActivity\" />", e);
				// Any exception from startActivity leads here, and the same URL is handed to
				// ChannelUtils.openBrowser instead.
				ChannelUtils.openBrowser(context, params.url);
			}
		}
	}
	
    /** 刷新按钮，默认隐藏 */
	@Override
	protected final void onRightButtonReady(Button rightButton) {
		rightButton.setText(R.string.oms_mmc_web_refresh_text);
		// The listener is attached even though the button is hidden, so making the button visible
		// is enough to enable refresh.
		rightButton.setOnClickListener(new ActionClickListener(this));
		rightButton.setVisibility(View.GONE);
	}

    /** 有标题时设置标题 */
	@Override
	protected final void onTitleReady(TextView titleView) {
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
	}

    /** 根据 intent 中的 topbarview_layout 设置标题栏布局 */
	@Override
	protected final void onTopBarReady(MMCTopBarView topBar) {
		// -1 means the intent carries no layout id, and the bar keeps its default layout.
		int topViewLayoutId = getIntent().getIntExtra("topbarview_layout", -1);
		if (topViewLayoutId != -1) {
			topBar.setLayout(topViewLayoutId);
		}
	}
	
	@Override
	protected final void bindBackButton(Button backButton) {
		backButton.setOnClickListener(new FinishClickListener(this));
	}

	/** {@link #fragment} 是否属于 {@link PageTrackable} */
	protected final boolean hasWebFragment() {
		return fragment != null && fragment instanceof PageTrackable;
	}
	
	@Override
	public final Class<?> getPayActivityClass() {
		return MMCPayActivity.class;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super.onActivityResult is not called, so results reach only the fragment and are dropped
		// when hasWebFragment is false.
		if (hasWebFragment()) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The fragment's goBack gets the first chance; the activity handles back itself only when
		// goBack returns false or there is no trackable fragment.
		if (!hasWebFragment() || !fragment.goBack()) {
			super.onBackPressed();
		}
	}

	/**
	 * Null until onCreate passes its checks, and stays null when onCreate finishes early;
	 * hasWebFragment guards each use.
	 */
	protected WebBrowserFragment fragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// Each failure path logs through PayLog and calls finish before any layout is set.
		if (intent == null) {
			PayLog.info(TAG, "intent 必须不能为空");
			finish();
		} else {
			WebIntentParams params = null;
			params = (WebIntentParams) intent.getParcelableExtra("com_velviria_web_intent_params");
			if (params == null) {
				PayLog.info(TAG, "WebIntentParams 必须不能为空");
				finish();
				return;
			}
			
			if (TextUtils.isEmpty(params.url)) {
				PayLog.info(TAG, "Url不能为空");
				finish();
				return;
			}
			
			// The layout must be in place before replaceFragment, because the fragment goes into
			// the container this layout provides.
			setContentView(R.layout.com_velviria_frame_layout);
			setAdVisible(false);
			hideBottomBar();
			
			// Read by onTitleReady; a null or empty title leaves the title view's text unchanged.
			title = params.title;
			fragment = WebBrowserFragment.newInstance(params);
		    replaceFragment(R.id.com_velviria_frame_container, fragment);
		}
	}

}
