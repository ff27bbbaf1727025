/*
 * Read view of a chart: palaces by index, stars by key, and the birth data that every layer
 * shares; each layer interface in this package builds on it.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import oms.mmc.numerology.Lunar;

public interface MingPanComponent {
    int getLifeGong();

    GongData getGong(int gongIndex);

    Star findStar(String starKey);

    int getBodyGong();

    String getYearGanZhi();

    String getMonthGanZhi();

    String getDayGanZhi();

    String getHourGanZhi();

    int getElementBureau();

    Lunar getLunar();

    int getTimeIndex();

    int getGender();

    Star[] getAllStars();

    int getLunarMonthIndex();
}
