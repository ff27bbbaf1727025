/*
 * Dialog button listener that deletes the captured person record through UserDataManager with the
 * application context. It then asks the owning fragment to reload its person list so the removal
 * shows.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

final class PersonDeleteClickListener implements DialogInterface.OnClickListener {
    final PersonListMainFragment fragment;
    final PersonMap personMap;
    PersonDeleteClickListener(PersonListMainFragment fragment, PersonMap personMap) {
        this.fragment = fragment;
        this.personMap = personMap;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UserDataManager.deletePerson(BaseLingJiApplication.getContext(), personMap);
        fragment.reloadPersons();
    }
}
