/*
 * Confirm-button handler for deleting one wish comment. It sends the delete for messageId with the
 * stored user id and password. It passes itself to WishItemDeleteCallback, which reads the
 * fragment and the position from it.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.util.DebugConfig;

/**
 * 确认删除愿望评论的点击监听
 */
final class WishItemDeleteListener implements DialogInterface.OnClickListener {
    final WishItemFragment fragment;
    final String messageId;
    final String userId;
    final String password;
    /**
     * Index into fragment.comments. It must still be valid when onClick runs, because the callback
     * constructor reads that entry at once.
     */
    final int position;

    WishItemDeleteListener(WishItemFragment wishItemFragment, String str, String str2, String str3, int i) {
        this.fragment = wishItemFragment;
        this.messageId = str;
        this.userId = str2;
        this.password = str3;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (DebugConfig.DEBUG) {
            new StringBuilder("messageId2:").append(this.messageId);
        }
        ServerApi.deleteWishComment(this.userId, this.password, this.messageId, new WishItemDeleteCallback(this));
    }
}
