/*
 * Handles keys on the yao dialog: back closes it without running its cancel listener, and every
 * key is passed on to the hosting activity.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

final  class DialogKeyListener implements DialogInterface.OnKeyListener {
     final YaoDialogRunnable outer;
    final Dialog dialog;

    DialogKeyListener(final YaoDialogRunnable outer, final Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clearing the cancel listener first means back closes the dialog without navigating
            // to the result or sending ACTION_START.
            this.dialog.setOnCancelListener(null);
            this.dialog.cancel();
        }
        // Every key event, back included, goes to the activity's onKeyDown, and its return value
        // tells the dialog whether the key was handled.
        return this.outer.fragment.getActivity().onKeyDown(keyCode, event);
    }
}
