package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.util.DebugConfig;

/**
 * Removes the comment the delete was sent for after the server confirms the deletion.
 */
final class CommunityTopicDeleteCallback implements ResultCallback {
    final CommunityTopicDeleteClickListener parent;
    // The comment the delete request was sent for, captured while its position is still current.
    private final Object comment;

    CommunityTopicDeleteCallback(CommunityTopicDeleteClickListener communityTopicDeleteClickListener) {
        this.parent = communityTopicDeleteClickListener;
        this.comment = communityTopicDeleteClickListener.fragment.commentList.get(communityTopicDeleteClickListener.position);
    }

    @Override
    public final void onResult(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (DebugConfig.DEBUG) {
            new StringBuilder("result:").append(apiResult.toString());
        }
        // If the fragment is detached, the list is left untouched, unlike the wish-comment
        // deletion.
        if (this.parent.fragment.isAdded() && 1 == apiResult.getCode()) {
            this.parent.fragment.commentList.remove(this.comment);
            this.parent.fragment.renderComments();
        }
    }
}
