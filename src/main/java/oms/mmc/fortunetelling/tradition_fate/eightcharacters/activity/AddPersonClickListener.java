/*
 * Handles the add button on the person screen. It checks that a name and a birthday were entered,
 * then builds a person from the name field, the activity's calendar and the index chosen in the
 * radio group. It stores that person, makes it the default, broadcasts the bazi-change action and
 * closes the screen.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.stat.StatEvents;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

final class AddPersonClickListener implements View.OnClickListener {
	final PersonManagerActivity activity;

	AddPersonClickListener(PersonManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Both fields are compared with the empty string, so a name made only of spaces passes; if
		// either field is empty, only a hint toast is shown and nothing is stored.
		if (activity.nameEdit.getText().toString().equals("")
                || activity.birthdayView.getText().toString().equals("")) {
                Toast.makeText(activity, R.string.eightcharacters_tishi_input_message, Toast.LENGTH_SHORT).show();
            } else {
                MobclickAgent.onEvent(activity, StatEvents.PERSON_EVENT, StatEvents.PERSON_LABEL_ADD);
                String name = activity.nameEdit.getText().toString();
                long timeInMillis = activity.calendar.getTimeInMillis();
                new StringBuilder().append(name).append(" : ").append(timeInMillis);
                // The time comes from the calendar that LunarDateChangeListener last set, with
                // minutes, seconds and milliseconds zeroed; selectedIndex is whatever
                // GenderCheckedListener last chose.
                PersonMap addPerson = PersonMap.newInstance(name, activity.selectedIndex, timeInMillis, 0, "EightCharacters");
                UserDataManager.addPerson(activity.getApplicationContext(), addPerson);
                // The default ID is saved before the broadcast, so anything that reacts to the
                // broadcast and reads the default ID finds the new person.
                PrefsHelper.setDefaultPersonId(activity, addPerson.getID());
                activity.sendBroadcast(new Intent("oms.mmc.fortunetelling.fate.baziyunshi.action.change.bazi"));
                Toast.makeText(activity, R.string.eightcharacters_add_person_success, Toast.LENGTH_LONG).show();
                // The long Toast stays visible after the screen closes.
                activity.finish();
            }
	}
}
