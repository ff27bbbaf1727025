package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Marks the unfinished wish list as stale; the next onResume acts on the flag.
 */
public class WishUnfinishedFragment$QiFuWishChangeBroadcast extends BroadcastReceiver {
    final WishUnfinishedFragment fragment;

    public WishUnfinishedFragment$QiFuWishChangeBroadcast(WishUnfinishedFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the flag is set here, so no view is touched from the receiver.
        fragment.needRefresh = true;
    }
}
