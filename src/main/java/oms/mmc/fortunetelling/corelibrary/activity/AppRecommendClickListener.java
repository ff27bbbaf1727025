/*
 * Opens the recommended app that was tapped in a list. The tapped position picks an entry from the
 * list given at construction. Its title is sent as an analytics event, and its action type and
 * target go to PluginAppController to open it.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

final class AppRecommendClickListener implements AdapterView.OnItemClickListener {

    AppRecommendClickListener(UserYunShiActivity context, List list) {
        activity = context;
        mItems = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The position must be a valid index into mItems, and each element must be an AppData, or
        // get or the cast throws.
        AppTuiJianEntity.DataBean.AppData hashmap = (AppTuiJianEntity.DataBean.AppData) mItems.get(i);
        MobclickAgent.onEvent(activity, AnalyticsEventKeys.lingjiRecommend, hashmap.getTitle());
        int j = hashmap.getActiont_ype();
        String s = hashmap.getTarget();
        PluginAppController.openPluginByType(activity, j, s);
    }

    final UserYunShiActivity activity;
    final List mItems;
}
