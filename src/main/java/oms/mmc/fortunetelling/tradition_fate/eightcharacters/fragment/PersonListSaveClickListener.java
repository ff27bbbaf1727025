/*
 * Saves a new person from the form. If both the name and the birthday text are filled in, it
 * builds a PersonMap from the name, the fragment's calendar type and the calendar's time, then
 * stores it through UserDataManager. It then selects the new person the same way a list tap does.
 * Otherwise it shows a short prompt and saves nothing.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

final class PersonListSaveClickListener
        implements View.OnClickListener {
    PersonListSaveClickListener(final PersonListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Only emptiness is checked, so a name made of spaces passes. The saved time comes from
        // the calendar filled by PersonListDateChangeListener, not from the birthday text.
        if (!fragment.nameEdit.getText().toString().equals("") && !fragment.birthdayText.getText().toString().equals("")) {
            PersonListMainFragment fragment2 = fragment;
            MobclickAgent.onEvent(fragment2.getActivity(), AnalyticsEventKeys.eventAddPerson,
                    AnalyticsEventKeys.labelAddPerson);
            String name = fragment2.nameEdit.getText().toString();
            long timeInMillis = fragment2.calendar.getTimeInMillis();
            StringBuilder sb = new StringBuilder();
            sb.append(name).append(" : ").append(timeInMillis);
            int calendarType = fragment2.calendarType;
            PersonMap person = PersonMap.newInstance(name, calendarType, timeInMillis, 0, "EightCharacters");
            // isReady was set by PersonListDateChangeListener to the inverse of the picker's show
            // flag.
            person.putBoolean("isUnknownTime", fragment2.isReady);
            // The person is stored with the application context, so the write does not go through
            // the fragment's activity.
            UserDataManager.addPerson(BaseLingJiApplication.getContext(), person);
            // After saving, the same steps as a list tap follow: showMessage with the new id, the
            // change broadcast, then a success toast and returnToChoice.
            fragment2.showMessage(person.getID());
            fragment2.getActivity().sendBroadcast(new Intent("oms.mmc.fortunetelling.fate.baziyunshi.action.change.bazi"));
            Toast.makeText(fragment2.getActivity(), R.string.eightcharacters_add_person_success, Toast.LENGTH_LONG).show();
            fragment2.returnToChoice();
        } else {
            Toast.makeText(fragment.getActivity(), R.string.eightcharacters_tishi_input_message, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    private final PersonListMainFragment fragment;
}
