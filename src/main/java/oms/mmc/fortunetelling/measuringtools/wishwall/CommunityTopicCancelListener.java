/*
 * Negative-button handler for the comment delete confirmation built in
 * CommunityTopicLongClickListener. Pressing it only dismisses the dialog and sends no request.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.DialogInterface;

/**
 * 取消删除，关闭对话框
 */
final class CommunityTopicCancelListener implements DialogInterface.OnClickListener {
    final CommunityTopicItemFragment fragment;

    CommunityTopicCancelListener(CommunityTopicItemFragment communityTopicItemFragment) {
        this.fragment = communityTopicItemFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
