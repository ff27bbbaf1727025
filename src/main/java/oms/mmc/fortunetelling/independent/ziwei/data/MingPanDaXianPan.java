/*
 * Decade layer over a base chart. It keeps its own twelve palaces, its own star map and a
 * four-slot star array. It forwards every other chart query to basePan, so getGong and findStar
 * still answer from the base chart. Stars go in through addStar and come back through
 * getDaXianGong and findDaXianStar.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.numerology.Lunar;

public class MingPanDaXianPan implements MingPanDaXianComponent {
    private List<GongData> daXianGongs;
    Map<String, Star> daXianStarMap;
    /**
     * Four slots, which stay null until filled.
     */
    Star[] daXianStars = new Star[4];
    MingPanComponent basePan;
    int daXianStartAge;

    public MingPanDaXianPan(MingPanComponent basePan) {
        this.basePan = basePan;
        this.daXianGongs = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            this.daXianGongs.add(new GongData(i));
        }
        this.daXianStarMap = new HashMap<>();
    }

    @Override
    public final int getLifeGong() {
        return this.basePan.getLifeGong();
    }

    @Override
    public final GongData getGong(int idx) {
        return this.basePan.getGong(idx);
    }

    @Override
    public final Star findStar(String starKey) {
        return this.basePan.findStar(starKey);
    }

    public final void addStar(int gongIdx, Star star) {
        // With an out-of-range palace index, the star is only entered in the map. The same starId
        // replaces the earlier entry.
        if (gongIdx >= 0 && gongIdx < this.daXianGongs.size()) {
            this.daXianGongs.get(gongIdx).addStar(star);
        }
        this.daXianStarMap.put(String.valueOf(star.starId), star);
    }

    @Override
    public final int getBodyGong() {
        return this.basePan.getBodyGong();
    }

    @Override
    public final GongData getDaXianGong(int idx) {
        // No range check: an index outside 0..11 throws.
        return this.daXianGongs.get(idx);
    }

    @Override
    public final Star[] getDaXianStars() {
        return this.daXianStars;
    }

    @Override
    public final Star findDaXianStar(String starKey) {
        // Keys are starId strings, as addStar writes them.
        return this.daXianStarMap.get(starKey);
    }

    @Override
    public final String getYearGanZhi() {
        return this.basePan.getYearGanZhi();
    }

    @Override
    public final String getMonthGanZhi() {
        return this.basePan.getMonthGanZhi();
    }

    @Override
    public final String getDayGanZhi() {
        return this.basePan.getDayGanZhi();
    }

    @Override
    public final String getHourGanZhi() {
        return this.basePan.getHourGanZhi();
    }

    @Override
    public final int getElementBureau() {
        return this.basePan.getElementBureau();
    }

    @Override
    public final Lunar getLunar() {
        return this.basePan.getLunar();
    }

    @Override
    public final int getTimeIndex() {
        return this.basePan.getTimeIndex();
    }

    @Override
    public final int getGender() {
        return this.basePan.getGender();
    }

    @Override
    public final Star[] getAllStars() {
        return this.basePan.getAllStars();
    }

    @Override
    public final int getLunarMonthIndex() {
        return this.basePan.getLunarMonthIndex();
    }
}
