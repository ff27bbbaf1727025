package oms.mmc.fortunetelling.baselibrary.stat.duration;

import android.content.Context;
import android.os.SystemClock;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面停留时长统计：start(key) 记下开始时间，stop(key) 把经过的秒数作为事件 key 的数值上报。
 */
public final class DurationTracker {

    private final Context context;
    private final Map<String, Long> starts = new HashMap<String, Long>();

    public DurationTracker(Context context) {
        this.context = context;
    }

    public void start(String key) {
        starts.put(key, SystemClock.elapsedRealtime());
    }

    public void stop(String key) {
        Long begin = starts.remove(key);
        if (begin == null) {
            return;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - begin) / 1000);
        MobclickAgent.onEventValue(context, key, new HashMap<String, String>(), seconds);
    }
}
