/*
 * Reloads the start fragment's saved-record list whenever a watched URI changes. The handler
 * passed in sets which thread runs onChange.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.database.ContentObserver;
import android.os.Handler;

final class RecordChangeObserver extends ContentObserver {
    final BazihehunStartFragment owner;

    RecordChangeObserver(BazihehunStartFragment fragment, Handler handler) {
        super(handler);
        this.owner = fragment;
    }

    @Override
    public final void onChange(boolean selfChange) {
        owner.loadRecords();
    }
}
