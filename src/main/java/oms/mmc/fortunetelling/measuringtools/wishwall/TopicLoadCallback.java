/*
 * Receives a topic's comments while the topic fragment is still attached. It hides the loading
 * view, replaces commentList with the received items and redraws them.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.community.TopicCommentsResult;

final class TopicLoadCallback implements ResultCallback {

    final CommunityTopicItemFragment topicFragment;

    TopicLoadCallback(CommunityTopicItemFragment param1) {
        super();
        this.topicFragment = param1;
    }

    @Override
    public void onResult(Object arg3) {
        ApiResult result = (ApiResult)arg3;
        if(DebugConfig.DEBUG) {
            result.toString();
        }

        // isAdded skips all view work for a fragment that was detached before the response came
        // back.
        if(this.topicFragment.isAdded()) {
            this.topicFragment.findView(R.id.lingji_loading).setVisibility(View.GONE);
            TopicCommentsResult v1 = TopicCommentsResult.fromResponse(result);
            // Unlike the message comments callback, this one branches on the parsed result's code.
            // On any other code the comments already shown stay.
            if(v1.getCode() == 1) {
                this.topicFragment.commentList.clear();
                this.topicFragment.commentList.addAll(v1.items);
                this.topicFragment.renderComments();
            }
        }
    }
}
