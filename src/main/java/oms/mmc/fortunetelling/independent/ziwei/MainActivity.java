/*
 * Supplies the person list fragment for this display activity. Along the way it copies
 * push-related intent extras into preferences and, on first run, seeds a single example person.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.independent.ziwei.fragment.PersonListMainFragment;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

@SuppressWarnings("deprecation")
public class MainActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment createFragment() {
        PersonListMainFragment f = new PersonListMainFragment();

        Intent intent = getIntent();

        // An absent extra reads as -1.
        int gotoUI = intent.getIntExtra("go_choice_ui", -1);
        int gotoNewyear = intent.getIntExtra("ziwei_pushtype", -1);

        new StringBuilder("marlow[GO_CHOICE_UI:").append(gotoUI)
                .append(",ZIWEI_PUSHTYPE:").append(gotoNewyear);

        // Both values are written on every call, so a launch without these extras stores -1 over
        // any earlier values.
        PrefsHelper.putPreference(this, "go_choice_ui", intent.getIntExtra("go_choice_ui", -1));
        PrefsHelper.putPreference(this, "ziwei_pushtype", intent.getIntExtra("ziwei_pushtype", -1));

        int newyearPush = intent.getIntExtra("ziwei_newyear_pushtype", -1);
        // When the new-year push extra is absent, the go_choice_ui value is stored under its key
        // instead.
        if (newyearPush != -1) {
            PrefsHelper.putPreference(this, "ziwei_newyear_pushtype", newyearPush);
        } else {
            PrefsHelper.putPreference(this, "ziwei_newyear_pushtype", intent.getIntExtra("go_choice_ui", -1));
        }

        // on first launch, add an example person
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isInit = sp.getBoolean("isInitDefaultData", false);
        // The isInitDefaultData flag is set only after the person is added and made the default,
        // so this block runs once unless preferences are cleared.
        if (!isInit) {
            String name = getResources().getString(R.string.eightcharacters_default_name_1);
            Calendar cal = Calendar.getInstance();
            // Calendar months are zero-based, so 11 is the twelfth month. The milliseconds field
            // is not reset and keeps its value from the current time.
            cal.set(1940, 11, 25, 0, 8, 8);
            PersonMap p = PersonMap.newInstance(name, 1, cal.getTimeInMillis(), 0, "simple");
            p.putBoolean("key_person_is_example", true);
            UserDataManager.addPerson(getApplicationContext(), p);
            PrefsHelper.setDefaultPersonId(this, p.getID());
            sp.edit().putBoolean("isInitDefaultData", true).apply();
        }

        return f;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }
}
