/*
 * Row tap handler for the constellation card: it logs a Umeng analysis event, then asks
 * PluginAppController to open the constellation fortune plugin by its package-style name.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

final class ConstellationClickListener implements View.OnClickListener {
    final ConstellationDelegate delegate;

    ConstellationClickListener(ConstellationDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(delegate.activity, "fortunetelling_analyse", "星座运程");
        PluginAppController.openPluginByName(delegate.activity, "oms.mmc.fortunetelling.constellation.yuncheng");
    }
}
