/*
 * Click handler for the recommended-app list in XingZuoWeekFragment. The clicked entry is looked
 * up by position in the list given at construction, and the click is logged with its title. The
 * entry's action type and target are then handed to the application's plugin service.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity.DataBean.AppData;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;

final class WeekAppItemClickListener implements AdapterView.OnItemClickListener {
    final List items;
    final XingZuoWeekFragment fragment;

    WeekAppItemClickListener(XingZuoWeekFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list must be the same one the adapter shows; otherwise position picks the wrong
        // entry or is out of range.
        AppData appData = (AppData) this.items.get(position);
        MobclickAgent.onEvent(this.fragment.getActivity(), AnalyticsEventKeys.lingjiRecommend, appData.getTitle());
        int activeType = appData.getActiont_ype();
        String target = appData.getTarget();
        ResultListener pluginService = ((BaseLingJiApplication) this.fragment.getActivity().getApplication()).getPluginService();
        // With no plugin service available, the click is only logged.
        if (pluginService != null) {
            pluginService.onError(activeType, target);
        }
    }
}
