/*
 * Posts a new PayEvent on the default EventBus when the fufei_lock_btn or fufei_wenan view of
 * YunChengYuncheng2016LiunianFragment is tapped.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

final class YunCheng2016LiunianClickListener implements View.OnClickListener {

    final YunChengYuncheng2016LiunianFragment fragment;

    YunCheng2016LiunianClickListener(YunChengYuncheng2016LiunianFragment fragmentYunchengYuncheng2016Liunian) {
        this.fragment = fragmentYunchengYuncheng2016Liunian;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Views with other ids fall through, so the listener may be attached broadly.
        if ((id == R.id.fufei_lock_btn || id == R.id.fufei_wenan)) {
            // Only subscribers registered for this exact yunshi2016 tag receive the event.
            EventBus.getDefault().post(
                    new PayEvent(),
                    "yunshi2016_fragment_to_activity_pay_btn_click");
        }
    }
}
