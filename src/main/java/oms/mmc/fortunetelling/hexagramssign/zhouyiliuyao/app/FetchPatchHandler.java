/*
 * Reschedules itself on each message, forcing no update, so one initial message keeps patch
 * fetching going indefinitely.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app;

import android.os.Handler;
import android.os.Message;

import com.tinkerpatch.sdk.TinkerPatch;

/**
 * 定时拉取补丁，每次拉取后按间隔再次调度
 */
public final class FetchPatchHandler extends Handler {
    /**
     * Must be set before the first message is sent, or the first delay becomes only the ten-minute
     * margin.
     */
    long intervalMillis;

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        TinkerPatch.with().fetchPatchUpdate(false);
        // The delay is the interval plus ten minutes; with 3 hours that is 10,800,000 + 600,000 =
        // 11,400,000 ms between fetches.
        sendEmptyMessageDelayed(0, intervalMillis + 10 * 60 * 1000);
    }
}
