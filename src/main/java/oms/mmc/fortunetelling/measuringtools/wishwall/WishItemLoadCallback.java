/*
 * Receives the comment list for a wish and refreshes WishItemFragment. On code 1 the parsed items
 * replace the fragment's comments and are shown if the fragment is attached. The loading indicator
 * is hidden whatever the code, so after a failed load the old comments stay on screen.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.community.WishCommentsResult;
import oms.mmc.util.DebugConfig;

final class WishItemLoadCallback implements ResultCallback {
    final WishItemFragment fragment;

    WishItemLoadCallback(WishItemFragment wishItemFragment) {
        this.fragment = wishItemFragment;
    }

    @Override
    public final void onResult(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (DebugConfig.DEBUG) {
            apiResult.toString();
        }
        if (1 == apiResult.getCode()) {
            WishCommentsResult commentsResult = WishCommentsResult.fromResponse(apiResult);
            // Clearing before adding means a repeated load, such as one after posting a comment,
            // replaces entries instead of duplicating them.
            this.fragment.comments.clear();
            this.fragment.comments.addAll(commentsResult.items);
            if (this.fragment.isAdded()) {
                this.fragment.showComments();
            }
        }
        if (this.fragment.isAdded()) {
            this.fragment.findView(R.id.lingji_loading).setVisibility(View.GONE);
        }
    }
}
