/*
 * Handles a tap on the Alipay option in the payment dialog. It logs a "pay_type" analytics event,
 * closes the fragment's dialog and starts an AlipayPayThread, which reads this listener's order
 * number and pay content.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.app.Activity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class AlipayClickListener implements View.OnClickListener {

    final OrdernoPayFragment fragment;
    final Activity activity;
    final String orderSn;
    final String payContent;

    AlipayClickListener(OrdernoPayFragment fragment, Activity activity, String orderSn, String payContent) {
        this.fragment = fragment;
        this.activity = activity;
        this.orderSn = orderSn;
        this.payContent = payContent;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "pay_type", "支付宝支付");
        this.fragment.dialog.dismiss();
        // The pay call runs on the new thread, not on the UI thread that handled the click.
        new AlipayPayThread(this).start();
    }

}
