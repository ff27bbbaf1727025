/*
 * When the highlight guide is dismissed, stores Key_ziwei_user_guide as true in the activity's
 * preferences.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import oms.mmc.lib_highlight.OnHighLightDismissListener;

final class UserGuideCallback implements OnHighLightDismissListener {

    final ChoiceActivity activity;

    UserGuideCallback(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // commit writes synchronously on the calling thread before returning.
        activity.preferences.edit().putBoolean("Key_ziwei_user_guide", true).commit();
    }
}
