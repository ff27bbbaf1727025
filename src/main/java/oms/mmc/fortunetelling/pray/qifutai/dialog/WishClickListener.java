/*
 * Starts making a wish for the dialog's god and user god through the main activity, then closes
 * the dialog; used when the wish id is 0.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.view.View;

final class WishClickListener implements View.OnClickListener {

    final QiFuDayDialog host;

    WishClickListener(QiFuDayDialog qiFuDayDialog) {
        host = qiFuDayDialog;
    }

    @Override
    public final void onClick(View view) {
        host.mainActivity.startMakeWish(host.userGod.getGodid(), host.userGod.getId().intValue());
        host.dismiss();
    }
}
