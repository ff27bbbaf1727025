/*
 * Loads the currently selected person off the main thread. doInBackground reads the selected key
 * and looks the person up by it. onPostExecute then hands the result to the callback on the main
 * thread.
 */
package com.velviria.mmconline.data.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velviria.mmconline.data.UserDataStore;
import com.velviria.mmconline.data.person.PersonUtils;

import oms.mmc.user.PersonMap;

public final class UserFetchTask extends AsyncTask {
	private Context context;
	private UserCallback callback;
	private String userId;

	public UserFetchTask(Context context, UserCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		this.userId = PersonUtils.getSelectedPersonKey(this.context);
		// An empty or missing key skips the lookup and delivers null.
		return TextUtils.isEmpty(this.userId) ? null : UserDataStore
				.getPersonById(this.context, this.userId);
	}

	@Override
	protected final void onPostExecute(Object person) {
		PersonMap user = (PersonMap) person;
		// A null callback is allowed, and the result is then dropped.
		if (this.callback != null) {
			this.callback.onUserLoaded(user);
		}
	}
}
