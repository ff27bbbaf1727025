/*
 * Click handler that takes the application context of the adapter's Context, casts it to
 * BaseLingJiApplication and sends a fixed plugin id string to its plugin service; the cast throws
 * ClassCastException if the application is of another type.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.adapter;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * 点灯按键监听
 */
final class DiandengClickListener implements View.OnClickListener {
    final ShengXiaoAdapter adapter;

    DiandengClickListener(ShengXiaoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        BaseLingJiApplication lingjiApp = (BaseLingJiApplication) adapter.context
                .getApplicationContext();
        lingjiApp.getPluginService()
                .onMessage("oms.mmc.fortunetelling.qifumingdeng");
    }
}
