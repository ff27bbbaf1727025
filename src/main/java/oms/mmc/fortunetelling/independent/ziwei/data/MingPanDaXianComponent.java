/*
 * Adds a decade layer to the chart view, with its own palaces and sihua stars.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

public interface MingPanDaXianComponent extends MingPanComponent {
    GongData getDaXianGong(int gongIndex);
    Star findDaXianStar(String sihuaKey);
    Star[] getDaXianStars();
}
