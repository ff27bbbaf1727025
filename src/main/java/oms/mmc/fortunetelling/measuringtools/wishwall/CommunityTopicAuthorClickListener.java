/*
 * Click handler for one topic comment item. At click time it reads the author's user id from the
 * item and asks the owning CommunityTopicItemFragment to open that user's profile.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.model.TopicListItemCommItem;

final class CommunityTopicAuthorClickListener implements View.OnClickListener {
    final CommunityTopicItemFragment fragment;
    final TopicListItemCommItem item;

    CommunityTopicAuthorClickListener(CommunityTopicItemFragment communityTopicItemFragment, TopicListItemCommItem topicListItemCommItem) {
        this.fragment = communityTopicItemFragment;
        this.item = topicListItemCommItem;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openUserInfo(this.item.getUserId());
    }
}
