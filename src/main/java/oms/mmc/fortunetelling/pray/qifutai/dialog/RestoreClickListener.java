/*
 * Opens HuanYuanAtivity with the user god's wish id, god id and user god id, expecting a result
 * under MainActivity.REQUEST_HUAN_YUAN, then closes the dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.HuanYuanAtivity;

final class RestoreClickListener implements View.OnClickListener {

    final QiFuDayDialog host;

    RestoreClickListener(QiFuDayDialog qiFuDayDialog) {
        host = qiFuDayDialog;
    }

    @Override
    public final void onClick(View view) {
        // 还愿
        Intent intent1 = new Intent(host.mainActivity, HuanYuanAtivity.class);
        intent1.putExtra("wishId", host.userGod.getWishid());
        intent1.putExtra("godId", host.userGod.getGodid());
        intent1.putExtra("usergodId", host.userGod.getId());
        host.mainActivity.startActivityForResult(intent1, MainActivity.REQUEST_HUAN_YUAN);
        // The result goes to mainActivity, not to the dialog, so dismissing here does not lose it.
        host.dismiss();
    }
}
