package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.lingji.plug.R;

/**
 * Opens the web page picked by shopid from a string array resource.
 */
class BigGiftMarketUrlManager$UrlTextClickSpan extends ClickableSpan {
    Context context;
    String url;
    String shopid;
    String name;

    public BigGiftMarketUrlManager$UrlTextClickSpan(String shopid, String name, Context context) {
        this.shopid = shopid;
        this.name = name;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // shopid must be a decimal index into qifu_biggift_market_url; non-numeric text throws
        // NumberFormatException and an out-of-range value throws ArrayIndexOutOfBoundsException.
        int id = Integer.parseInt(shopid);
        url = context.getResources().getStringArray(R.array.qifu_biggift_market_url)[id];
        WebBrowserActivity.openUrlWithTag(context, url, "oms.mmc.fortunetelling");
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // All link spans draw in the same color and underlined.
        textPaint.setColor(context.getResources().getColor(R.color.lingji_newyear_biggift_turnon));
        textPaint.setUnderlineText(true);
    }
}
