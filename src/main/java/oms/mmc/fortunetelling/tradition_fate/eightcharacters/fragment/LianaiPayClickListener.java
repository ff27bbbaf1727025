/*
 * Pay listener for the love-timing fragment. A tap on the lock button or its caption logs an
 * analytics event with this fragment's label and posts a PayEvent under the shared tag.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

final class LianaiPayClickListener
        implements View.OnClickListener {
    LianaiPayClickListener(final HunLianLianaiShijiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        int id = view.getId();
        // Only these two ids trigger the event; taps on other views are ignored.
        if (id == R.id.fufei_lock_btn || id == R.id.fufei_wenan) {
            MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEventKeys.eventHunLianPay,
                    AnalyticsEventKeys.labelLianaiShijiPay);
            // Receivers must subscribe under this exact tag to get the PayEvent.
            EventBus
                    .getDefault()
                    .post(new PayEvent(), "hunlian_fragment_to_activity_pay_btn_click");
        }

    }

    private final HunLianLianaiShijiFragment fragment;
}
