/*
 * Dialog that pages through one or more guide pages in a ViewFlow. show() displays a given page
 * set only once, recording a flag for that set in the default shared preferences, and passes the
 * set and showTop through the arguments that onCreate reads back. onViewCreated wires a
 * GuideAdapter and a GuideBackClickListener. It adds dot indicators only when more than one page
 * index is requested.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.viewflow.CircleFlowIndicator;
import oms.mmc.widget.viewflow.ViewFlow;

public class GuideFragment extends DialogFragment {

	/**
	 * Page index sets for show(); each distinct array content gets its own shown flag.
	 */
	public static final int[] ITEMS_ZERO = new int[] { 0 };
	public static final int[] ITEMS_ONE_TWO = new int[] { 1, 2 };
	public static final int[] ITEMS_THREE = new int[] { 3 };
	public static final int[] ITEMS_FOUR = new int[] { 4 };
	public static final int[] ITEMS_FIVE = new int[] { 5 };
	public static final int[] ITEMS_ALL = new int[] { 0, 1, 2, 3, 4, 5 };

	/**
	 * Used only when the fragment has no arguments at all.
	 */
	int[] showItems = ITEMS_ALL;
	boolean showTop = true;

	/**
	 * Returns a constant false; no stored state is consulted.
	 */
	public static boolean isSkippable() {
		return false;
	}

	/**
	 * Shows the guide pages of one screen the first time that screen is opened; on the back stack,
	 * so the guide button's popBackStack closes it.
	 */
	public static void show(FragmentActivity activity, FragmentManager manager, int[] items, boolean showTop) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// The key comes from the array contents, e.g. ITEMS_ONE_TWO gives "ziwei_guide_shown_[1,
		// 2]", so equal arrays share one flag.
		String key = "ziwei_guide_shown_" + java.util.Arrays.toString(items);
		if (prefs.getBoolean(key, false)) {
			return;
		}
		// The flag is committed synchronously before the dialog is shown, so the guide will not
		// reappear even if showing it fails.
		prefs.edit().putBoolean(key, true).commit();
		GuideFragment guide = new GuideFragment();
		Bundle args = new Bundle();
		args.putIntArray("show_items", items);
		args.putBoolean("show_top", showTop);
		guide.setArguments(args);
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.addToBackStack(null);
		guide.show(transaction, "ziwei_guide");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NORMAL, R.style.OMSMMCGuideDialog);
		Bundle args = getArguments();
		if (args != null) {
			// getIntArray returns null when the key is absent, which would make showItems.length
			// throw in onViewCreated; show() always sets the key.
			showItems = args.getIntArray("show_items");
			showTop = args.getBoolean("show_top");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ziwei_plug_guide_instruction,
				null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ViewFlow viewFlow = (ViewFlow) view.findViewById(R.id.viewflow);
		GuideAdapter adapter = new GuideAdapter(this, getActivity());

		// The side buffer is set to the adapter's page count before the adapter is attached.
		viewFlow.setSideBuffer(adapter.getCount());
		adapter.buttonListener = new GuideBackClickListener(this);

		viewFlow.setAdapter(adapter);

		CircleFlowIndicator indic = (CircleFlowIndicator) view.findViewById(R.id.viewflowindic);
		// For example, ITEMS_ONE_TWO (length 2) gets the on/off dots, while ITEMS_THREE (length 1)
		// hides the indicator.
		if (showItems.length > 1) {
			Drawable inActive = getResources().getDrawable( R.drawable.ziwei_plug_point_off);
			Drawable active = getResources().getDrawable( R.drawable.ziwei_plug_point_on);
			indic.activeDrawable = active;
			indic.inactiveDrawable = inActive;
			viewFlow.setFlowIndicator(indic);
		} else {
			indic.setVisibility(View.GONE);
		}

	}

}
