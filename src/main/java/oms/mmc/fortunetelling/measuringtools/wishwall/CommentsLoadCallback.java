/*
 * Receives a message's comments and replaces the detail fragment's commentList with them before
 * redrawing. It hides the loading view whatever the result code is.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.community.MessageBoardItemsResult;

final class CommentsLoadCallback implements ResultCallback {

    final MessageBoardsItem fragment;

    CommentsLoadCallback(MessageBoardsItem param1) {
        super();
        this.fragment = param1;
    }

    @Override
    public void onResult(Object arg4) {
        ApiResult result = (ApiResult)arg4;
        if(this.fragment.isDestroyed) {
            return;
        }

        this.fragment.findView(R.id.lingji_loading).setVisibility(View.GONE);
        MessageBoardItemsResult v1 = MessageBoardItemsResult.fromResponse(result);
        StringBuilder v0 = new StringBuilder("commentItemData");
        v0.append(v1.getCode()).append("====").append(result.toString());
        DebugConfig.log(v0.toString());
        // The branch reads the raw result's code, while the parsed result's code is only logged.
        // On any other code the old comments stay.
        if(result.getCode() == 1) {
            // The list is cleared before the new comments are added, so a reload replaces the
            // comments instead of duplicating them.
            this.fragment.commentList.clear();
            this.fragment.commentList.addAll(v1.items);
            this.fragment.renderComments();
        }
    }
}
