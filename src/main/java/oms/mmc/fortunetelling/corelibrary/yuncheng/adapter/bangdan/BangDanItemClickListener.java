/*
 * Click handler for a ranking entry's open button. It records a Umeng ranking event labelled with
 * the entry title, then passes the entry's action type and target to PluginAppController to open
 * it by type.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.bangdan;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.corelibrary.bean.BangDanEntity;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

final class BangDanItemClickListener implements View.OnClickListener {
    final BangDanAdapter adapter;
    final BangDanEntity.DataBean.AppData data;

    BangDanItemClickListener(BangDanAdapter adapter, BangDanEntity.DataBean.AppData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.adapter.context, AnalyticsEventKeys.lingjiRanking, this.data.getTitle());
        // The type and target are taken from the entity unchanged, with no checks here.
        int type = this.data.getAction_type();
        String target = this.data.getTarget();
        PluginAppController.openPluginByType(this.adapter.context, type, target);
    }
}
