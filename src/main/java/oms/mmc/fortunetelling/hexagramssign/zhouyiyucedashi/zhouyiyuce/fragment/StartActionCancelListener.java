/*
 * Sends ACTION_START through the play fragment's draw helper, with no extra data, when the yao
 * dialog is cancelled while fewer than six yao exist.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.DialogInterface;

final class StartActionCancelListener implements android.content.DialogInterface.OnCancelListener {
     final YaoDialogRunnable outer;

    StartActionCancelListener(final YaoDialogRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        outer.fragment.drawHelper.sendAction("ACTION_START", null);
    }
}
