package oms.mmc.adview.ads;

/**
 * Stand-in for the GDT (Tencent) banner (oms.mmc.adview.ads.AdGdtAdView): the ad network is not rebuilt, so no ad is shown.
 */
public class AdGdtAdView extends BaseStandInAdView {
}
