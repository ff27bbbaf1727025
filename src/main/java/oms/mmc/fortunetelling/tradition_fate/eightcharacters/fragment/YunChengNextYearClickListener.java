/*
 * Posts a new PayEvent on the default EventBus when the fufei_lock_btn or fufei_wenan view of
 * YunChengNextYearFragment is tapped.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

final class YunChengNextYearClickListener implements View.OnClickListener {

    final YunChengNextYearFragment fragment;

    YunChengNextYearClickListener(YunChengNextYearFragment fragmentYunchengNextYear) {
        this.fragment = fragmentYunchengNextYear;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Views with other ids are ignored.
        if ((id == R.id.fufei_lock_btn || id == R.id.fufei_wenan)) {
            // This tag carries no year, unlike the yunshi2015 and yunshi2016 tags, so only its own
            // subscribers receive the event.
            EventBus.getDefault().post(new PayEvent(), "yunshi_fragment_to_activity_pay_btn_click");
        }
    }
}
