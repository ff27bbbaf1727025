/*
 * Click handler that opens a card link according to its action type string. "102" shows the URL
 * through MainActivity.showLingHitUrl and "110" routes it through a new SchemeRouter; any other
 * type, including null, does nothing.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.core.SchemeRouter;

final class CardLinkClickListener implements View.OnClickListener {
    final MingliCardFragment fragment;
    final String actionType;
    final String targetUrl;

    CardLinkClickListener(MingliCardFragment fragment, String actionType, String targetUrl) {
        this.fragment = fragment;
        this.actionType = actionType;
        this.targetUrl = targetUrl;
    }

    @Override
    public final void onClick(View v) {
        SchemeRouter router = new SchemeRouter();

        // The two checks are separate ifs, but one string cannot equal both codes, so at most one
        // runs.
        if ("102".equals(actionType)) {
            MainActivity.showLingHitUrl(fragment.getActivity(), targetUrl);
        }
        if ("110".equals(actionType)) {
            router.openComponent(fragment.getActivity(), targetUrl);
        }
    }
}
