/*
 * Handles a tap on the Wi-Fi toggle: it records an analytics event, shows an opening toast,
 * switches Wi-Fi on through WifiManager and starts the Wi-Fi animation.
 */
package oms.mmc.widget;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

/**
 * 点击wifi切换的监听
 *
 */
final class WifiToggleClickListener implements View.OnClickListener {
    final NetworkToggleDialog dialog;

    WifiToggleClickListener(NetworkToggleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 统计点击wifi切换的按钮次数
        MobclickAgent.onEvent(dialog.activity, "click_WiFi_switch_number");

        Toast.makeText(dialog.activity, oms.mmc.R.string.oms_mmc_netword_opening_text,
                Toast.LENGTH_SHORT).show();
        dialog.wifiIcon.setImageDrawable(dialog.activity.getResources().getDrawable(
                oms.mmc.R.drawable.oms_mmc_network_toggle_pre));
        WifiManager wifimanager = (WifiManager) dialog.activity.getSystemService(Context.WIFI_SERVICE);
        wifimanager.setWifiEnabled(true);
        dialog.wifiAnim.start();
        // The dialog closes 6000 ms later through handler message 1, whether or not Wi-Fi actually
        // connected.
        dialog.handler.sendEmptyMessageDelayed(1, 6000);
    }
}
