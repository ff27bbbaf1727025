/*
 * Turns market-type markers (scheme flag "M") into underlined, colored clickable text that opens a
 * web page. The marker id is used as an index into the qifu_biggift_market_url string array, and
 * that entry is opened in the in-app browser. BigGiftUrlManager registers this class under its
 * flag and calls getUrlSpan for each matching marker.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.lingji.plug.R;
import oms.mmc.link.UrlManager;

public class BigGiftMarketUrlManager extends UrlManager {
    private Context mContext;
    /**
     * BigGiftUrlManager looks up this handler by the single character after "$", so the flag must
     * stay one character and differ from the other handlers' flags.
     */
    static final String MARKET_SCHEME = "M";

    public BigGiftMarketUrlManager(Context context) {
        mContext = context;
    }

    @Override
    public Object getUrlSpan(String shopid, String name) {
        // Each marker gets its own span holding its id and text, so several links in one string
        // stay separate.
        return new UrlTextClickSpan(shopid, name, mContext);
    }

    @Override
    public String getShemeFlag() {
        return MARKET_SCHEME;
    }

    static class UrlTextClickSpan extends ClickableSpan {
        Context context;
        String url;
        String shopid;
        String name;

        public UrlTextClickSpan(String shopid, String name, Context context) {
            this.shopid = shopid;
            this.name = name;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            // shopid must be a decimal index within the url array, for example "2" picks the third
            // entry; a non-numeric or out-of-range id throws here.
            int id = Integer.parseInt(shopid);
            url = context.getResources().getStringArray(R.array.qifu_biggift_market_url)[id];
            WebBrowserActivity.openUrlWithTag(context, url, "oms.mmc.fortunetelling");
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Draw state comes from the stored context's resources, not the clicked view's.
            textPaint.setColor(context.getResources().getColor(R.color.lingji_newyear_biggift_turnon));
            textPaint.setUnderlineText(true);
        }
    }
}
