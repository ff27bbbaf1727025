/*
 * Handles the result of posting a comment on a message. On success it fetches the message's
 * comments again through the fragment's contentListener, so the new comment appears. Otherwise it
 * shows a failure toast.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.widget.Toast;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.R;

final class CommentResultCallback implements ResultCallback {

    final MessageBoardsItem item;

    CommentResultCallback(MessageBoardsItem param1) {
        super();
        this.item = param1;
    }

    @Override
    public void onResult(Object arg4) {
        ApiResult result = (ApiResult)arg4;
        StringBuilder v0 = new StringBuilder("result:");
        String v1 = result.toString();
        v0.append(v1);
        DebugConfig.log(v0.toString());
        // The reload and the toast are both skipped if the detail fragment was destroyed while the
        // post was in flight.
        if(this.item.isDestroyed) {
            return;
        }

        if(result.getCode() == 1) {
            ServerApi.getMessageComment(this.item.boardItem.getId(), this.item.contentListener);
        }
        else {
            Toast.makeText(this.item.getActivity(), R.string.lingji_comment_fail,
                    Toast.LENGTH_SHORT).show();
        }
    }


}
