/*
 * Positive-button handler for the comment delete confirmation. On click it sends a delete request
 * for the stored topic id with the stored credentials. It passes itself to
 * CommunityTopicDeleteCallback, which reads the fragment and the position from it.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;

final class CommunityTopicDeleteClickListener implements DialogInterface.OnClickListener {
    final CommunityTopicItemFragment fragment;

    final String userId;
    final  String password;
    final String topicId;
    /**
     * Index into the fragment's comment list. It is read when the callback is constructed inside
     * onClick, so it must still point at the right comment when the user confirms.
     */
    final int position;

    CommunityTopicDeleteClickListener(CommunityTopicItemFragment communityTopicItemFragment, String str, String str2, String str3, int i) {
        this.fragment = communityTopicItemFragment;
        this.userId = str;
        this.password = str2;
        this.topicId = str3;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServerApi.deleteActionComment(this.userId, this.password, this.topicId, new CommunityTopicDeleteCallback(this));
    }
}
