/*
 * Hosts a WebView that shows a page inside the app. start builds a VIEW intent that carries the
 * URL as its data and an optional Title extra. initData reads the title and onTitleReady displays
 * it, while createContentView configures the WebView and loads the URL. Back presses step through
 * the web history before the activity closes.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.tracking.StatsHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;

/**
 * 程序内置webview使用容器。
 */
@TargetApi(7)
public class WebActivity extends BaziBaseActivity {
	
    ProgressBar progressBar;
	private WebView webView;
	private String title;
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity; if
	 * startActivity throws, the error is logged and the URL goes to ChannelUtils.openBrowser
	 * instead.
	 */
	public static void start(Context ctx, String url, String title) {
		Intent intent = new Intent(ctx, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (!TextUtils.isEmpty(title)) {
        	intent.putExtra("Title", title);
        }
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            DebugConfig.logError("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.baziyunshi.activity.WebActivity\" />", e);
            ChannelUtils.openBrowser(ctx, url);
        }
	}

	@Override
	protected void onTitleReady(TextView text) {
		if (!TextUtils.isEmpty(title)) {
			text.setText(title);
		}
	}
	
	@Override
	protected void initData() {
		super.initData();
		String title2 = getIntent().getStringExtra("Title");
		if (!TextUtils.isEmpty(title2)) {
			title = title2;
		}
	}

	@Override
	protected View createContentView() {
		View view = getLayoutInflater().inflate(R.layout.oms_mmc_webbrowser, null);

        // 初始化
        progressBar = (ProgressBar) view.findViewById(R.id.web_progressbar);
        webView = (WebView) view.findViewById(R.id.layout_webview);
        
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
    	setting.setDomStorageEnabled(true);

        // Overview mode is only set from ECLAIR_MR1 (API 7) up, and it goes through a
        // WebSettingsHolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            new WebSettingsHolder(this, setting).settings.setLoadWithOverviewMode(true);
        }
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        
        webView.setWebChromeClient(new WebActivityChromeClient(this));
        webView.setWebViewClient(new WebActivityViewClient(this));
        
        // The URL comes from the intent data set by start; an empty URL loads nothing and logs no
        // event.
        final Intent intent = getIntent();
        final String url = intent.getData().toString();
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
            // Each loaded URL is sent as the value of a browser analytics event.
            MobclickAgent.onEvent(this, StatsHelper.toLabel("browser"), url);
        }

        return view;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.eightcharacters_empty_menu, menu);
		return true;
	}
	
	@Override
	public void onBackPressed() {
		// Moves back through the page history first; only when no history is left does back close
		// the activity.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

}
