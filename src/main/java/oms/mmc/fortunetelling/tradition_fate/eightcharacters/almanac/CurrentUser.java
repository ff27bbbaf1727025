package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

/**
 * The type Current user.
 */
public final class CurrentUser {

    /**
     * Gets lunar.
     *
     * @param context the context
     * @return the lunar
     */
    public static Lunar getLunar(Context context) {
        // All three getters read the default person id again on each call, so two calls can see
        // different people if the default changes in between.
        String id = PrefsHelper.getDefaultPersonId(context);
        // The person is not checked for null; when no person matches the id, the next line throws.
        PersonMap person = UserDataManager.getPerson(context.getApplicationContext(), id);
        final long mills = person.getDateTime();
        final Calendar calendar = Calendar.getInstance();
        // The stored time is read in the device's default time zone before conversion to the lunar
        // calendar.
        calendar.setTimeInMillis(mills);
        final Lunar lunar = CalendarUtil.solarToLunar(calendar);
        return lunar;
    }

    /**
     * Gets gender.
     *
     * @param context the context
     * @return the gender
     */
    public static int getGender(Context context) {
        String id = PrefsHelper.getDefaultPersonId(context);
        PersonMap person = UserDataManager.getPerson(context.getApplicationContext(), id);
        return person.getGender();
    }

    /**
     * Gets person map.
     *
     * @param context the context
     * @return the person map
     */
    public static PersonMap getPersonMap(Context context) {
        String id = PrefsHelper.getDefaultPersonId(context);
        PersonMap person = UserDataManager.getPerson(context.getApplicationContext(), id);
        return person;
    }
}
