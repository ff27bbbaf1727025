/*
 * A clickable text span in the marriage-timing fragment that resolves another package name string
 * and asks the fragment's presenter to launch it.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.lingji.plug.R;

final class JiehunShunliSpan extends ClickableSpan {

    JiehunShunliSpan(final HunLianJiehunShijiFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Needs an attached fragment, since the resource lookup goes through getActivity().
        String string = fragment.getActivity().getString(R.string.eightcharacters_packagename_shunli);
        fragment.presenter.launchPackage(string);
    }

    private final HunLianJiehunShijiFragment fragment;
}
