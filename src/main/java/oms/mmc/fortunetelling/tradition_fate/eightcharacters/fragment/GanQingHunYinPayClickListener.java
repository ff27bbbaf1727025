/*
 * Turns a tap on a paid-content lock button, or on its caption, in the relationship-and-marriage
 * fragment into two actions. It logs an analytics event with this fragment's label, then posts a
 * PayEvent under a fixed tag on the default EventBus.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

final class GanQingHunYinPayClickListener
        implements View.OnClickListener {

    GanQingHunYinPayClickListener(final HunLianGanQingHunYinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        int id = view.getId();
        // Only these two view ids react; any other view given this listener is ignored.
        if (id == R.id.fufei_lock_btn || id == R.id.fufei_wenan) {
            MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEventKeys.eventHunLianPay,
                    AnalyticsEventKeys.labelGanQingHunYinPay);
            // The tag string must match the receiving subscriber's tag, because tagged posts reach
            // only subscribers registered under that exact tag.
            EventBus
                    .getDefault()
                    .post(new PayEvent(), "hunlian_fragment_to_activity_pay_btn_click");
        }
    }

    private final HunLianGanQingHunYinFragment fragment;
}
