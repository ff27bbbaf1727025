/*
 * Opens the detail screen for one topic listed on a user's profile page.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.os.Bundle;
import android.view.View;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.TopicListItem;

final class TopicOpenListener implements View.OnClickListener {

    final UserInfoFragment fragment;
    final TopicListItem item;

    TopicOpenListener(UserInfoFragment param1, TopicListItem param2) {
        super();
        this.fragment = param1;
        this.item = param2;
    }

    @Override
    public void onClick(View arg3) {
        Bundle v1 = new Bundle();
        // The topic fragment's TAG key carries the name of the opening screen. The topic itself
        // goes in serialized under ListItemData.
        v1.putString(CommunityTopicItemFragment.TAG, "UserInfoFragment");
        v1.putSerializable("ListItemData", this.item);
        CommunityTopicItemFragment v0 = new CommunityTopicItemFragment();
        v0.setArguments(v1);
        // Adding the transaction to the back stack lets Back return to the profile.
        this.fragment.getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, v0)
                .addToBackStack(null).commit();
    }
}
