/*
 * Handles a tap on a ranking list row. It reports the row's title to Umeng analytics under the
 * ranking event key, then opens the plugin that row describes through PluginAppController, using
 * the row's action type and target. The row is looked up in the fragment's appDataList by the
 * clicked position, so that list must match the adapter's rows one for one.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.corelibrary.bean.BangDanEntity;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

final class AppItemClickListener implements AdapterView.OnItemClickListener {
    final MingliFragment fragment;

    AppItemClickListener(MingliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEventKeys.lingjiRanking, ((BangDanEntity.DataBean.AppData) fragment.appDataList.get
                (position)).getTitle());
        // The same entry is fetched again here; its action type decides how the target string is
        // opened by openPluginByType.
        BangDanEntity.DataBean.AppData appData = (BangDanEntity.DataBean.AppData) fragment.appDataList.get(position);
        int actionType = appData.getAction_type();
        String target = appData.getTarget();
        PluginAppController.openPluginByType(this.fragment.getActivity(), actionType, target);
    }
}
