/*
 * Cancel handler for the board's delete dialog; it only dismisses the dialog and sends nothing to
 * the server.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    final MessageBoards boards;

    DialogDismissListener(MessageBoards param1) {
        super();
        this.boards = param1;
    }

    @Override
    public void onClick(DialogInterface arg1, int arg2) {
        arg1.dismiss();
    }

}
