/*
 * Computes an offset once from the data's calendar and birth values, then maps a number to one of
 * nine resource strings. The constructor derives a period in 0..5 from solar-term times and
 * combines the birth stem and branch indices into a cycle value. It turns both into the offset,
 * and getJiuGongText counts forward from it for periods below 3 and backward otherwise.
 */
package oms.mmc.fortunetelling.corelibrary.data;

import android.content.res.Resources;

import java.util.Calendar;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public final class JiuGongCalculator {
  private int period;
  final YunShiData yunShi;
  private int offset;

  public JiuGongCalculator(YunShiData yunShi) {
    this.yunShi = yunShi;
    period = computePeriod();
    int cycle;
    if (period < 3) {
      // Example: stem 3 and branch 1 give delta 2, half 1 and cycle 13. Periods 0, 1 and 2 then
      // add 0, 6 and 3 before reducing mod 9.
      cycle = addCycleOffset(YunShiData.getBirthStemBranch(yunShi)[0][2], YunShiData.getBirthStemBranch(yunShi)[1][2]);
      int offsetArray = (new int[]{0, 6, 3})[period];
      offset = (cycle + offsetArray) % 9;
    } else {
      cycle = addCycleOffset(YunShiData.getBirthStemBranch(yunShi)[0][2], YunShiData.getBirthStemBranch(yunShi)[1][2]);
      // Periods 3, 4 and 5 add 3, 6 and 0 and subtract the cycle from 59, so the offset runs the
      // other way.
      offset = ((new int[]{3, 6, 0})[period - 3] + 59 - cycle) % 9;
    }

  }

  // Finds the most recent of the listed solar terms before the calendar date
  private int computePeriod() {
    int yearNum = YunShiData.getCalendar(yunShi).get(Calendar.YEAR);
    // Years outside 1901..2051 fall back to period 0, as does a date before every listed term.
    if (yearNum <= 1900 || yearNum > 2051) {
      return 0;
    }
    int[][] solarTerms = new int[][]{
        {yearNum, 23}, {yearNum, 19}, {yearNum, 15}, {yearNum, 11}, {yearNum, 7},
        {yearNum, 3}, {yearNum - 1, 23}};
    for (int i = 0; i < 7; i++) {
      long time = Lunar.getSolarTermTimeInMillis(solarTerms[i][0], solarTerms[i][1]);
      if (YunShiData.getCalendar(yunShi).getTimeInMillis() > time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // last lies (60 - cyclical day) days after the term time. While the date has not passed
        // it, the period steps back one: i = 0 gives base 6, so 5 instead of 0.
        long last = (60 - CalendarUtil.solarToLunar(calendar).getCyclicalDay()) * 86400000L + time;
        int base = 6 - i;
        return (last >= YunShiData.getCalendar(yunShi).getTimeInMillis() ? base + 5 : base) % 6;
      }
    }
    return 0;
  }

  /**
   * An odd difference is halved downward, and a negative one wraps through 6 - half: 1 and 3 give
   * 1 + 5 * 10 = 51.
   */
  private static int addCycleOffset(int highLevel, int lowLevel) {
    int delta = highLevel - lowLevel;
    int result;
    int half;
    if (delta >= 0) {
      half = delta / 2;
      result = highLevel + half * 10;
    } else {
      half = -delta / 2;
      result = highLevel + (6 - half) * 10;
    }

    return result;
  }

  public final String getJiuGongText(int num) {
    Resources resources = YunShiData.getContext(yunShi).getResources();
    String[] jiuGong = resources.getStringArray(R.array.LingJi_yunshi_jiugong);
    int index;
    if (period < 3) {
      index = num - offset;
    } else {
      index = offset - num;
    }

    // Adding 9 keeps the index non-negative while num and offset stay in 0..8. For example, offset
    // 4, num 2 and period 0 give -2, so entry 7.
    return jiuGong[(9 + index) % 9];
  }
}
