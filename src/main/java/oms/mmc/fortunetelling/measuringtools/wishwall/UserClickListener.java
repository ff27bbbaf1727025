/*
 * Opens the profile of a message item's author when the user view is tapped, by passing the item's
 * user id to the fragment's openUserInfo.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsItem;

final class UserClickListener implements View.OnClickListener {

    final MessageBoardsItem fragment;
    final MessgBoardsItem item;

    UserClickListener(MessageBoardsItem param1, MessgBoardsItem param2) {
        super();
        this.fragment = param1;
        this.item = param2;
    }

    @Override
    public void onClick(View arg2) {
        this.fragment.openUserInfo(this.item.getUserId());
    }

}
