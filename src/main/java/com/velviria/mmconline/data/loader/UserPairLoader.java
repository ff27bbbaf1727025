/*
 * Loader that returns the stored persons and couple records together, as a two-element array with
 * the person list first and the record list second. Starting forces a fresh load, and stopping
 * cancels it.
 */
package com.velviria.mmconline.data.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.velviria.mmconline.data.UserDataStore;

public final class UserPairLoader extends AsyncTaskLoader<Object[]> {
	private Context context;

	public UserPairLoader(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public final Object[] loadInBackground() {
		return new Object[] { UserDataStore.getPersons(this.context),
				UserDataStore.getRecords(this.context) };
	}

	@Override
	protected final void onStartLoading() {
		forceLoad();
	}

	@Override
	protected final void onStopLoading() {
		cancelLoad();
	}
}
