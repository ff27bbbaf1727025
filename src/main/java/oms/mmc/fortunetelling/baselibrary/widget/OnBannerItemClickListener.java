package oms.mmc.fortunetelling.baselibrary.widget;

/**
 * Told the link of the banner the user tapped.
 */
public interface OnBannerItemClickListener {

    void onBannerItemClick(String url);
}
