/*
 * Ad-event listener bound to one MMCAdSizeView, which it stores at construction.
 */
package oms.mmc.widget;

import oms.mmc.adview.ads.IAdView;

final class AdSizeAdsListener implements IAdView.AdsListener {

    final MMCAdSizeView adSizeView;

    AdSizeAdsListener(MMCAdSizeView adSize) {
        adSizeView = adSize;
    }
}
