/*
 * Re-wish button handler. It opens ReWishActivity with the god's god id, user-god id and wish id
 * as extras, using request code 150 so the activity can match the result. It then dismisses the
 * wish-finish dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.activity.ReWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dialog.WishFinishDialog;

/**
 * 重新祈福的监听
 */
final class ReWishClickListener implements View.OnClickListener {

    final MainActivity activity;
    final UserGod god;
    final WishFinishDialog dialog;

    ReWishClickListener(MainActivity activity, UserGod god, WishFinishDialog dialog) {
        this.activity = activity;
        this.god = god;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, ReWishActivity.class);
        i.putExtra("godId", god.getGodid());
        i.putExtra("usergodId", god.getId());
        i.putExtra("wishId", god.getWishid());
        activity.startActivityForResult(i, 150);
        this.dialog.dismiss();
    }
}
