/*
 * SyncListener that ignores the reported status and asks the activity to request user data whether
 * the sync succeeded or failed.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncListener;

final class RefreshCallback implements SyncListener {
    final MainActivity activity;

    RefreshCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStatusChanged(int status) {
        this.activity.requestUserData();
    }
}
