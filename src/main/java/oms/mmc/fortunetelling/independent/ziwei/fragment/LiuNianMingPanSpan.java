/*
 * Makes a stretch of text act as a link to the person's chart. A click launches MingPanFragment
 * with arguments built from the detail fragment's personId, and the text is drawn underlined in
 * the link colour resource.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.lingji.plug.R;

final class LiuNianMingPanSpan extends ClickableSpan {
    final LiuNianDetailPagerFragment fragment;

    LiuNianMingPanSpan(LiuNianDetailPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget) {
        FragmentLauncher.startDisplayFragment(this.fragment.getActivity(), MingPanFragment.class, MingPanFragment.createArguments(this.fragment.personId));
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(this.fragment.getResources().getColor(R.color.oms_mmc_link_color));
        ds.setUnderlineText(true);
    }
}
