/*
 * Confirm action of the delete dialog that PersonItemLongClickListener builds: it removes the
 * chosen person from storage and reloads the list.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

final class DeletePersonConfirmListener implements DialogInterface.OnClickListener {
	final PersonManagerActivity activity;
	final PersonMap person;

	DeletePersonConfirmListener(PersonManagerActivity activity, PersonMap person) {
		this.activity = activity;
		this.person = person;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String defaultPersonId = PrefsHelper.getDefaultPersonId(activity);
        // If the person being deleted is the current default, checkDefaultPerson is called before
        // the deletion, while the person is still stored.
        if (person.getID().equals(defaultPersonId)) {
            activity.checkDefaultPerson();
        }
        UserDataManager.deletePerson(activity.getApplicationContext(), person);
        // The list is reloaded here directly, so the deleted row disappears without waiting for
        // any change notification.
        activity.loadPersons();
	}
}
