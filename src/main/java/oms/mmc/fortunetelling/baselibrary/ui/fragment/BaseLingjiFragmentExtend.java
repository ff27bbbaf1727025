package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * Fragment frame of the static and lazily loaded fragments: the subclass makes its root view,
 * binds its views and then loads its data, in that order.
 */
public abstract class BaseLingjiFragmentExtend extends BaseLingjiFragment {

	/**
	 * Gives the application context, also before the fragment is attached.
	 */
	public static class AppContextProvider {

		public static Context getContext() {
			return BaseLingJiApplication.getContext();
		}

		public Context getAppContext() {
			return getContext();
		}
	}

	protected AppContextProvider contextProvider = new AppContextProvider();

	protected AppContextProvider appContextProvider = contextProvider;

	protected abstract View createView(LayoutInflater inflater, ViewGroup container);

	protected abstract void initView(View view);

	protected abstract void initData();
}
