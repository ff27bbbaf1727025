/*
 * Index screen: inflates its layout, dims one background and wires the enter button to
 * IndexClickListener, which moves on to InputFragment. The title is set from cezi_app_name once
 * the base class reports the title view.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;

public class IndexFragment 
	extends BaseLingJiMMCFragment 
{
	private View rootView;
	private Button enterButton;
	
	@Override
	public final View createContentView(
			LayoutInflater inflater,
			ViewGroup container, 
			Bundle savedInstanceState) 
	{
		rootView = inflater.inflate(R.layout.cezi_index_fragment_layout, null);
		// Drawable alpha runs from 0 to 255, so 200 leaves the introduction background about 78
		// percent opaque. This call throws if the view has no background.
		rootView.findViewById(R.id.index_introduction_linearlayout_index).getBackground().setAlpha(200);
		enterButton = (Button) rootView.findViewById(R.id.jinru_cezi_button_index);
		enterButton.setOnClickListener(new IndexClickListener(this));
		return rootView;
	}

	@Override
	protected final void onTitleReady(TextView titleView) {
		super.onTitleReady(titleView);
		titleView.setText(getActivity().getResources().getString(R.string.cezi_app_name));
	}

	@Override
	public final String getPageName() {
		return "ZhuGeCezi_Index";
	}
}
