package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.data.YunShiData;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

/**
 * Pairs today's four pillars with a user's birth pillars for the daily fortune scores. Today is
 * captured once at construction.
 */
public final class FortuneDataHelper {

    public final Context context;
    public final Calendar calendar;
    /**
     * Today as a lunar date.
     */
    public final Lunar lunar;
    /**
     * The user's sex, the raw index the scorers take.
     */
    public int baseData;
    private UserInfo userInfo;

    public FortuneDataHelper(Context context) {
        this.context = context;
        calendar = Calendar.getInstance();
        lunar = CalendarUtil.solarToLunar(calendar);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        baseData = userInfo.getSex();
    }

    /**
     * Null until a user is set. The stored birth date is solar with a one-based month.
     */
    public YunShiData getYunShiData() {
        if (userInfo == null) {
            return null;
        }
        Calendar birth = Calendar.getInstance();
        birth.set(userInfo.getYear(), userInfo.getMonth() - 1, userInfo.getDay(), userInfo.getHour(), 0, 0);
        Lunar birthLunar = CalendarUtil.solarToLunar(birth);
        return new YunShiData(context,
                new int[]{lunar.getCyclicalYear(), lunar.getCyclicalMonth(), lunar.getCyclicalDay(), lunar.getCyclicalTime()},
                new int[]{birthLunar.getCyclicalYear(), birthLunar.getCyclicalMonth(), birthLunar.getCyclicalDay(), birthLunar.getCyclicalTime()});
    }
}
