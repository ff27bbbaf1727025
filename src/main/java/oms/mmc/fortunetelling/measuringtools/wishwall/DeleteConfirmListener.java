/*
 * Runs when the author confirms deleting a message. It sends the delete request with the stored
 * user id, password and message id, and hands the response to DeleteResultCallback, which takes
 * the entry off the board.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.DialogInterface;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final MessageBoards boards;
    final String messageId;
    final String password;
    final int position;
    final String userId;

    /**
     * Arguments come in the order board, message id, user id, password, position, which differs
     * from the field order. Swapping them would send the wrong values to the server.
     */
    DeleteConfirmListener(MessageBoards param1,
                                 String param2,
                                 String param3,
                                 String param4,
                                 int param5) {
        super();
        this.boards = param1;
        this.messageId = param2;
        this.userId = param3;
        this.password = param4;
        this.position = param5;
    }

    @Override
    public void onClick(DialogInterface arg5, int arg6) {
        DebugConfig.log("messageId2:" + this.messageId);
        // ServerApi takes the user id, then the password, then the message id. The callback is
        // built at this point, so it captures the list entry at that position as it is when the
        // user confirms.
        ServerApi.deleteMessage(this.userId, this.password, this.messageId,
                new DeleteResultCallback(this));
    }

}
