package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.util.DebugConfig;

/**
 * Removes the comment at the captured position after the server confirms the deletion.
 */
final class CommunityTopicDeleteCallback implements ResultCallback {
    final CommunityTopicDeleteClickListener parent;

    CommunityTopicDeleteCallback(CommunityTopicDeleteClickListener communityTopicDeleteClickListener) {
        this.parent = communityTopicDeleteClickListener;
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
            // Removal by index assumes the list has not changed since the long press.
            this.parent.fragment.commentList.remove(this.parent.position);
            this.parent.fragment.renderComments();
        }
    }
}
