package oms.mmc.fortunetelling.baselibrary.helper.stat;

import android.content.Context;
import android.os.SystemClock;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 页面停留时长统计：start 记下开始时间，end 把两者之间的秒数作为计数事件上报给友盟。
 */
public final class PageStatistics {

    private final Context context;
    private long startTime = -1;

    public PageStatistics(Context context) {
        this.context = context;
    }

    public void start(String eventId) {
        startTime = SystemClock.elapsedRealtime();
    }

    public void end(String eventId) {
        if (startTime < 0) {
            return;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000L);
        startTime = -1;
        MobclickAgent.onEventValue(context, eventId, new HashMap<String, String>(), seconds);
    }
}
