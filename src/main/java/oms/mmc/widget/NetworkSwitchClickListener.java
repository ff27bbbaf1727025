/*
 * Click handler for the network dialog's switch: it logs an analytics event, shows a short opening
 * toast and then asks NetworkToggleDialog to enable mobile data.
 */
package oms.mmc.widget;

import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.R;

final class NetworkSwitchClickListener implements View.OnClickListener 
{
    final NetworkToggleDialog networkDialog;
    
    NetworkSwitchClickListener(NetworkToggleDialog paramNetworkToggleDialog)
    {
        this.networkDialog = paramNetworkToggleDialog;
    }

    @Override
    public final void onClick(View view)
    {
            MobclickAgent.onEvent(this.networkDialog.activity, "click_network_switch_number");
            Toast.makeText(this.networkDialog.activity, R.string.oms_mmc_netword_opening_text, Toast.LENGTH_SHORT).show();
            // The dialog is not dismissed here, so it stays showing after the call.
            NetworkToggleDialog.enableMobileData(this.networkDialog, this.networkDialog.activity);
    }
}
