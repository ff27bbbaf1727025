/*
 * Shared base for this package's screens: every subclass gets the same title string and an
 * Application taken from the host activity in onCreate, which PlayFragment and PoemLoadTask use
 * for resource lookups.
 */
package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;

public abstract class BaseFragment extends BaseLingJiMMCFragment {
	@Override
	protected final void onTitleReady(TextView titleTextView) {
		titleTextView.setText(R.string.wwsq_app_name);
	}
	protected Application application;
	
	public final Application getApplication() {
		return application;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate, so getApplication returns null before that point.
		application = getActivity().getApplication();
	}
}
