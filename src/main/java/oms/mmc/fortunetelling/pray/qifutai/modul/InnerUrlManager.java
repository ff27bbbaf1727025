package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;

import oms.mmc.link.UrlManager;

/**
 * Builds clickable spans for "I" markers that open an in-app screen.
 */
public class InnerUrlManager extends UrlManager {
    private Context mContext;
    /**
     * Key under which BigGiftUrlManager registers this manager.
     */
    static final String MARKET_SCHEME = "I";

    public InnerUrlManager(Context context) {
        mContext = context;
    }

    @Override
    public Object getUrlSpan(String id, String name) {
        return new InnerUrlManager$UrlTextClickSpan(id, name, mContext);
    }

    @Override
    public String getShemeFlag() {
        return MARKET_SCHEME;
    }

}
