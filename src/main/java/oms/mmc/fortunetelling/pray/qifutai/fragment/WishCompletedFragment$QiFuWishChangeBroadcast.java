package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Only marks the owning fragment for refresh. The fragment acts on the flag in its onResume.
 */
public class WishCompletedFragment$QiFuWishChangeBroadcast extends BroadcastReceiver {
    final WishCompletedFragment owner;

    public WishCompletedFragment$QiFuWishChangeBroadcast(WishCompletedFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.needRefresh = true;
    }
}
