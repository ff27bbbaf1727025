/*
 * Handles taps on the fufei_lock_btn and fufei_wenan views of YunChengYuncheng2015LiuyueFragment
 * by posting a new PayEvent on the default EventBus.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

final class YunCheng2015LiuyueClickListener implements View.OnClickListener {

    final YunChengYuncheng2015LiuyueFragment fragment;

    YunCheng2015LiuyueClickListener(YunChengYuncheng2015LiuyueFragment fragmentYunchengYuncheng2015Liuyue) {
        this.fragment = fragmentYunchengYuncheng2015Liuyue;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Clicks on any view without one of these two ids post nothing.
        if ((id == R.id.fufei_lock_btn || id == R.id.fufei_wenan)) {
            // Uses the same tag as YunCheng2015LiunianClickListener, so a subscriber cannot tell
            // which of the two fragments sent the event.
            EventBus.getDefault().post(
                    new PayEvent(),
                    "yunshi2015_fragment_to_activity_pay_btn_click");
        }
    }
}
