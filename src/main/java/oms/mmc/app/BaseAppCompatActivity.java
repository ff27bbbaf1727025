/*
 * Same tracking flow as BaseActivity, built on AppCompatActivity. onCreate binds the StatsHelper
 * to this activity and event calls are forwarded to it. onResume and onPause open and close a page
 * keyed by getLocalClassName before notifying MobclickAgent.
 */
package oms.mmc.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import oms.mmc.app.tracking.StatsHelper;

/** 基类的activty，类似于 {@link android.app.Activity} 但是继承于 {@link android.support.v7.app.q} */
public class BaseAppCompatActivity extends AppCompatActivity {

	/**
	 * Package-private here, unlike in BaseActivity, so only code in oms.mmc.app reaches it
	 * directly; its activity field stays null until onCreate runs.
	 */
	StatsHelper pageTracker = new StatsHelper();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTracker.activity = this;
		PushAgent.getInstance(this).onAppStart(); // 统计应用启动数据
	}
	
	public void onEvent(Object event) {
		pageTracker.onEvent(event);
	}
	
	public void onEventBegin(Object event) {
		pageTracker.onEventBegin(event);
 	}
	
	public void onEventEnd(Object event) {
		pageTracker.onEventEnd(event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		pageTracker.endPage(getLocalClassName());

		MobclickAgent.onPause(pageTracker.activity);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		pageTracker.beginPage(getLocalClassName());

		MobclickAgent.onResume(pageTracker.activity);
	}

}
