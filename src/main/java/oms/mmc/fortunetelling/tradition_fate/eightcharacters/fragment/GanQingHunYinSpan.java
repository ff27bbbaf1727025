/*
 * A clickable text span that looks up a package name in the string resources and hands it to the
 * fragment's controller to launch.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.lingji.plug.R;

final class GanQingHunYinSpan
        extends ClickableSpan {

    GanQingHunYinSpan(final HunLianGanQingHunYinFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The lookup goes through getActivity(), so the fragment has to be attached when the span
        // is tapped.
        String string = fragment.getActivity().getString(R.string.eightcharacters_packagename_bazi_hehun);
        fragment.controller.launchPackage(string);
    }

    private final HunLianGanQingHunYinFragment fragment;
}
