/*
 * Reloads the person list whenever the observed person URI reports a change, whatever the
 * selfChange value.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.database.ContentObserver;
import android.os.Handler;

final class PersonObserver extends ContentObserver {
    final PersonListMainFragment fragment;

    public PersonObserver(PersonListMainFragment fragment) {
        // The Handler binds onChange delivery to the creating thread's looper.
        super(new Handler());
        this.fragment = fragment;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.fragment.loadPersonList();
    }
}
