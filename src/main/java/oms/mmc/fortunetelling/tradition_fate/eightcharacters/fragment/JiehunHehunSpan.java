/*
 * A clickable text span in the marriage-timing fragment that resolves a package name from
 * resources and passes it to the fragment's presenter to launch.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.lingji.plug.R;

final class JiehunHehunSpan
        extends ClickableSpan {

    JiehunHehunSpan(final HunLianJiehunShijiFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Uses getActivity(), so a tap only works while the fragment is attached to an activity.
        String string = fragment.getActivity().getString(R.string.eightcharacters_packagename_bazi_hehun);
        fragment.presenter.launchPackage(string);
    }

    private final HunLianJiehunShijiFragment fragment;
}
