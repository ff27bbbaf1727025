/*
 * Hosts a web page in a fragment with a loading view, a reload view and a share button in the top
 * bar. newInstance packs the URL, a type and a title into arguments, and onCreate reads them back.
 * onViewCreated connects a WebViewController to WebAppViewClient, WebAppController and
 * WebAppChromeClient before loading the URL. Those helpers then switch the three views as pages
 * start, finish or fail. Results of activities started through WebAppIntentLauncher come back
 * through onActivityResult to the controller.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.WebViewController;

public class WebAppFragment extends BaseLingJiMMCFragment implements View.OnClickListener {
    private WebViewController controller;
    private String url;
    View loadingView;
    View reloadView;
    WebView webView;
    private String title = null;
    /**
     * Share mode read from the arguments: 0 shares natively, 1 asks the page, and other values
     * leave the share button unchanged.
     */
    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        hideAd();
        super.onCreate(savedInstanceState);
        setMenuVisibility(true);
        // getArguments is used here without a null check, so the fragment must be created with
        // arguments, as newInstance does.
        this.type = getArguments().getInt("type");
        this.title = getArguments().getString("title");
        Bundle args = getArguments();
        if (args != null) {
            this.url = args.getString("url");
        }
    }

    public static WebAppFragment newInstance(String url, int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("type", type);
        bundle.putString("title", title);
        WebAppFragment fragment = new WebAppFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected final void onTitleReady(TextView titleText) {
        super.onTitleReady(titleText);
        String name = getString(R.string.lingji_app_name);
        // When StringUtils.isEmpty reports the title empty, the app name is shown instead.
        if (!StringUtils.isEmpty(this.title)) {
            name = this.title;
        }
        titleText.setText(name);
    }

    @Override
    protected final void onRightButtonReady(Button rightButton) {
        // Type 0 shows the share button, type 1 hides it; any other type leaves visibility as it is.
        if (this.type == 0) {
            rightButton.setVisibility(View.VISIBLE);
        } else if (this.type == 1) {
            rightButton.setVisibility(View.GONE);
        }
        rightButton.setText("分享");
        rightButton.setTextColor(Color.parseColor("#D2A871"));
        rightButton.setTextSize(15.0f);
        rightButton.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and data are forwarded; 132 is the request code
        // WebAppIntentLauncher uses.
        this.controller.onActivityResult(requestCode, data);
    }

    @Override
    public final String getPageName() {
        // The page is named by its starting URL, not by the page title.
        return this.url;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lingji_webapp_fragment, null);
    }

    @Override
    public void onClick(View v) {
        // The reload button loads the starting URL from the arguments, not whatever page the view
        // showed last.
        this.webView.loadUrl(this.url);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        this.loadingView = v.findViewById(R.id.lingji_load_lay);
        Animation loadAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.default_loading);
        ((ImageView) v.findViewById(R.id.loading_circle_iv)).startAnimation(loadAnim);
        this.webView = (WebView) v.findViewById(R.id.linghit_webview);
        this.reloadView = v.findViewById(R.id.lingji_reload_lay);
        this.reloadView.setVisibility(View.GONE);
        ((Button) v.findViewById(R.id.reload_button)).setOnClickListener(this);
        // The controller gets its clients and bridge before loadUrl, so the first page's start,
        // finish and error callbacks already reach WebAppViewClient.
        WebAppController webAppController = new WebAppController(this, getActivity(), new WebAppIntentLauncher(this));
        this.controller = new WebViewController(this.webView);
        this.controller.setClients(new WebAppViewClient(this), webAppController);
        this.controller.setJsBridge(new WebAppChromeClient(this, getActivity(), this.webView));
        this.webView.loadUrl(this.url);
    }
}
