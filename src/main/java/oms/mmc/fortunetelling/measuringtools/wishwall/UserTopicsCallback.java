/*
 * Adds the topics returned for a user to the profile fragment's topicItems and redraws the list,
 * unless the fragment was destroyed.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.community.TopicListResult;

final class UserTopicsCallback implements ResultCallback {

    final UserInfoFragment fragment;

    UserTopicsCallback(UserInfoFragment param1) {
        super();
        this.fragment = param1;
    }

    public void onResult(Object arg2) {
        ApiResult result = (ApiResult)arg2;
        if(this.fragment.destroyed) {
            return;
        }

        TopicListResult res = TopicListResult.fromResponse(result);
        // Items are appended rather than replacing the earlier ones, so each response adds to what
        // is already listed.
        this.fragment.topicItems.addAll(res.items);
        this.fragment.refreshTopics();
    }
}
