/*
 * Turns inner-link markers (scheme flag "I") into underlined, colored clickable text that starts
 * an activity inside the app. The marker id 1 to 4 picks a fixed activity class name, whose
 * presence is checked with Class.forName before the activity is started. BigGiftUrlManager
 * registers this class under its flag and calls getUrlSpan for each matching marker.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velviria.core.log.Logger;

import oms.mmc.lingji.plug.R;
import oms.mmc.link.UrlManager;

public class InnerUrlManager extends UrlManager {
    private Context mContext;
    /**
     * Flag "I" must differ from "M" and "F"; it shares the constant's name with the market manager
     * but holds a different value.
     */
    static final String MARKET_SCHEME = "I";

    public InnerUrlManager(Context context) {
        mContext = context;
    }

    @Override
    public Object getUrlSpan(String id, String name) {
        return new UrlTextClickSpan(id, name, mContext);
    }

    @Override
    public String getShemeFlag() {
        return MARKET_SCHEME;
    }

    static class UrlTextClickSpan extends ClickableSpan {
        Context context;
        /**
         * Set on each click from the id and kept on the span between clicks.
         */
        String className;
        String id;
        String name;

        public UrlTextClickSpan(String id, String name, Context context) {
            this.id = id;
            this.name = name;
            this.context = context;
        }

        @Override
        public void onClick(View view) {

            // A non-numeric id throws here, before the try block below, so that failure is not
            // caught.
            int nid = Integer.parseInt(id);

            // Ids outside 1 to 4 leave className as it was, which is null on a span that has never
            // been clicked.
            if (nid == 1) {
                className = "oms.mmc.fortunetelling.loverspair.bazihehun.MainActivity";
            } else if (nid == 2) {
                className = "oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallGiftActivity";
            } else if (nid == 3) {
                className = "oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity";
            } else if (nid == 4) {
                className = "oms.mmc.fortunetelling.independent.ziwei.MainActivity";
            }

            try {
                // Checks the class can be loaded before building the intent; a null or missing
                // class throws and goes to the catch below.
                Class.forName(className);
                Intent intent = new Intent();
                intent.setClassName(context, className);
                context.startActivity(intent);
            } catch (Exception e) {
                // Load and start failures are only logged, so the click then has no visible
                // effect.
                Logger.log(e.getMessage());
            }
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Same color and underline as the other link spans, so every link type looks the same.
            textPaint.setColor(context.getResources().getColor(R.color.lingji_newyear_biggift_turnon));
            textPaint.setUnderlineText(true);
        }
    }
}
