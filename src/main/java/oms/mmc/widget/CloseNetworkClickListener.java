/*
 * Click handler for the close control of a NetworkToggleDialog: it records an analytics event with
 * MobclickAgent and then dismisses the dialog.
 */
package oms.mmc.widget;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CloseNetworkClickListener implements View.OnClickListener
{
    final NetworkToggleDialog networkDialog;
    
    CloseNetworkClickListener(NetworkToggleDialog paramNetworkToggleDialog)
    {
        this.networkDialog = paramNetworkToggleDialog;
    }

    @Override
    public final void onClick(View view)
    {
            // The event is logged against the dialog's activity before the dialog is dismissed.
            MobclickAgent.onEvent(this.networkDialog.activity, "close_network_button");
            this.networkDialog.dismiss();
    }
}
