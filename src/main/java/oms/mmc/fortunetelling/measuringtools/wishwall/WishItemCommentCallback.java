/*
 * Reacts to the result of posting a comment on the wish shown in WishItemFragment. Code 1 reloads
 * that wish's comments through the fragment's commentsCallback and clears the input box. Code -59
 * shows a repeat-comment toast, and any other code shows a failure toast.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 发表评论请求的回调
 */
final class WishItemCommentCallback implements ResultCallback {
    final WishItemFragment fragment;

    WishItemCommentCallback(WishItemFragment wishItemFragment) {
        this.fragment = wishItemFragment;
    }

    @Override
    public final void onResult(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.getCode() == 1) {
            // The reload is sent even if the fragment has been detached; only the view changes
            // below are guarded by isAdded.
            ServerApi.getWishComments(this.fragment.wish.getId(), this.fragment.commentsCallback);
            if (this.fragment.isAdded()) {
                this.fragment.commentEdit.setText("");
            }
        } else if (apiResult.getCode() == -59) {
            if (this.fragment.isAdded()) {
                Toast.makeText(this.fragment.getActivity(), R.string.lingji_repeat_add_comment, Toast.LENGTH_SHORT).show();
            }
        } else if (this.fragment.isAdded()) {
            Toast.makeText(this.fragment.getActivity(), R.string.lingji_comment_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
