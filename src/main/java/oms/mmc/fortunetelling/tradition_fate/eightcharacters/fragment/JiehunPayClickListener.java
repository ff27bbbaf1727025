/*
 * Pay listener for the marriage-timing fragment. A tap on the lock button or its caption logs an
 * analytics event with this fragment's own label, then posts a PayEvent under the shared tag.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

final class JiehunPayClickListener implements View.OnClickListener {
    JiehunPayClickListener(final HunLianJiehunShijiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        int id = view.getId();
        // Views with other ids fall through without any event.
        if (id == R.id.fufei_lock_btn || id == R.id.fufei_wenan) {
            MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEventKeys.eventHunLianPay,
                    AnalyticsEventKeys.labelJiehunShijiPay);
            // The same tag string is used by every pay listener, so one subscriber can handle all
            // of them.
            EventBus
                    .getDefault()
                    .post(new PayEvent(), "hunlian_fragment_to_activity_pay_btn_click");
        }

    }

    private final HunLianJiehunShijiFragment fragment;
}
