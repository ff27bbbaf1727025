/*
 * Monthly layer over a yearly layer. It owns twelve month palaces, a month star map filled through
 * addStar, the month index and a month star array. All other queries go to liuNianPan and on down
 * to the base chart. ChartScorer reads getLiuYueIndex, getLiuYueGong and findLiuYueStar directly
 * from this layer, and reaches getGong, findDaXianStar and findLiuNianStar through the forwarding.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.numerology.Lunar;

public class MingPanLiuYuePan implements MingPanLiuYueComponent {
    MingPanLiuNianComponent liuNianPan;
    /**
     * The palace that ChartScorer scores around. It stays 0 unless set, because this class does
     * not assign it.
     */
    int liuYueIndex;
    /**
     * Stays null until assigned, because the constructor does not create it.
     */
    Star[] liuYueStars;
    int liuYueStartGong;
    int liuYueEndGong;
    int liuYueCount;
    private List<GongData> liuYueGongs;
    Map<String, Star> liuYueStarMap;

    public MingPanLiuYuePan(MingPanLiuNianComponent liuNianPan) {
        this.liuNianPan = liuNianPan;
        this.liuYueGongs = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            this.liuYueGongs.add(new GongData(i));
        }
        this.liuYueStarMap = new HashMap<>();
    }

    @Override
    public final int getLifeGong() {
        return this.liuNianPan.getLifeGong();
    }

    @Override
    public final GongData getGong(int idx) {
        // Returns the natal palace from the lower layers, not a month palace.
        return this.liuNianPan.getGong(idx);
    }

    @Override
    public final Star findStar(String starKey) {
        return this.liuNianPan.findStar(starKey);
    }

    public final void addStar(int gongIdx, Star star) {
        // A palace index outside 0..11 skips the palace but still registers the star by id; a
        // repeated id replaces the earlier star.
        if (gongIdx >= 0 && gongIdx < this.liuYueGongs.size()) {
            this.liuYueGongs.get(gongIdx).addStar(star);
        }
        this.liuYueStarMap.put(String.valueOf(star.starId), star);
    }

    @Override
    public final int getBodyGong() {
        return this.liuNianPan.getBodyGong();
    }

    @Override
    public final Star[] getDaXianStars() {
        return this.liuNianPan.getDaXianStars();
    }

    @Override
    public final Star findDaXianStar(String starKey) {
        return this.liuNianPan.findDaXianStar(starKey);
    }

    @Override
    public final GongData getDaXianGong(int idx) {
        return this.liuNianPan.getDaXianGong(idx);
    }

    @Override
    public final String getYearGanZhi() {
        return this.liuNianPan.getYearGanZhi();
    }

    @Override
    public final GongData getLiuNianGong(int idx) {
        return this.liuNianPan.getLiuNianGong(idx);
    }

    @Override
    public final Star findLiuNianStar(String starKey) {
        return this.liuNianPan.findLiuNianStar(starKey);
    }

    @Override
    public final String getMonthGanZhi() {
        return this.liuNianPan.getMonthGanZhi();
    }

    @Override
    public final int getLiuYueIndex() {
        return this.liuYueIndex;
    }

    @Override
    public final Star[] getLiuYueStars() {
        return this.liuYueStars;
    }

    @Override
    public final GongData getLiuYueGong(int idx) {
        // No range check: an index outside 0..11 throws.
        return this.liuYueGongs.get(idx);
    }

    @Override
    public final String getDayGanZhi() {
        return this.liuNianPan.getDayGanZhi();
    }

    @Override
    public final Star findLiuYueStar(String starKey) {
        // Keys are starId strings, as addStar writes them.
        return this.liuYueStarMap.get(starKey);
    }

    @Override
    public final String getHourGanZhi() {
        return this.liuNianPan.getHourGanZhi();
    }

    @Override
    public final int getElementBureau() {
        return this.liuNianPan.getElementBureau();
    }

    @Override
    public final Lunar getLunar() {
        return this.liuNianPan.getLunar();
    }

    @Override
    public final int getTimeIndex() {
        return this.liuNianPan.getTimeIndex();
    }

    @Override
    public final int getGender() {
        return this.liuNianPan.getGender();
    }

    @Override
    public final Star[] getAllStars() {
        return this.liuNianPan.getAllStars();
    }

    @Override
    public final int getLunarMonthIndex() {
        return this.liuNianPan.getLunarMonthIndex();
    }

    @Override
    public final int getLiuNianYear() {
        return this.liuNianPan.getLiuNianYear();
    }

    @Override
    public final Star[] getLiuNianStars() {
        return this.liuNianPan.getLiuNianStars();
    }

    @Override
    public final int getLiuNianStartGong() {
        return this.liuNianPan.getLiuNianStartGong();
    }

    @Override
    public final int getLiuNianEndGong() {
        return this.liuNianPan.getLiuNianEndGong();
    }
}
