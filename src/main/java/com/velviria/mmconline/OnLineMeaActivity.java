package com.velviria.mmconline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.web.WebIntentParams;

/**
 * 在线测算首页, 承载 OnLineMeaFragment; 启动参数 WebIntentParams 放在 "com_velviria_web_intent_params"
 */
public class OnLineMeaActivity extends TopBarActivity implements ActivityClassProvider {

	protected OnLineMeaFragment fragment;

	public static void launch(Context context, WebIntentParams params) {
		launch(context, OnLineMeaActivity.class, params);
	}

	/** 打开一个在线测算首页(本页, 或宿主自己的首页); 不是从 activity 打开时另起任务栈 */
	public static void launch(Context context, Class<? extends Activity> activityClass, WebIntentParams params) {
		Intent intent = new Intent(context, activityClass);
		intent.putExtra("com_velviria_web_intent_params", params);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onRightButtonReady(Button button) {
		// 恢复订单
		button.setText(R.string.com_velviria_online_recover);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new MeaActivityClickListener(this));
	}

	@Override
	protected void onTitleReady(TextView titleView) {
		titleView.setText(R.string.com_velviria_online_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_velviria_frame_layout);
		setAdVisible(false);
		hideBottomBar();
		showFragment();
	}

	/** 放入本页的 fragment; 详情页换成 OnLineMeaDetailFragment */
	protected void showFragment() {
		fragment = OnLineMeaFragment.newInstance(getIntent());
		replaceFragment(R.id.com_velviria_frame_container, fragment);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 用户管理页在本页发起, 结果交给首页刷新
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public Class<?> getActivityClass() {
		return OnLineUserManagerActivity.class;
	}

	@Override
	public Class<?> getPayClass() {
		return OnLineMeaHehunActivity.class;
	}

	@Override
	public Class<?> getOrderClass() {
		return OnLineMeaDetailActivity.class;
	}

	@Override
	public void startWebBrowser(WebIntentParams params) {
		WebBrowserActivity.startWebActivity(this, params);
	}
}
