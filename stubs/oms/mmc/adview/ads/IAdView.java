package oms.mmc.adview.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK wrapper interface (oms.mmc.adview.ads.IAdView) that MMCAdView and
 * MMCAdSizeView drive. The ad services (AdMob, AdsMogo, GDT) are not rebuilt.
 */
public interface IAdView {

	/** Places the banner into container; autoLoad asks for the first ad right away. */
	void setAdView(Context context, ViewGroup container, boolean autoLoad);

	void setVisibility(int visibility);

	void onResume(Context context, ViewGroup container);

	void onPause(Context context, ViewGroup container);

	void onDestroy(Context context, ViewGroup container);

	/** Ad events of a custom-size ad. */
	interface AdsListener {
	}
}
