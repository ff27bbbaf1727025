/*
 * Handles a click on the WeChat option. If WeChat is installed, it records the WeChat flow, closes
 * the dialog and starts the WeChat payment. Otherwise it leaves the payment dialog open and shows
 * the prompt to install WeChat.
 */
package oms.mmc.pay;

import android.view.View;

import oms.mmc.util.ChannelUtils;

/**
 * 微信监听
 */
final class WechatClickListener implements View.OnClickListener {
    final InlandPay pay;

    WechatClickListener(InlandPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        if (ChannelUtils.isWeChatInstalled(pay.activity)) {
            pay.flow = InlandPay.Flow.WECHAT;
            pay.dialog.dismiss();
            InlandPay.payByWechat(pay);
        } else {
            InlandPay.showInstallWechatDialog(pay);
        }
    }
}
