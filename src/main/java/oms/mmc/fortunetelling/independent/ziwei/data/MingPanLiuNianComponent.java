/*
 * Adds a yearly layer: its palaces, sihua stars by key, the year number and a start and end palace
 * index.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

public interface MingPanLiuNianComponent extends MingPanDaXianComponent {
    GongData getLiuNianGong(int gongIndex);
    Star findLiuNianStar(String sihuaKey);
    int getLiuNianYear();
    Star[] getLiuNianStars();
    int getLiuNianStartGong();
    int getLiuNianEndGong();
}
