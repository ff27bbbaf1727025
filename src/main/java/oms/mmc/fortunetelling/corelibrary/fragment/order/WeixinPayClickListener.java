/*
 * Handles a tap on the WeChat option in the payment dialog. If WeChat is installed, it logs a
 * "pay_type" event, closes the dialog and starts a WeixinPayThread with this listener's order
 * number and pay content. Otherwise it logs a reminder event and shows the install prompt.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.app.Activity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.ChannelUtils;

final class WeixinPayClickListener implements View.OnClickListener {

    final OrdernoPayFragment fragment;
    final Activity activity;
    final String orderSn;
    final String payContent;

    WeixinPayClickListener(OrdernoPayFragment fragment, Activity activity, String orderSn, String payContent) {
        this.fragment = fragment;
        this.activity = activity;
        this.orderSn = orderSn;
        this.payContent = payContent;
    }

    @Override
    public final void onClick(View view) {
        if (ChannelUtils.isWeChatInstalled(activity)) {
            MobclickAgent.onEvent(activity, "pay_type", "微信支付");
            fragment.dialog.dismiss();
            new WeixinPayThread(this).start();
        } else {
            MobclickAgent.onEvent(activity, "remind_weixin_number");
            fragment.showInstallWxDialog();
        }
    }

}
