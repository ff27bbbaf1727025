/*
 * Entry screen for 大师真言, built on the hooks of BaseZiWeiMMCFragment. It inflates a fixed layout,
 * sets the title, shows a right-hand button handled by a QinsuanClickListener, and fills the info
 * text once the content is ready.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiMMCFragment;
import oms.mmc.lingji.plug.R;

public class DaShiFragment extends BaseZiWeiMMCFragment {
	
	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the labelSa event each time the content view is built; the analysis screen logs
        // labelUa instead.
        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.highincomeZiweiAnalyse,AnalyticsEventKeys.labelSa);

		return inflater.inflate(R.layout.ziwei_plug_activity_dashi, null);
	}

	@Override
	protected final void onTitleReady(TextView vTitle) {
		vTitle.setText(R.string.ziwei_plug_main_item_dashi);
	}
	
    @Override
    public final String getPageName() {
        return "ziwei_dashi";
    }

	@Override
	protected final void onRightButtonReady(Button mRightButton) {
		mRightButton.setText(R.string.ziwei_plug_analysis_top_right_btn_title);
		mRightButton.setVisibility(View.VISIBLE);
		// The listener is given this fragment.
		mRightButton.setOnClickListener(new QinsuanClickListener(this));
	}
	
    @Override
    public final void onContentReady() {
        // Looks up the info text inside the layout inflated in createContentView.
        TextView info = (TextView) findView(R.id.analysis_info_data_txt);
        info.setText(R.string.ziwei_plug_dashi_info);
    }
}
