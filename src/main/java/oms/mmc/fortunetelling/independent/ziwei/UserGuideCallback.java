package oms.mmc.fortunetelling.independent.ziwei;

import oms.mmc.lib_highlight.OnGuideFinishedListener;

final class UserGuideCallback implements OnGuideFinishedListener {

    final ChoiceActivity activity;

    UserGuideCallback(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuideFinished() {
        // Uses commit so the flag is on disk before the call returns; the guide is then treated as
        // seen.
        activity.preferences.edit().putBoolean("Key_ziwei_user_guide", true).commit();
    }
}
