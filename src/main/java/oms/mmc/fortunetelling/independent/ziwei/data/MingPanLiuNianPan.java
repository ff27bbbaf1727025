/*
 * Yearly layer over a decade layer. It owns twelve yearly palaces and a star map filled through
 * addStar, and it holds the year, a star array and a start and end palace index. All natal and
 * decade queries go to daXianPan, which passes the natal ones on to the base chart.
 * findLiuNianStar answers only from this layer's own map.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.numerology.Lunar;

public class MingPanLiuNianPan implements MingPanLiuNianComponent {
    MingPanDaXianComponent daXianPan;
    int liuNianYear;
    /**
     * Stays null until assigned, because the constructor does not create it.
     */
    Star[] liuNianStars;
    int liuNianStartGong;
    int liuNianEndGong;
    int liuNianPrevIndex;
    int liuNianNextIndex;
    int liuNianCount;
    private List<GongData> liuNianGongs;
    Map<String, Star> liuNianStarMap;

    public MingPanLiuNianPan(MingPanDaXianComponent daXianPan) {
        this.daXianPan = daXianPan;
        this.liuNianGongs = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            this.liuNianGongs.add(new GongData(i));
        }
        this.liuNianStarMap = new HashMap<>();
    }

    @Override
    public final int getLifeGong() {
        return this.daXianPan.getLifeGong();
    }

    @Override
    public final GongData getGong(int idx) {
        // Returns the natal palace from the lower layers, not a yearly one.
        return this.daXianPan.getGong(idx);
    }

    @Override
    public final Star findStar(String starKey) {
        return this.daXianPan.findStar(starKey);
    }

    public final void addStar(int gongIdx, Star star) {
        // A palace index outside 0..11 skips the palace but still registers the star under its id
        // string; a repeated id replaces the earlier star.
        if (gongIdx >= 0 && gongIdx < this.liuNianGongs.size()) {
            this.liuNianGongs.get(gongIdx).addStar(star);
        }
        this.liuNianStarMap.put(String.valueOf(star.starId), star);
    }

    @Override
    public final int getBodyGong() {
        return this.daXianPan.getBodyGong();
    }

    @Override
    public final Star[] getDaXianStars() {
        return this.daXianPan.getDaXianStars();
    }

    @Override
    public final Star findDaXianStar(String starKey) {
        return this.daXianPan.findDaXianStar(starKey);
    }

    @Override
    public final GongData getDaXianGong(int idx) {
        return this.daXianPan.getDaXianGong(idx);
    }

    @Override
    public final String getYearGanZhi() {
        return this.daXianPan.getYearGanZhi();
    }

    @Override
    public final GongData getLiuNianGong(int idx) {
        // No range check: an index outside 0..11 throws.
        return this.liuNianGongs.get(idx);
    }

    @Override
    public final Star findLiuNianStar(String starKey) {
        // Keys are starId strings, as addStar writes them.
        return this.liuNianStarMap.get(starKey);
    }

    @Override
    public final int getLiuNianYear() {
        return this.liuNianYear;
    }

    @Override
    public final Star[] getLiuNianStars() {
        return this.liuNianStars;
    }

    @Override
    public final int getLiuNianStartGong() {
        return this.liuNianStartGong;
    }

    @Override
    public final int getLiuNianEndGong() {
        return this.liuNianEndGong;
    }

    @Override
    public final String getMonthGanZhi() {
        return this.daXianPan.getMonthGanZhi();
    }

    @Override
    public final String getDayGanZhi() {
        return this.daXianPan.getDayGanZhi();
    }

    @Override
    public final String getHourGanZhi() {
        return this.daXianPan.getHourGanZhi();
    }

    @Override
    public final int getElementBureau() {
        return this.daXianPan.getElementBureau();
    }

    @Override
    public final Lunar getLunar() {
        return this.daXianPan.getLunar();
    }

    @Override
    public final int getTimeIndex() {
        return this.daXianPan.getTimeIndex();
    }

    @Override
    public final int getGender() {
        return this.daXianPan.getGender();
    }

    @Override
    public final Star[] getAllStars() {
        return this.daXianPan.getAllStars();
    }

    @Override
    public final int getLunarMonthIndex() {
        return this.daXianPan.getLunarMonthIndex();
    }
}
