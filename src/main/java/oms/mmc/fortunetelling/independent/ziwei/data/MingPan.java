/*
 * Base natal chart and the bottom of the layered chart chain. It owns twelve GongData palaces and
 * a map from star-id string to Star, and the decade, year, month and day layers forward their
 * basic queries here. The constructor normalizes the hour and month from the Lunar value and
 * creates the palaces; addStar then places stars. This class does not assign the remaining fields
 * such as the ganzhi strings, bodyGong or allStars.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.numerology.Lunar;

public class MingPan implements MingPanComponent {
    List<GongData> gongs;
    public int lifeGong;
    int bodyGong;
    int lunarMonthIndex;
    int timeIndex;
    String yearGanZhi;
    String monthGanZhi;
    String dayGanZhi;
    String hourGanZhi;
    Lunar lunar;
    int gender;
    int elementBureau;
    Star[] allStars;
    HashMap<String, Star> starMap = null;
    int prevIndex = -1;
    int nextIndex = -1;

    public MingPan(Lunar lunar, int gender) {
        this.lunar = lunar;
        this.gender = gender;
        this.timeIndex = lunar.getLunarTime();
        // Hour indexes of 12 and above fold to 0.
        if (this.timeIndex >= 12) {
            this.timeIndex = 0;
        }
        this.lunarMonthIndex = lunar.getLunarMonth();
        // Leap months (stored above 12) are reduced by 11, so a leap first month (13) becomes 2.
        if (this.lunarMonthIndex > 12) {
            this.lunarMonthIndex -= 11;
        }
        this.starMap = new HashMap<>();
        this.gongs = new ArrayList<>();
        // Palace i sits at list position i, which getGong relies on.
        for (int i = 0; i < 12; i++) {
            this.gongs.add(new GongData(i));
        }
    }

    @Override
    public final int getLifeGong() {
        return this.lifeGong;
    }

    @Override
    public final GongData getGong(int idx) {
        // An out-of-range index returns null instead of throwing.
        if (idx < 0 || idx >= this.gongs.size()) {
            return null;
        }
        return this.gongs.get(idx);
    }

    @Override
    public final Star findStar(String starKey) {
        return this.starMap.get(starKey);
    }

    public final void addStar(int gongIdx, Star star) {
        // A star with an out-of-range palace index is still registered for findStar. A repeated
        // starId replaces the earlier map entry.
        if (gongIdx >= 0 && gongIdx < this.gongs.size()) {
            this.gongs.get(gongIdx).addStar(star);
        }
        this.starMap.put(String.valueOf(star.starId), star);
    }

    @Override
    public final int getBodyGong() {
        return this.bodyGong;
    }

    @Override
    public final String getYearGanZhi() {
        return this.yearGanZhi;
    }

    @Override
    public final String getMonthGanZhi() {
        return this.monthGanZhi;
    }

    @Override
    public final String getDayGanZhi() {
        return this.dayGanZhi;
    }

    @Override
    public final String getHourGanZhi() {
        return this.hourGanZhi;
    }

    @Override
    public final int getElementBureau() {
        return this.elementBureau;
    }

    @Override
    public final Lunar getLunar() {
        return this.lunar;
    }

    @Override
    public final int getTimeIndex() {
        return this.timeIndex;
    }

    @Override
    public final int getGender() {
        return this.gender;
    }

    @Override
    public final Star[] getAllStars() {
        return this.allStars;
    }

    @Override
    public final int getLunarMonthIndex() {
        return this.lunarMonthIndex;
    }
}
