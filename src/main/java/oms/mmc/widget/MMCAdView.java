/*
 * A horizontal ad strip that picks an ad implementation from the manifest's AD_TYPE metadata
 * (ADMOB, ADSMOGO or ADGDT). It places that ad in an inner centred layout as tall as the
 * oms_mmc_ad_heigh dimension, and hides itself when no ad is chosen. The autoload style attribute,
 * true by default, is passed to the ad's setAdView.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import oms.mmc.R;
import oms.mmc.adview.ads.AdGdtAdView;
import oms.mmc.adview.ads.AdmobView;
import oms.mmc.adview.ads.AdsMogoAdView;
import oms.mmc.adview.ads.IAdView;

public class MMCAdView extends LinearLayout {
    public MMCAdView(Context context) {
        this(context, null);
    }

    public MMCAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MMCAdViewStyle);
        autoLoad = ta.getBoolean(R.styleable.MMCAdViewStyle_autoload, true);
        ta.recycle();

        this.context = context;
        int height = (int) context.getResources().getDimension(R.dimen.oms_mmc_ad_heigh);
        // A zero ad height turns ads off: the view is hidden before the manifest is read.
        if (height == 0) {
            this.setVisibility(View.GONE);
            return;
        }

        try {
            // A null metaData or any other exception is caught and ignored, leaving the view
            // visible but empty. An unknown or empty AD_TYPE hides it instead.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String adType = info.metaData.getString("AD_TYPE");

            if (!TextUtils.isEmpty(adType)) {

                if (adType.equals("ADMOB")) {
                    adView = new AdmobView();
                } else if (adType.equals("ADSMOGO")) {
                    adView = new AdsMogoAdView();
                } else if (adType.equals("ADGDT")) {
                    adView = new AdGdtAdView();
                }

                if (adView == null) {
                    this.setVisibility(View.GONE);
                    return;
                }

                LinearLayout adLayout = new LinearLayout(context);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, height);
                adLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                adView.setAdView(context, adLayout, autoLoad);
                this.addView(adLayout, layoutParams);
                adContainer = adLayout;

            } else {
                this.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    public IAdView getAdView() {
        return adView;
    }

    public Context context;

    public IAdView adView = null;
    /**
     * The inner layout holding the ad, or null when none was built.
     */
    public ViewGroup adContainer = null;

    private boolean autoLoad = true;
}
