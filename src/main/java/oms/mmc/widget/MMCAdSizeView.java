/*
 * A frame container that reads the app's AD_TYPE manifest metadata. When the value is ADSMOGO, it
 * creates a MogoCustomSizeAds ad hosted in itself and a Handler driven by AdSizeMessageCallback.
 * With any other non-empty value it hides itself.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import oms.mmc.adview.ads.IAdView;
import oms.mmc.adview.ads.MogoCustomSizeAds;

/**AdView容器**/
public class MMCAdSizeView extends FrameLayout {

    public MMCAdSizeView(Context context) {
        this(context, null);
    }

    public MMCAdSizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MMCAdSizeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        // Missing metadata or any other failure throws and is caught below without changing
        // visibility. An empty AD_TYPE also leaves the view visible with no ad.
        try {
            ApplicationInfo info = this.context.getPackageManager().getApplicationInfo(
                    this.context.getPackageName(), PackageManager.GET_META_DATA);
            String adType = info.metaData.getString("AD_TYPE");

            if (!TextUtils.isEmpty(adType)) {
                if (adType.equals("ADSMOGO")) {
                    adView = new MogoCustomSizeAds();
                    ((MogoCustomSizeAds) adView).setAdsListener(new AdSizeAdsListener(this));
                }

                if (adView == null) {
                    this.setVisibility(View.GONE);
                } else {
                    adView.setAdView(this.context, this, true);
                    handler = new Handler(new AdSizeMessageCallback(this));
                }

            }

        } catch (Exception e) {
        }
    }

    public Context context;
    public IAdView adView;
    ImageView adImage;
    /**
     * Null unless an ad was created.
     */
    public Handler handler;

}
