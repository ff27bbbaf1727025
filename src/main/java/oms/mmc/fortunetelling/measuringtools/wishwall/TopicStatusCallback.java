/*
 * After a request on a topic succeeds with code 1, reloads that topic's comments for the
 * still-attached fragment and delivers them to its topicListener.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;

final class TopicStatusCallback implements ResultCallback {

    final CommunityTopicItemFragment topicFragment;

    TopicStatusCallback(CommunityTopicItemFragment param1) {
        super();
        this.topicFragment = param1;
    }

    public void onResult(Object arg4) {
        ApiResult result = (ApiResult)arg4;
        if(DebugConfig.DEBUG) {
            result.toString();
        }

        if(this.topicFragment.isAdded() && result.getCode() == 1) {
            // The topic's oid is sent as a string.
            ServerApi.getActionComment(String.valueOf(this.topicFragment.listItem.getOid()),
                    this.topicFragment.topicListener);
        }
    }
}
