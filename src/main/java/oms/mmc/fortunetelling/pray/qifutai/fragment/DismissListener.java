/*
 * Closes the lamp fragment's popup dialog when the attached view is clicked, without any other
 * side effect.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

final class DismissListener implements View.OnClickListener {
    final QifuMingDengZuoFragment fragment;

    DismissListener(QifuMingDengZuoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // popupDialog is the fragment's field, so this closes whichever popup the fragment holds
        // at click time.
        fragment.popupDialog.dismiss();
    }
}
