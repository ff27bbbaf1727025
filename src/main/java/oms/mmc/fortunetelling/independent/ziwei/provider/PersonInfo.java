/*
 * Holds one stored person's profile together with the set of pay codes already bought for them.
 * The constructor turns the birth time in milliseconds into a Calendar and derives the lunar date
 * and lunar time value from it. hasPaid then answers for each code from that set.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import java.util.Calendar;
import java.util.HashSet;

import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public final class PersonInfo {
    /**
     * The constructor does not set this, so it stays false until a loader copies in the stored
     * flag.
     */
    public boolean unknownTime;
    public Calendar calendar;
    public String id;
    public boolean example;
    public int gender;
    public String name;
    public Lunar lunarDate;
    public int lunarTime;
    public int type;
    String fingerPrint;
    HashSet<String> paidCodes;

    public PersonInfo(String id, String fingerPrint, boolean example, String name, int gender, int type, long timeInMillis) {
        Calendar birthCalendar = Calendar.getInstance();
        birthCalendar.setTimeInMillis(timeInMillis);
        this.calendar = birthCalendar;
        this.id = id;
        this.fingerPrint = fingerPrint;
        this.example = example;
        this.name = name;
        this.gender = gender;
        this.lunarDate = CalendarUtil.solarToLunar(birthCalendar);
        this.lunarTime = this.lunarDate.getLunarTime();
        this.type = type;
        this.paidCodes = new HashSet();
    }

    public final int getGender() {
        return this.gender;
    }

    // example persons count as paid for every item
    public final boolean hasPaid(String payCode) {
        return this.example ? true : this.paidCodes.contains(payCode);
    }

    public final void addPaidCode(String payCode) {
        this.paidCodes.add(payCode);
    }
}
