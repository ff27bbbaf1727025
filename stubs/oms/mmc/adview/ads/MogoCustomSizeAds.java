package oms.mmc.adview.ads;

/**
 * Stand-in for the AdsMogo custom-size ad (oms.mmc.adview.ads.MogoCustomSizeAds): the ad network
 * is not rebuilt, so no ad is shown and the listener gets no events.
 */
public class MogoCustomSizeAds extends BaseStandInAdView {

	private AdsListener adsListener;

	public void setAdsListener(AdsListener listener) {
		adsListener = listener;
	}

	public AdsListener getAdsListener() {
		return adsListener;
	}
}
