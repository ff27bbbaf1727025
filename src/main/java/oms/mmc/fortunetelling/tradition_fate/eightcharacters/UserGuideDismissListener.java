/*
 * Marks the guide as seen: when its highlight overlay is dismissed, it stores true under the key
 * ChoiceActivity checks, so the guide is no longer built.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.content.SharedPreferences;

import oms.mmc.lib_highlight.OnHighLightDismissListener;

final class UserGuideDismissListener implements OnHighLightDismissListener {
    final ChoiceActivity activity;
    final SharedPreferences preferences;

    UserGuideDismissListener(ChoiceActivity activity, final SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onDismiss() {
        preferences.edit().putBoolean("Key_bazipaipan_user_guide", true).commit();
    }
}
