/*
 * Positive-button handler for ChoiceActivity's add-person dialog. It closes the dialog, logs the
 * add-person analytics event, sets the switch-person flag and opens MainActivity. These are the
 * same steps onClick takes when no person exists, minus the toast.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.PersonListMainFragment;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;

final class GoToAddPersonListener implements DialogInterface.OnClickListener {
    final ChoiceActivity activity;

    GoToAddPersonListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MobclickAgent.onEvent(activity, AnalyticsEventKeys.eventAddPerson, AnalyticsEventKeys.labelAddPerson);
        Intent intent = new Intent();
        // Stored before startActivity, so the flag is already saved when MainActivity opens.
        PrefsHelper.putPreference(activity, PersonListMainFragment.SWITCH_PERSON_KEY, true);
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
