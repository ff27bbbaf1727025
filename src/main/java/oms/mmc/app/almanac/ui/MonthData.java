/*
 * One month's day list together with its year and 1-based month.
 */
package oms.mmc.app.almanac.ui;

import java.util.List;

import oms.mmc.app.almanac.AlmanacData;

final class MonthData {
    List<AlmanacData> days;
    int year;
    int month;
}
