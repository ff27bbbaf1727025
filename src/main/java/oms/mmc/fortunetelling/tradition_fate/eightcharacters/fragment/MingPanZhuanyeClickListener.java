/*
 * Posts a MingPanTabEvent with the value 0 on the default EventBus when the bound view is tapped.
 * That value is the position MingPanFragmentCache gives MingPanXiantianMingpanTuWenFragment.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;

import org.simple.eventbus.EventBus;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.MingPanTabEvent;

final class MingPanZhuanyeClickListener
        implements View.OnClickListener {

    MingPanZhuanyeClickListener(final MingPanXiantianMingpanZhuanyeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        EventBus.getDefault().post(new MingPanTabEvent(0));
    }

    private final MingPanXiantianMingpanZhuanyeFragment fragment;
}
