/*
 * Handles clicks on a PrayGodDialog header and chooses the action by the clicked view's id. The
 * image asks the dialog to change god. The entry opens QifuMallGiftActivity with a slide animation
 * and closes the dialog. Clicks on the root view do nothing.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallGiftActivity;
import oms.mmc.lingji.plug.R;

final class OfferingClickListener implements View.OnClickListener {
    final PrayGodDialog owner;

    OfferingClickListener(PrayGodDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.lingji_qifutai_newyear_head_root) {
            // 点击根布局时不做处理
        } else if (view.getId() == R.id.lingji_qifutai_newyear_head_iv) {
            owner.changeGod();
        } else if (view.getId() == R.id.lingji_qifutai_newyear_head_entry) {
            Intent intent = new Intent(owner.activity, QifuMallGiftActivity.class);
            owner.activity.startActivity(intent);
            // overridePendingTransition must come right after startActivity to apply to that
            // transition.
            owner.activity.overridePendingTransition(R.anim.lingji_right_in, R.anim.lingji_left_out);
            owner.dismiss();
        }
    }
}
