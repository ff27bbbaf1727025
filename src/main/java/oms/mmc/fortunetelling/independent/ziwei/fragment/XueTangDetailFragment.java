/*
 * Shows the title and detail text of one item chosen through the fragment arguments. detail_title
 * sets the title, while group_position and child_position pick a string from one of four detail
 * arrays. An analytics event is recorded when the fragment is created.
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

public class XueTangDetailFragment extends BaseZiWeiMMCFragment {
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ziwei_plug_xuetangdetail_fragment, null);
    }

    @Override
    protected final void onTitleReady(TextView titleView) {
        // getArguments must not be null, both here and in onViewCreated, because both read from it
        // without a check.
        Bundle b = getArguments();
        titleView.setText(b.getString("detail_title"));
    }

    @Override
    public final String getPageName() {
        return "ziwei_xuetang_detail";
    }

    @Override
    protected final void onRightButtonReady(Button button) {
        super.onRightButtonReady(button);
        getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelXueTangDetail);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle b = getArguments();
        // -1 is the default when a key is missing; in that case the text view keeps whatever the
        // layout sets.
        int group = b.getInt("group_position", -1);
        int child = b.getInt("child_position", -1);
        if (group == -1 || child == -1) {
            return;
        }

        String[] infos;
        // Only groups 0 to 3 are mapped; any other group returns without setting text.
        switch (group) {
            case 0:
                infos = getResources().getStringArray(R.array.ziwei_plug_base_detail);
                break;
            case 1:
                infos = getResources().getStringArray(R.array.ziwei_plug_zhuxing_detail);
                break;
            case 2:
                infos = getResources().getStringArray(R.array.ziwei_plug_fuxing_detail);
                break;
            case 3:
                infos = getResources().getStringArray(R.array.ziwei_plug_yixing_detail);
                break;
            default:
                return;
        }
        TextView textView = (TextView) view.findViewById(R.id.analysis_info_data_txt);
        // child must be a valid index into the chosen array, for example 0 to 9 for a ten-entry
        // array, or an ArrayIndexOutOfBoundsException is thrown.
        textView.setText(infos[child]);
    }
}
