/*
 * Content observer that calls the activity's onDataChanged on each change notice, delivered
 * through the Handler given to the constructor.
 */
package oms.mmc.fortune;

import android.database.ContentObserver;
import android.os.Handler;

final class LingFuObserver extends ContentObserver {
    final FyLingFuActivity activity;

    LingFuObserver(FyLingFuActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public final void onChange(boolean selfChange) {
        activity.onDataChanged();
    }
}
