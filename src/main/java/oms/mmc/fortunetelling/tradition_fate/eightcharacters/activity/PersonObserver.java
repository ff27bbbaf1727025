/*
 * Content observer for the person screen: each change notification reloads the person list through
 * loadPersons, and callbacks arrive on the handler given to the constructor.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.database.ContentObserver;
import android.os.Handler;

final class PersonObserver extends ContentObserver {
	final PersonManagerActivity activity;

				PersonObserver(PersonManagerActivity activity, Handler handler) {
					super(handler);
					this.activity = activity;
				}

	@Override
	public final void onChange(boolean selfChange) {
		activity.loadPersons();
	}
}
