/*
 * Daily layer and the top of the chain. It wraps a monthly layer and owns only its twelve day
 * palaces, a day star map, a day index and a day star array. Every other query, from natal palaces
 * to monthly stars, is forwarded to liuYuePan, which passes it down through the yearly and decade
 * layers to the base chart. Day stars enter through addStar and come back through getLiuRiGong and
 * findLiuRiStar.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.numerology.Lunar;

public class MingPanLiuRiPan implements MingPanLiuRiComponent {
    MingPanLiuYueComponent liuYuePan;
    int liuRiIndex;
    /**
     * Stays null until assigned, because the constructor does not create it.
     */
    Star[] liuRiStars;
    int liuRiPrevIndex;
    int liuRiNextIndex;
    int liuRiCount;
    List<GongData> liuRiGongs;
    Map<String, Star> liuRiStarMap;

    public MingPanLiuRiPan(MingPanLiuYueComponent liuYuePan) {
        this.liuYuePan = liuYuePan;
        this.liuRiGongs = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            this.liuRiGongs.add(new GongData(i));
        }
        this.liuRiStarMap = new HashMap<>();
    }

    @Override
    public final int getLifeGong() {
        return this.liuYuePan.getLifeGong();
    }

    @Override
    public final GongData getGong(int idx) {
        // Returns the natal palace reached through the lower layers, not a day palace.
        return this.liuYuePan.getGong(idx);
    }

    @Override
    public final Star findStar(String starKey) {
        return this.liuYuePan.findStar(starKey);
    }

    public final void addStar(int gongIdx, Star star) {
        // A palace index outside 0..11 skips the palace but still registers the star by id; a
        // repeated id replaces the earlier star.
        if (gongIdx >= 0 && gongIdx < this.liuRiGongs.size()) {
            this.liuRiGongs.get(gongIdx).addStar(star);
        }
        this.liuRiStarMap.put(String.valueOf(star.starId), star);
    }

    @Override
    public final int getBodyGong() {
        return this.liuYuePan.getBodyGong();
    }

    @Override
    public final Star[] getDaXianStars() {
        return this.liuYuePan.getDaXianStars();
    }

    @Override
    public final Star findDaXianStar(String starKey) {
        return this.liuYuePan.findDaXianStar(starKey);
    }

    @Override
    public final GongData getDaXianGong(int idx) {
        return this.liuYuePan.getDaXianGong(idx);
    }

    @Override
    public final String getYearGanZhi() {
        return this.liuYuePan.getYearGanZhi();
    }

    @Override
    public final GongData getLiuNianGong(int idx) {
        return this.liuYuePan.getLiuNianGong(idx);
    }

    @Override
    public final Star findLiuNianStar(String starKey) {
        return this.liuYuePan.findLiuNianStar(starKey);
    }

    @Override
    public final String getMonthGanZhi() {
        return this.liuYuePan.getMonthGanZhi();
    }

    @Override
    public final GongData getLiuYueGong(int idx) {
        // Returns the monthly palace of the wrapped layer; this layer's own palaces come from
        // getLiuRiGong.
        return this.liuYuePan.getLiuYueGong(idx);
    }

    @Override
    public final GongData getLiuRiGong(int idx) {
        // No range check: an index outside 0..11 throws.
        return this.liuRiGongs.get(idx);
    }

    @Override
    public final Star findLiuRiStar(String starKey) {
        // Keys are starId strings, as addStar writes them.
        return this.liuRiStarMap.get(starKey);
    }

    @Override
    public final String getDayGanZhi() {
        return this.liuYuePan.getDayGanZhi();
    }

    @Override
    public final Star findLiuYueStar(String starKey) {
        return this.liuYuePan.findLiuYueStar(starKey);
    }

    @Override
    public final String getHourGanZhi() {
        return this.liuYuePan.getHourGanZhi();
    }

    @Override
    public final int getElementBureau() {
        return this.liuYuePan.getElementBureau();
    }

    @Override
    public final Lunar getLunar() {
        return this.liuYuePan.getLunar();
    }

    @Override
    public final int getTimeIndex() {
        return this.liuYuePan.getTimeIndex();
    }

    @Override
    public final int getGender() {
        return this.liuYuePan.getGender();
    }

    @Override
    public final Star[] getAllStars() {
        return this.liuYuePan.getAllStars();
    }

    @Override
    public final int getLunarMonthIndex() {
        return this.liuYuePan.getLunarMonthIndex();
    }

    @Override
    public final int getLiuNianYear() {
        return this.liuYuePan.getLiuNianYear();
    }

    @Override
    public final Star[] getLiuNianStars() {
        return this.liuYuePan.getLiuNianStars();
    }

    @Override
    public final int getLiuNianStartGong() {
        return this.liuYuePan.getLiuNianStartGong();
    }

    @Override
    public final int getLiuNianEndGong() {
        return this.liuYuePan.getLiuNianEndGong();
    }

    @Override
    public final int getLiuRiIndex() {
        return this.liuRiIndex;
    }

    @Override
    public final Star[] getLiuRiStars() {
        return this.liuRiStars;
    }

    @Override
    public final int getLiuYueIndex() {
        return this.liuYuePan.getLiuYueIndex();
    }

    @Override
    public final Star[] getLiuYueStars() {
        return this.liuYuePan.getLiuYueStars();
    }
}
