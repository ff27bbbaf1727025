/*
 * Base activity that wires analytics and push startup into the lifecycle and forwards named events
 * to a shared StatsHelper. onCreate must run before any event call because it gives the helper its
 * activity; onResume and onPause report session time through MobclickAgent with that same
 * activity. Key presses go first to the fragment on top of fragmentStack and reach the default
 * handling only if that fragment declines.
 */
package oms.mmc.app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Stack;

import oms.mmc.app.tracking.StatsHelper;

public class BaseActivity extends FragmentActivity {
	private Stack<BaseFragment> fragmentStack;
	public StatsHelper statsHelper = new StatsHelper();

	/**
	 * commit() schedules the replace rather than running it at once, so the new fragment is not
	 * yet attached when this returns.
	 */
	public final void replaceFragment(int containerViewId, Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(containerViewId, fragment);
		transaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statsHelper.activity = this;

		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onEvent(Object value) {
		statsHelper.onEvent(value);
	}

	public void onEventBegin(Object value) {
		statsHelper.onEventBegin(value);
	}

	public void onEventEnd(Object value) {
		statsHelper.onEventEnd(value);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		BaseFragment localBaseFragment = null;
		boolean flag = false;
		if (fragmentStack != null && fragmentStack.size() != 0) {
			localBaseFragment = (BaseFragment) fragmentStack.peek();
		}
		if (localBaseFragment != null) {
			flag = localBaseFragment.handleKeyDown(keyCode, event);
		}
		// A true from the fragment consumes the key, so super never sees it.
		if (!flag) {
			flag = super.onKeyDown(keyCode, event);
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(statsHelper.activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(statsHelper.activity);
	}
}
