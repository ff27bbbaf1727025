/*
 * Hosts PersonListMainFragment and prepares stored data while creating it. It copies the launching
 * intent's bazi_pushtype extra into preferences, as -1 when absent, for ChoiceActivity.onCreate to
 * read and reset. On the first run, guarded by isInitDefaultData, it adds an example person, makes
 * it the default, and sets the flag so later runs skip this step.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.PersonListMainFragment;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

public class MainActivity extends FragmentDisplayActivity {

	@Override
	public final BaseFragment initFragment() {
		PersonListMainFragment personListMainFragment = new PersonListMainFragment();
		new StringBuilder("jdoe[BAZI_PUSHTYPE:").append(getIntent().getIntExtra("bazi_pushtype", -1));
		// Written on every call, so an intent without the extra overwrites any pending index with
		// -1.
		PrefsHelper.putPreference(this, "bazi_pushtype", Integer.valueOf(getIntent().getIntExtra("bazi_pushtype", -1)));
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		boolean isInit = preferences.getBoolean("isInitDefaultData", false);
		if (!isInit) {
			String name = this.getResources().getString(R.string.eightcharacters_default_name_1);
			int sex = 1;
			String type = "simple";
			Calendar calendar = Calendar.getInstance();
			calendar.set(1940, Calendar.DECEMBER, 25, 0, 8, 8);
			long time = calendar.getTimeInMillis();
			PersonMap personMap = PersonMap.newInstance(name, sex, time, 0, type);
			// The example flag makes ChoiceActivity label this person as the example instead of
			// checking purchase state.
			personMap.putBoolean("key_person_is_example", true);
			UserDataManager.addPerson(getApplicationContext(), personMap);
			PrefsHelper.setDefaultPersonId(this, personMap.getID());
			preferences.edit().putBoolean("isInitDefaultData", true).apply();

		}
		return personListMainFragment;
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
	}
}
