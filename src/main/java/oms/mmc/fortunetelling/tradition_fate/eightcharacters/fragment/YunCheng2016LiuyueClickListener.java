/*
 * Posts a new PayEvent on the default EventBus when the fufei_lock_btn or fufei_wenan view of
 * YunChengYuncheng2016LiuyueFragment is tapped.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

final class YunCheng2016LiuyueClickListener implements View.OnClickListener {

    final YunChengYuncheng2016LiuyueFragment fragment;

    YunCheng2016LiuyueClickListener(YunChengYuncheng2016LiuyueFragment fragmentYunchengYuncheng2016Liuyue) {
        this.fragment = fragmentYunchengYuncheng2016Liuyue;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Taps on any view without one of these ids are ignored.
        if ((id == R.id.fufei_lock_btn || id == R.id.fufei_wenan)) {
            // Shares the tag with YunCheng2016LiunianClickListener, so one subscriber for this tag
            // receives taps from both fragments.
            EventBus.getDefault().post(
                    new PayEvent(),
                    "yunshi2016_fragment_to_activity_pay_btn_click");
        }
    }
}
