/*
 * Content observer that makes an OnLineMeaDetailFragment reload its person on every change; the
 * handler given to the constructor decides which thread runs onChange.
 */
package com.velviria.mmconline;

import android.database.ContentObserver;
import android.os.Handler;

final class DetailContentObserver extends ContentObserver {
	
	final OnLineMeaDetailFragment fragment;
	
	DetailContentObserver(OnLineMeaDetailFragment fragment, Handler handler) {
		super(handler);
		this.fragment = fragment;
	}
	
	@Override
	public final void onChange(boolean selfChange) {
		fragment.loadPerson();
	}
}
