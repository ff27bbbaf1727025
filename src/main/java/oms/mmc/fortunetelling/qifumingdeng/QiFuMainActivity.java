/*
 * Main screen with two fragment pages in a CustomViewPager and two RadioButtons as tabs. onCreate
 * reads the logged-in user's id and starts requests for the lamp list and the user's lamp list,
 * whose static callbacks store the results locally. It also wires tab clicks to page changes and
 * page changes back to tab state through PageChangeListener, enables push, and starts a duration
 * tracker. onDestroy stops that tracker and cancels pending requests. The
 * "intent_jump_qiandenglou" extra opens the second page, both at creation and when a new intent
 * arrives.
 */
package oms.mmc.fortunetelling.qifumingdeng;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpExecutor;
import com.velviria.push.core.PushManager;

import oms.mmc.app.TopBarAppCompatActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.stat.duration.DurationTracker;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.qifumingdeng.adapter.FragmentTabAdapter;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampListRequest;
import oms.mmc.fortunetelling.qifumingdeng.module.qiandeng.QianDengFragment;
import oms.mmc.fortunetelling.qifumingdeng.module.qingdeng.QingDengFragment;
import oms.mmc.fortunetelling.qifumingdeng.widget.CustomViewPager;
import oms.mmc.fortunetelling.qifumingdeng.widget.GuideDialog;
import oms.mmc.lingji.plug.R;

public class QiFuMainActivity extends TopBarAppCompatActivity implements View.OnClickListener {

    public CustomViewPager viewPager;
    /**
     * Package-private so PageChangeListener can set their checked state and backgrounds.
     */
    RadioButton qingDengTab, qianDengTab;
    public HttpExecutor httpRequest;
    private UserSession userService;
    /**
     * Stays 0 when no user info is present, and that 0 is then sent as the user id string.
     */
    private long userId;
    private DurationTracker analytics;
    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * Static and shared by every instance. Neither callback references the activity, so a response
     * arriving after destruction only touches local storage and preferences.
     */
    public static HttpCallback<String> lampCallback = new LampListCallback();
    public static HttpCallback<String> payCallback = new PayListCallback();


    /**
     * Stretches the guide dialog to the display width and makes it impossible to dismiss with back
     * or an outside touch.
     */
    private void showDialog() {
        GuideDialog guideDialog = new GuideDialog(this);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();// 获取屏幕宽、高用　　
        android.view.WindowManager.LayoutParams p = guideDialog.getWindow().getAttributes();// 获取对话框当前的参数值　　

        p.width = (int) (d.getWidth());// 宽度设置为全屏　　
        guideDialog.getWindow().setAttributes(p); // 设置生效
        guideDialog.setCancelable(false);
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qifumingdeng_layout_main);
        hideTopBar();
        // The cast requires the app's Application to be a BaseLingJiApplication.
        userService = ((BaseLingJiApplication) getApplication()).getUserService();
        if (userService.getUserInfo() != null) {
            userId = userService.getUserInfo().getId();
        }

        // The executor is created before the two requests that use it, and onDestroy passes this
        // activity to its cancelRequests.
        httpRequest = VolleyHttpClient.newExecutor(this);
        LampListRequest.requestLampList(this, httpRequest, lampCallback);
        LampListRequest.requestUserLampList(this, httpRequest, payCallback, String.valueOf(userId));
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        qingDengTab = (RadioButton) findViewById(R.id.main_tab_qingdeng);
        qianDengTab = (RadioButton) findViewById(R.id.main_tab_qiandeng);
        qingDengTab.setOnClickListener(this);
        qianDengTab.setOnClickListener(this);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(getString(R.string.app_qingdengge), new QingDengFragment());
        adapter.addFragment(getString(R.string.app_qiandenglou), new QianDengFragment());
        // ViewPager raises an offscreen limit below 1 to 1, so the neighbouring page is still
        // kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setSildingEnabled(false);
        // Runs after setAdapter because setCurrentItem needs the adapter's pages to exist.
        handleJumpIntent();

        PushManager.getInstance().enablePush(getApplicationContext());

        analytics = new DurationTracker(this);
        analytics.start(AnalyticsEventKeys.lingjiQifumengdengTimeLength);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (httpRequest != null) {
            httpRequest.cancelRequests(this);
        }
        // analytics is assigned at the end of onCreate, so this relies on onCreate having
        // completed.
        analytics.stop(AnalyticsEventKeys.lingjiQifumengdengTimeLength);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the intent that first started the
        // activity, and the new extra would be missed.
        setIntent(intent);

        handleJumpIntent();
    }

    private void handleJumpIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            boolean isJump = bundle.getBoolean("intent_jump_qiandenglou", false);
            if (isJump) {
                // Only moves to page 1; an absent or false extra leaves the current page
                // unchanged.
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than qingDengTab selects page 1. The page change then reaches
        // PageChangeListener, which updates both tab backgrounds.
        viewPager.setCurrentItem(view == qingDengTab ? 0 : 1);
    }

    /**
     * Shows the guide dialog for position 0 or 1; other positions show nothing.
     */
    public final void onPageChanged(int position) {
        if (position == 0) {
            showDialog();
        } else if (position == 1) {
            showDialog();
        }

    }

}
