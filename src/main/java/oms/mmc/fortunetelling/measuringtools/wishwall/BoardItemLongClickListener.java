/*
 * On a long press, offers the message's author a dialog to delete it. The stored user id and
 * password are read, and the confirm button is wired to DeleteConfirmListener with the message id,
 * the credentials and the list position. Cancel goes to DialogDismissListener, which only closes
 * the dialog.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsModel;

final class BoardItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MessageBoards boards;

    BoardItemLongClickListener(MessageBoards param1) {
        super();
        this.boards = param1;
    }

    public boolean onItemLongClick(AdapterView<?> arg8, View arg9, int arg10, long arg11) {
        MessageBoards v0 = this.boards;
        // The user id and password come from LingJiUserManager and are sent later with the delete
        // request.
        LingJiUserManager v1 = LingJiUserManager.getInstance();
        String v3 = "userid";
        String v2 = v1.getValue(v3);
        String v3_1 = "password";
        String v1_1 = LingJiUserManager.getInstance().getValue(v3_1);
        DebugConfig.log("====userid===" + v2);
        MessgBoardsModel v3_2 = v0.boardList.get(arg10);
        // The message id is passed to the server as text.
        String v4 = String.valueOf(v3_2.getId());
        // The dialog is built on every long press, but it is shown only when the ids match below.
        AlertDialog.Builder v5 = new AlertDialog.Builder(v0.getActivity());
        v5.setTitle(v0.getString(R.string.oms_mmc_tips));
        v5.setMessage(R.string.lingji_delete_tips);
        String v6 = v0.getString(R.string.oms_mmc_confirm);
        String v0_1 = v0.getString(R.string.oms_mmc_cancel);
        v5.setPositiveButton(v6, new DeleteConfirmListener(v0, v4, v2, v1_1, arg10));
        v5.setNegativeButton(v0_1, new DialogDismissListener(v0));
        // only the author of a message may delete it
        if(!v2.equals(v3_2.getUserId())) {
        }
        else {
            v5.show();
        }

        // Returning false reports the long press as not consumed.
        return false;
    }

}
