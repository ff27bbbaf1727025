/*
 * Handles the reply to deleting a wish comment requested through WishItemDeleteListener. The
 * comment object is taken from the fragment's list when the callback is built. On code 1 that same
 * object is removed, even if positions shifted while the request was pending. The comment view is
 * then redrawn if the fragment is still added.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.util.DebugConfig;

final class WishItemDeleteCallback implements ResultCallback {
    final WishItemDeleteListener parent;
    // The comment the delete request was sent for, captured while its position is still current.
    private final Object comment;

    WishItemDeleteCallback(WishItemDeleteListener itemDeleteListener) {
        this.parent = itemDeleteListener;
        this.comment = itemDeleteListener.fragment.comments.get(itemDeleteListener.position);
    }

    @Override
    public final void onResult(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (DebugConfig.DEBUG) {
            new StringBuilder("result:").append(apiResult.toString());
        }
        // The list is changed even while the fragment is detached; only showComments needs the
        // view.
        if (1 == apiResult.getCode()) {
            this.parent.fragment.comments.remove(this.comment);
            if (this.parent.fragment.isAdded()) {
                this.parent.fragment.showComments();
            }
        }
    }
}
