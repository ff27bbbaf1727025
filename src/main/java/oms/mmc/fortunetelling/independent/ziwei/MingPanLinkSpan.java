/*
 * Link text that opens the chart fragment for the activity's person when tapped, and draws itself
 * in the link colour with an underline.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.fragment.MingPanFragment;
import oms.mmc.lingji.plug.R;

final class MingPanLinkSpan extends ClickableSpan {

    final DailyYunChengActivity activity;

    MingPanLinkSpan(DailyYunChengActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        // The person id is read from the activity at click time, not when the span is created.
        FragmentLauncher.startDisplayFragment(activity, MingPanFragment.class,
                MingPanFragment.createArguments(activity.person.id));
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(R.color.oms_mmc_link_color));
        ds.setUnderlineText(true);
    }
}
