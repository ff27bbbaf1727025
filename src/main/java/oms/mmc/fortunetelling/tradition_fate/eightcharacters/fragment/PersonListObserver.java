/*
 * Reloads the fragment's person list on every content change, whatever selfChange is. Callbacks
 * run through the Handler given to the constructor.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.database.ContentObserver;
import android.os.Handler;

final class PersonListObserver
        extends ContentObserver {

    PersonListObserver(final PersonListMainFragment fragment, final Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public final void onChange(final boolean selfChange) {
        fragment.reloadPersons();
    }

    private final PersonListMainFragment fragment;
}
