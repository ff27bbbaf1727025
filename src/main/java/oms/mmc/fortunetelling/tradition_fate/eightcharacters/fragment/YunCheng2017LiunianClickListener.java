/*
 * Posts a new PayEvent on the default EventBus when the fufei_lock_btn or fufei_wenan view of
 * YunChengYuncheng2017LiunianFragment is tapped.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

final class YunCheng2017LiunianClickListener implements View.OnClickListener {

    final YunChengYuncheng2017LiunianFragment fragment;

    YunCheng2017LiunianClickListener(YunChengYuncheng2017LiunianFragment fragmentYunchengYuncheng2017Liunian) {
        this.fragment = fragmentYunchengYuncheng2017Liunian;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Any other view id posts nothing.
        if ((id == R.id.fufei_lock_btn || id == R.id.fufei_wenan)) {
            // The tag is the yunshi2016 one the 2016 listeners also use, so subscribers for that
            // tag receive taps from this fragment too.
            EventBus.getDefault().post(
                    new PayEvent(),
                    "yunshi2016_fragment_to_activity_pay_btn_click");
        }
    }
}
