/*
 * Same flow as the other pay listeners, for the marriage-advice fragment. A tap on the lock button
 * or its caption logs an analytics event with this fragment's label and posts a tagged PayEvent.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

final class JianYiPayClickListener
        implements View.OnClickListener {

    JianYiPayClickListener(final HunLianHunLianJianYiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        int id = view.getId();
        // Taps on any view other than these two ids do nothing.
        if (id == R.id.fufei_lock_btn || id == R.id.fufei_wenan) {
            MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEventKeys.eventHunLianPay,
                    AnalyticsEventKeys.labelHunLianJianYiPay);
            // The tag must equal the subscriber's tag, or the PayEvent reaches no one.
            EventBus
                    .getDefault()
                    .post(new PayEvent(), "hunlian_fragment_to_activity_pay_btn_click");
        }
    }

    private final HunLianHunLianJianYiFragment fragment;
}
