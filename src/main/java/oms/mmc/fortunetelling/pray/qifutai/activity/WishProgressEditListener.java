/*
 * Edit button handler for the wish progress dialog. It closes the dialog and opens
 * EditWishActivity with wish type 1 and the activity's god, user-god and wish ids.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;

final class WishProgressEditListener implements View.OnClickListener {
    final WishProgressActivity activity;
    final CustomDialog dialog;

    WishProgressEditListener(WishProgressActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, EditWishActivity.class);
        intent.putExtra("wishType", 1);
        intent.putExtra("godId", this.activity.godId);
        intent.putExtra("usergodId", this.activity.userGodId);
        intent.putExtra("wishId", this.activity.wishId);
        // Request code 99 lets the progress activity recognise this edit result in
        // onActivityResult.
        this.activity.startActivityForResult(intent, 99);
    }
}
