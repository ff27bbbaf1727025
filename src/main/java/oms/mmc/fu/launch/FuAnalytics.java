/*
 * Sends click events to MobclickAgent. trackEvent turns the key into the event id, using a Class
 * key's simple name and String.valueOf for any other key. The two reminder methods call it with a
 * fixed event id and label. toChineseNumeral maps 1 and 2 to Chinese numerals.
 */
package oms.mmc.fu.launch;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计工具类
 */
@SuppressWarnings("rawtypes")
public final class FuAnalytics
{
    public static String toChineseNumeral(int n)
    {
        // This default is kept when no case matches, so any n other than 1, including 0 or a
        // negative number, returns "二".
        String str = "二";
        switch (n)
        {
            case 1:
                str = "一";
                break;
            case 2:
                str = "二";
                break;
        }
        return str;
    }

    private static String getEventId(Object key)
    {
        String event = String.valueOf(key);
        if (key instanceof Class)
            event = ((Class)key).getSimpleName();
        return event;
    }

    public static void trackMorningReminder(Context c)
    {
        trackEvent(c, "本地提醒_上午", "上午9-11点本地提醒点击次数");
    }

    public static void trackEvent(Context c, Object key, String value)
    {
        String event = getEventId(key);
        MobclickAgent.onEvent(c, event, value);
        new StringBuilder("[events] ").append(event).append(" : ").append(value);
    }

    public static void trackEveningReminder(Context c)
    {
        trackEvent(c, "本地提醒_下午", "晚上8-11点本地提醒点击次数");
    }
}
