package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;

/**
 * Removes the deleted message from the board once the server accepts it.
 */
final class DeleteResultCallback implements ResultCallback {

    final DeleteConfirmListener deleteConfirm;

    DeleteResultCallback(DeleteConfirmListener param1) {
        super();
        this.deleteConfirm = param1;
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

        // Removes by index, so the list must not have changed since the dialog was built.
        this.deleteConfirm.boards.boardList.remove(this.deleteConfirm.position);
        this.deleteConfirm.boards.adapter.notifyDataSetChanged();
    }
}
