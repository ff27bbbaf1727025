/*
 * Negative-button handler for a wish-detail dialog. Clicking it only dismisses the dialog and
 * triggers no request or fragment change.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.DialogInterface;

final class WishItemCancelListener implements DialogInterface.OnClickListener {
    final WishItemFragment fragment;

    WishItemCancelListener(WishItemFragment wishItemFragment) {
        this.fragment = wishItemFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
