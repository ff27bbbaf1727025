/*
 * Handler that turns sync status messages into activity updates. Each MessageWhatNCallback posts
 * what=N with the sync status in arg1, and this switch acts on that value. Cases 0 and 1 refresh
 * the pages only when both stored data versions exceed 1. Case 2 reloads user data on success.
 * Cases 3 and 4 each mark one base dataset ready. Case 6 starts loading lamp data, and case 7
 * broadcasts a wish change. Any exception thrown inside the switch is swallowed.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.os.Handler;
import android.os.Message;

import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

final class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            switch (msg.what) {
                case 0:
                    // Both versions default to 0 when unset, so the check fails until data has
                    // been stored. For example, versions 2 and 5 pass, while 2 and 1 do not.
                    long god_version = ((Long) GenericPrefs.getPreference(activity, "QIFUTAI_GOD_DATA_VERSION", Long.valueOf(0))).longValue();
                    long gongping_version = ((Long) GenericPrefs.getPreference(activity, "QIFUTAI_GONGPING_DATA_VERSION", Long.valueOf(0))).longValue();
                    if (god_version > 1 && gongping_version > 1) {
                        activity.refreshPages();
                    }
                    break;
                case 1:
                    long god_version_1 = ((Long) GenericPrefs.getPreference(activity, "QIFUTAI_GOD_DATA_VERSION", Long.valueOf(0))).longValue();
                    long gongping_version_1 = ((Long) GenericPrefs.getPreference(activity, "QIFUTAI_GONGPING_DATA_VERSION", Long.valueOf(0))).longValue();
                    if (god_version_1 > 1 && gongping_version_1 > 1) {
                        activity.refreshPages();
                    }
                    break;
                case 2:
                    // Only a successful status (arg1 == 1) with needRefresh false reloads the
                    // gods, handles the change and starts GongFengRefreshTask. The pages are
                    // refreshed in every case.
                    if (msg.arg1 == 1 && !activity.needRefresh) {
                        activity.reloadUserGods();
                        activity.handleGodChange(0, 2);
                        new Thread(new GongFengRefreshTask(activity)).start();
                    }
                    activity.refreshPages();
                    break;
                case 3:
                    // A failed status leaves the flag unchanged, and nothing here clears it.
                    if (msg.arg1 == 1) {
                        activity.godsReady = true;
                    }
                    // Whichever of cases 3 and 4 arrives second completes the pair. It then
                    // refreshes the pages, records the check time and requests user data.
                    if (activity.godsReady && activity.gongPingReady) {
                        activity.refreshPages();
                        GenericPrefs.putPreference(activity, "QIFUTAI_LAST_CHECK_BASE_DATA", System.currentTimeMillis());
                        activity.requestUserData();
                    }
                    break;
                case 4:
                    if (msg.arg1 == 1) {
                        activity.gongPingReady = true;
                    }
                    if (activity.godsReady && activity.gongPingReady) {
                        activity.refreshPages();
                        GenericPrefs.putPreference(activity, "QIFUTAI_LAST_CHECK_BASE_DATA", System.currentTimeMillis());
                        activity.requestUserData();
                    }
                    break;
                case 6:
                    // dataSynced makes the lamp request happen at most once. After that, every
                    // later message with what 6 still rewrites the check time, because lampReady
                    // stays true.
                    if (msg.arg1 == 1 && !activity.dataSynced) {
                        activity.dataSynced = true;
                        activity.lampReady = true;
                        activity.requestUserLamps();
                    }
                    if (activity.lampReady) {
                        GenericPrefs.putPreference(activity, "qifutai_last_check_base_lamp_data", System.currentTimeMillis());
                    }
                    break;
                case 7:
                    if (msg.arg1 == 1) {
                        // 通过广播刷新数据
                        BroadcastHelper.sendBroadcast(activity, "action_qifutai_mingdeng_wish_change");
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }
}
