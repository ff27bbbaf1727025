/*
 * A clickable text span in the marriage-advice fragment that looks up a package name string and
 * passes it to the fragment's presenter to launch.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.lingji.plug.R;

final class JianYiTaohuaSpan
        extends ClickableSpan {

    JianYiTaohuaSpan(final HunLianHunLianJianYiFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The string is read through getActivity(), so the fragment must be attached when the span
        // is tapped.
        String string = fragment.getActivity().getString(R.string.eightcharacters_packagename_2014_taohua_yun);
        fragment.presenter.launchPackage(string);
    }

    private final HunLianHunLianJianYiFragment fragment;
}
