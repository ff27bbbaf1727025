/*
 * Opens the lamp pay page for the clicked lamp's list id, expecting a result under the fragment's
 * payRequestCode, and then closes the fragment's popup.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;

final class LampRemoveListener implements View.OnClickListener {
    final QifuMingDengZuoFragment fragment;
    final UserLamp lamp;

    LampRemoveListener(QifuMingDengZuoFragment fragment, UserLamp lamp) {
        this.fragment = fragment;
        this.lamp = lamp;
    }

    @Override
    public final void onClick(View view) {
        // The fragment receives the pay page's outcome through payRequestCode, so that constant
        // must stay unique among its request codes.
        LampNavigator.openPayPageForResult(fragment.getActivity(), QifuMingDengZuoFragment.payRequestCode, lamp.getList_id());
        // Dismissed after the page is launched, so the popup stays closed when the user returns.
        fragment.popupDialog.dismiss();
    }
}
