package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;

/**
 * 积分商城：在网页中打开积分商城地址（extra "url"），带进度条、出错重试、返回上一页和分享
 */
public class CreditActivity extends FragmentHostActivity {

    /** Set by the host page that wants the share button; when null the share click does nothing. */
    public static ShareClickCallback shareClickCallback;

    String url;
    String shareTitle;
    String shareContent;
    String shareImageUrl;
    String shareLinkUrl;

    WebView webView;
    ProgressBar progressBar;
    View errorView;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, CreditActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        content.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        content.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView error = new TextView(this);
        error.setText("网络不给力，点击重新加载");
        error.setGravity(Gravity.CENTER);
        error.setOnClickListener(new CreditReloadClickListener(this));
        error.setVisibility(View.GONE);
        errorView = error;
        content.addView(errorView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new CreditWebViewClient(this, (byte) 0));
        webView.setWebChromeClient(new CreditChromeClient(this, (byte) 0));
        webView.addJavascriptInterface(new WebAppJsInterface(), "duiba_app");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void bindBackButton(Button leftButton) {
        leftButton.setOnClickListener(new CreditBackClickListener(this));
    }

    @Override
    protected void onRightButtonReady(Button rightButton) {
        rightButton.setText("分享");
        rightButton.setOnClickListener(new CreditShareClickListener(this));
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /** Goes back in the page history, and closes the page when there is none. */
    final void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Web pages load in this view; other schemes (tel:, mailto:, app links) go to the app that
     * handles them, and are dropped when none does.
     */
    final boolean handleUrlLoading(WebView view, String link) {
        if (link.startsWith("http://") || link.startsWith("https://")) {
            view.loadUrl(link);
            return true;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /** The page's "duiba_app" object: it hands a share description to the share button. */
    public final class WebAppJsInterface {

        @JavascriptInterface
        public void setShareInfo(String title, String content, String imageUrl, String linkUrl) {
            shareTitle = title;
            shareContent = content;
            shareImageUrl = imageUrl;
            shareLinkUrl = linkUrl;
        }
    }
}
