/*
 * Redraws the activity's pager pages whenever a broadcast reaches this receiver, without reading
 * the intent.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WishUpdateReceiver extends BroadcastReceiver {
    final QiFuMingDengActivity activity;

    private WishUpdateReceiver(QiFuMingDengActivity activity) {
        super();
        this.activity = activity;
    }

    WishUpdateReceiver(QiFuMingDengActivity activity, byte b) {
        this(activity);
    }

    public final void onReceive(Context context, Intent intent) {
        // This guard drops broadcasts that arrive before the pager adapter has been created.
        if (this.activity.pagerAdapter != null) {
            this.activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
