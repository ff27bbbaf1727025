/*
 * Long-press handler that offers to delete a topic comment. It reads the signed-in user's id and
 * password and builds a confirmation dialog. The confirm button sends the delete through
 * CommunityTopicDeleteClickListener and the cancel button only closes the dialog. The dialog is
 * shown only when the comment's author id equals the signed-in user id.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.app.AlertDialog;
import android.view.View;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

final class CommunityTopicLongClickListener implements View.OnLongClickListener {
    final CommunityTopicItemFragment fragment;

    final int position;

    CommunityTopicLongClickListener(CommunityTopicItemFragment communityTopicItemFragment, int i) {
        this.fragment = communityTopicItemFragment;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        CommunityTopicItemFragment communityTopicItemFragment = this.fragment;
        int i = this.position;
        // A null userId fails the check below, so no dialog appears when no user id is stored.
        String userId = LingJiUserManager.getInstance().getValue("userid");
        String password = LingJiUserManager.getInstance().getValue("password");
        String valueOf = String.valueOf(communityTopicItemFragment.commentList.get(i).getId());
        AlertDialog.Builder builder = new AlertDialog.Builder(communityTopicItemFragment.getActivity());
        builder.setTitle(communityTopicItemFragment.getString(R.string.oms_mmc_tips));
        builder.setMessage(R.string.lingji_delete_tips);
        String string = communityTopicItemFragment.getString(R.string.oms_mmc_confirm);
        String string2 = communityTopicItemFragment.getString(R.string.oms_mmc_cancel);
        builder.setPositiveButton(string, new CommunityTopicDeleteClickListener(communityTopicItemFragment, userId, password, valueOf, i));
        builder.setNegativeButton(string2, new CommunityTopicCancelListener(communityTopicItemFragment));
        // 只有自己发表的评论才能删除
        if (userId != null && userId.equals(communityTopicItemFragment.commentList.get(i).getUserId())) {
            builder.show();
        }
        // Returning false leaves the long press unconsumed, so the view's other handlers may still
        // react to it.
        return false;
    }
}
