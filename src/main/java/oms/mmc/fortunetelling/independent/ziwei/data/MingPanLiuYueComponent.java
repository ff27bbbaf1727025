/*
 * Adds a monthly layer: month palaces, month stars by key, and the month palace index that
 * ChartScorer starts from.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

public interface MingPanLiuYueComponent extends MingPanLiuNianComponent {
    GongData getLiuYueGong(int gongIndex);
    Star findLiuYueStar(String sihuaKey);
    int getLiuYueIndex();
    Star[] getLiuYueStars();
}
