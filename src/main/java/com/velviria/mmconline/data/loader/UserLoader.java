/*
 * Loader that reads the full stored person list in the background. It forces a fresh load each
 * time it starts instead of reusing a cached result, and it cancels the load when stopped.
 */
package com.velviria.mmconline.data.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.velviria.mmconline.data.UserDataStore;

public final class UserLoader extends AsyncTaskLoader<Object> {
	private Context context;

	public UserLoader(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public final Object loadInBackground() {
		return UserDataStore.getPersons(this.context);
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
