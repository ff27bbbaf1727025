/*
 * Adds a daily layer on top of the monthly view: day palaces, day stars and the day index.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

public interface MingPanLiuRiComponent extends MingPanLiuYueComponent {
    GongData getLiuRiGong(int gongIndex);
    Star findLiuRiStar(String starKey);
    int getLiuRiIndex();
    Star[] getLiuRiStars();
}
