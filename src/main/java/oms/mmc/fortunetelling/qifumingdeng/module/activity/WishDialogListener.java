/*
 * Routes the user out of WishActivity once GongFengDialog is answered. Confirm opens
 * QiFuMainActivity with intent_jump_qiandenglou set to true, and cancel opens the main screen
 * through LampNavigator. Both then finish the wish activity so it does not remain underneath.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import android.content.Intent;
import android.os.Bundle;

import oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;
import oms.mmc.fortunetelling.qifumingdeng.widget.GongFengCallback;

final class WishDialogListener implements GongFengCallback {
    final WishActivity activity;

    WishDialogListener(WishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Intent intent = new Intent(activity, QiFuMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_jump_qiandenglou", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onCancel() {
        LampNavigator.openMainActivity(activity);
        activity.finish();
    }
}
