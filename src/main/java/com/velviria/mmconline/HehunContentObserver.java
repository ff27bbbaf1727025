/*
 * Content observer that restarts loader 0 of an OnLineMeaHehunFragment on every change, so its
 * person and record lists reload and onLoadFinished runs again.
 */
package com.velviria.mmconline;

import android.database.ContentObserver;
import android.os.Handler;

final class HehunContentObserver extends ContentObserver {
	
	final OnLineMeaHehunFragment fragment;
	
	HehunContentObserver(OnLineMeaHehunFragment fragment, Handler handler) {
		super(handler);
		this.fragment = fragment;
	}
	
	@Override
	public final void onChange(boolean selfChange) {
		fragment.getLoaderManager().restartLoader(0, null, fragment);
	}
}
