package oms.mmc.adview.ads;

/**
 * Stand-in for the AdMob banner (oms.mmc.adview.ads.AdmobView): the ad network is not rebuilt, so no ad is shown.
 */
public class AdmobView extends BaseStandInAdView {
}
