package oms.mmc.adview.ads;

/**
 * Stand-in for the AdsMogo banner (oms.mmc.adview.ads.AdsMogoAdView): the ad network is not rebuilt, so no ad is shown.
 */
public class AdsMogoAdView extends BaseStandInAdView {
}
