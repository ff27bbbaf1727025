/*
 * Handles the buttons of the dialog that asks the user to install WeChat. Only the neutral button
 * acts, launching the package "com.tencent.mm"; every other button does nothing here.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.content.DialogInterface;

import oms.mmc.util.ChannelUtils;

final class WechatInstallClickListener implements DialogInterface.OnClickListener {

    final OrdernoPayFragment fragment;

    WechatInstallClickListener(OrdernoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_NEUTRAL:
                oms.mmc.util.PackageUtils.launchApp(fragment.getActivity(), "com.tencent.mm");
                break;

            default:
                break;

        }
    }
}
