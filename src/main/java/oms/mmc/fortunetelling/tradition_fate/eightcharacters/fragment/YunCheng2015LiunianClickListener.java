/*
 * Handles taps on the fufei_lock_btn and fufei_wenan views of YunChengYuncheng2015LiunianFragment
 * by posting a new PayEvent on the default EventBus under a fixed string tag.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

final class YunCheng2015LiunianClickListener implements View.OnClickListener {

    final YunChengYuncheng2015LiunianFragment fragment;

    YunCheng2015LiunianClickListener(YunChengYuncheng2015LiunianFragment fragmentYunchengYuncheng2015Liunian) {
        this.fragment = fragmentYunchengYuncheng2015Liunian;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // One listener can serve both views; taps on any other view are ignored.
        if ((id == R.id.fufei_lock_btn || id == R.id.fufei_wenan)) {
            // Only subscribers registered for this exact tag receive the event.
            EventBus.getDefault().post(
                    new PayEvent(),
                    "yunshi2015_fragment_to_activity_pay_btn_click");
        }
    }
}
