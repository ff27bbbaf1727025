/*
 * Shows a static heart-state page. onCreateView inflates its layout without attaching it to the
 * container, and onCreate keeps the host activity as context; the other override only calls
 * through.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.lingji.plug.R;

public class HeartsStateFragment extends BaseLingjiFragment{

	private Context context;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.qifu_heart_state_fragment, null);
	}
}
