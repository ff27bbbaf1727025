/*
 * Hosts the almanac screen, a drawer layout whose content container holds a HuangLiFragment and
 * whose bottom drawer holds a YueLiFragment. Both children are looked up, or created, once the
 * view exists. Each resume calls refreshCalendar, which resets the day child to today and reloads
 * the month held by the bottom child. The children use this fragment's lazily built AlmanacManager
 * and its drawer layout. A receiver for the setting-change broadcast lives from onCreate to
 * onDestroy, and the back key closes an open drawer before anything else.
 */
package oms.mmc.app.almanac.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import oms.mmc.app.almanac.AlmanacManager;
import oms.mmc.app.almanac.view.DrawerLayout;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;

public class AlmanacFragment extends BaseFragment {

	/**
	 * Assigned in onViewCreated; HuangLiFragment reads it directly to open and close the bottom
	 * drawer.
	 */
	DrawerLayout drawerLayout;
	Handler handler;
	private DateChangeReceiver settingReceiver;
	AlmanacManager almanacManager;

	public static AlmanacFragment newInstance() {
		return new AlmanacFragment();
	}

	/**
	 * Find-or-create: the commit is asynchronous, so a newly created fragment is returned before
	 * it is attached.
	 */
	private YueLiFragment getYueLiFragment() {
		FragmentManager manager = getChildFragmentManager();
		YueLiFragment fragment = (YueLiFragment) manager.findFragmentById(R.id.bottom_drawer);
		if (fragment == null) {
			fragment = new YueLiFragment();
			FragmentTransaction transaction = manager.beginTransaction().replace(R.id.bottom_drawer, fragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}
		return fragment;
	}

	/**
	 * Back consumes the key only when it closes an open drawer; every other case falls through to
	 * the base class.
	 */
	@Override
	public final boolean handleKeyDown(int keyCode, KeyEvent event) {
		boolean handle = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (drawerLayout != null && drawerLayout.isDrawerOpen()) {
				drawerLayout.closeDrawers();
				handle = true;
			}
		}
		if (!handle) {
			handle = super.handleKeyDown(keyCode, event);
		}
		return handle;
	}

	@Override
	public final String getPageName() {
		return "AlmanacFragment";
	}

	/**
	 * Synchronized so concurrent first callers share one manager, built from the application
	 * context rather than the activity.
	 */
	public final synchronized AlmanacManager getAlmanacManager() {
		if (almanacManager == null) {
			almanacManager = AlmanacManager.getInstance(BaseLingJiApplication.getContext());
		}
		return almanacManager;
	}

	/**
	 * 刷新日历
	 */
	public final void refreshCalendar() {
		// The day child is moved to now and loaded synchronously, not through its loader.
		HuangLiFragment huangliFragment = getHuangLiFragment();
		huangliFragment.date = Calendar.getInstance();
		huangliFragment.loadAlmanac(huangliFragment.date);
		// 重置日历
		YueLiFragment yueLiFragment = getYueLiFragment();
		final Calendar calendar = yueLiFragment.calendar;
		// Calendar.MONTH is zero-based, so +1 gives the 1 to 12 month, e.g. March becomes 3.
		yueLiFragment.loadMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
	}
	
	final HuangLiFragment getHuangLiFragment() {
		FragmentManager manager = getChildFragmentManager();
		HuangLiFragment fragment = (HuangLiFragment) manager.findFragmentById(R.id.content_drawer);
		if (fragment == null) {
			fragment = new HuangLiFragment();
			FragmentTransaction transaction = manager.beginTransaction().replace(R.id.content_drawer, fragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (DebugConfig.DEBUG) new StringBuilder("on create .... : ").append(savedInstanceState == null);
		handler = new Handler();

		settingReceiver = new DateChangeReceiver(this);
		IntentFilter screenOnFilter = new IntentFilter("oms.mmc.ACTION_HUANGLI_SETTING_CHANGE");
		getActivity().registerReceiver(settingReceiver, screenOnFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		if (DebugConfig.DEBUG) new StringBuilder("---->oncreateview:almanac:").append(bundle == null);
		return inflater.inflate(R.layout.almanac_almanac_fragment, null);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws if the receiver is not registered, so that failure is only
		// logged.
		try {
			getActivity().unregisterReceiver(settingReceiver);
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the screen, so the day view goes back to today each time.
		refreshCalendar();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (DebugConfig.DEBUG) { new StringBuilder("--->onviewcreate:almanac:").append(savedInstanceState == null); }
		// Children are added only after the layout exists, since their containers are inside it.
		drawerLayout = ((DrawerLayout) view.findViewById(R.id.drawer_layout));
		getYueLiFragment();
		getHuangLiFragment();
	}
}
