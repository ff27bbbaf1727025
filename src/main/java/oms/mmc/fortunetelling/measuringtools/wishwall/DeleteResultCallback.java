/*
 * Applies a finished delete request to the board. On code 1 it removes the deleted message from
 * boardList and refreshes the adapter. Any other code, or a destroyed board, leaves the list
 * untouched.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;

final class DeleteResultCallback implements ResultCallback {

    final DeleteConfirmListener deleteConfirm;
    // The message the delete request was sent for, captured while its position is still current.
    private final Object message;

    DeleteResultCallback(DeleteConfirmListener param1) {
        super();
        this.deleteConfirm = param1;
        // position must still be a valid index into boardList here, or get throws
        // IndexOutOfBoundsException.
        this.message = param1.boards.boardList.get(param1.position);
    }

    public void onResult(Object arg3) {
        ApiResult result = (ApiResult)arg3;
        if(this.deleteConfirm.boards.isDestroyed) {
            return;
        }

        new StringBuilder("result:").append(result.toString());
        if((this.deleteConfirm.boards.isDestroyed) || (1 != result.getCode())) {
            return;
        }

        // The captured object is removed rather than the index, so if the list changed in the
        // meantime the wrong row is not dropped. If the list was refilled since, remove may find
        // no match and change nothing.
        this.deleteConfirm.boards.boardList.remove(this.message);
        this.deleteConfirm.boards.adapter.notifyDataSetChanged();
    }
}
