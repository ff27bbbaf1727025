/*
 * Handles a tap on the cancel option in the payment dialog. It logs a "pay_type" analytics event
 * with the cancel label and closes the fragment's dialog without starting a payment.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.app.Activity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CancelPayClickListener implements View.OnClickListener {

    final OrdernoPayFragment fragment;
    final Activity activity;

    CancelPayClickListener(OrdernoPayFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(activity, "pay_type", "取消支付");
        fragment.dialog.dismiss();
    }

}
