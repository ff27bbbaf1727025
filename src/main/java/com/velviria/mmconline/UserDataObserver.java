/*
 * Watches a content source and, on any change, restarts the fragment's loader with id 0, so the
 * data reloads through the fragment's own loader callbacks.
 */
package com.velviria.mmconline;

import android.database.ContentObserver;
import android.os.Handler;

final class UserDataObserver extends ContentObserver {
	final OnLineUserManagerFragment fragment;

	UserDataObserver(OnLineUserManagerFragment fragment, Handler handler) {
		super(handler);
		this.fragment = fragment;
	}

	@Override
	public final void onChange(boolean selfChange) {
		fragment.getLoaderManager().restartLoader(0, null, fragment);
	}
}
