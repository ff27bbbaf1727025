/*
 * On click, records an analytics event with the analysis key and card label, then opens the person
 * list from the choice activity. The event is sent before navigation starts.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;

final class GuideClickListener implements View.OnClickListener {

    final ChoiceActivity activity;

    GuideClickListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelKa);
        ChoiceActivity.startPersonList(activity);
    }
}
