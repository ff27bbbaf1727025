/*
 * Posts a MingPanTabEvent with the value 1 on the default EventBus when the bound view is tapped.
 * That value is the position MingPanFragmentCache gives MingPanXiantianMingpanZhuanyeFragment.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import org.simple.eventbus.EventBus;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.MingPanTabEvent;

final class MingPanTuWenClickListener
        implements View.OnClickListener {

    MingPanTuWenClickListener(final MingPanXiantianMingpanTuWenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        EventBus.getDefault().post(new MingPanTabEvent(1));
    }

    private final MingPanXiantianMingpanTuWenFragment fragment;
}
