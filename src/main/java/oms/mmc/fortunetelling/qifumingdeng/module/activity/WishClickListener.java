/*
 * Handles clicks for WishActivity's skip, confirm and back buttons, telling them apart by view
 * identity. Skip opens GongFengDialog without validating anything. Confirm validates every field,
 * records the sex, attaches the wish to the lamp, shows the waiting dialog and then submits. Back
 * finishes the activity.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import android.view.View;

import oms.mmc.fortunetelling.qifumingdeng.widget.WaitingDialog;
import oms.mmc.lingji.plug.R;

final class WishClickListener implements View.OnClickListener {
    final WishActivity activity;

    WishClickListener(WishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v == activity.ignoreButton) {
            WishActivity.showGongFengDialog(activity);
        } else if (v == activity.okButton) {
            if (WishActivity.validateAll(activity)) {
                // The male button maps to 1 and any other checked id maps to 0. The value is
                // stored as an int for the request and as a string for the local record.
                activity.wish.setWishPersonSex(activity.sexGroup.getCheckedRadioButtonId() == R.id.qingdeng_wish_sex_man ? 1 : 0);
                //设置db用户信息
                activity.userLamp.setWish_sex(activity.sexGroup.getCheckedRadioButtonId() == R.id.qingdeng_wish_sex_man ? "1" : "0");
                activity.lamp.setWish(activity.wish);
                // Must be assigned before submitWish, because the submit callback dismisses this
                // dialog.
                activity.waitDialog = new WaitingDialog(activity, activity.getResources().getString(R.string.qingdeng_wish_tips));
                activity.waitDialog.show();
                WishActivity.submitWish(activity);
            }
        } else if (v == activity.backButton) {
            activity.finish();
        }
    }
}
