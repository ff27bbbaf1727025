/*
 * Opens ReWishActivity with the user god's god id, user god id and wish id, expecting a result
 * under MainActivity.REQUEST_RE_WISH.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.ReWishActivity;

final class ReWishClickListener implements View.OnClickListener {

    final QiFuDayDialog host;

    ReWishClickListener(QiFuDayDialog qiFuDayDialog) {
        host = qiFuDayDialog;
    }

    @Override
    public final void onClick(View view) {
        // 重新祈愿
        Intent intent = new Intent(host.mainActivity, ReWishActivity.class);
        intent.putExtra("godId", host.userGod.getGodid());
        intent.putExtra("usergodId", host.userGod.getId());
        intent.putExtra("wishId", host.userGod.getWishid());
        host.mainActivity.startActivityForResult(intent, MainActivity.REQUEST_RE_WISH);
    }
}
