/*
 * Handles the confirm button of a delete-person dialog. It refuses to delete the person currently
 * marked as selected and shows a short toast instead. Otherwise it removes that person from the
 * store by ID.
 */
package com.velviria.mmconline;

import android.content.DialogInterface;
import android.widget.Toast;

import com.velviria.mmconline.data.UserDataStore;
import com.velviria.mmconline.data.person.PersonUtils;

import oms.mmc.user.PersonMap;

final class DeleteUserListener implements DialogInterface.OnClickListener {
	final OnLineUserManagerFragment fragment;
	final PersonMap user;

	DeleteUserListener(OnLineUserManagerFragment fragment, PersonMap user) {
		this.fragment = fragment;
		this.user = user;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String selectedPersonKey = PersonUtils
				.getSelectedPersonKey(fragment.getActivity());
		// The stored ID is the receiver, so a null selected key fails the match and the deletion
		// goes ahead.
		if (this.user.getID().equals(selectedPersonKey)) {
			Toast.makeText(fragment.getActivity(),
					R.string.com_velviria_online_user_del_sel, Toast.LENGTH_SHORT).show();
			return;
		}
		UserDataStore.deletePersonById(fragment.getActivity(),
				this.user.getID());
	}
}
