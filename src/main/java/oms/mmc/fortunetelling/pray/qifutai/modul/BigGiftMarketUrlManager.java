package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;

import oms.mmc.link.UrlManager;

/**
 * Builds clickable spans for "M" markers; each span opens a web page.
 */
public class BigGiftMarketUrlManager extends UrlManager {
    private Context mContext;
    /**
     * Key under which BigGiftUrlManager registers this manager; must be a single character.
     */
    static final String MARKET_SCHEME = "M";

    public BigGiftMarketUrlManager(Context context) {
        mContext = context;
    }

    @Override
    public Object getUrlSpan(String shopid, String name) {
        return new BigGiftMarketUrlManager$UrlTextClickSpan(shopid, name, mContext);
    }

    @Override
    public String getShemeFlag() {
        return MARKET_SCHEME;
    }

}
