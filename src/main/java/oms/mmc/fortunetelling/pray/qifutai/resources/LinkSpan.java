package oms.mmc.fortunetelling.pray.qifutai.resources;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velviria.core.log.Logger;

/**
 * A clickable span that draws its text in a set colour, with no underline, shadow or background. A
 * click only logs a message when no listener is set.
 */
public class LinkSpan extends ClickableSpan {

    /**
     * The colour drawn by updateDrawState, unless it equals the marker value checked there.
     */
    private int color = 0xFFEE1E1E;
    private LinkSpanListener listener;

    public LinkSpan() {
    }

    @Override
    public void onClick(View widget) {
        if (listener == null) {
            Logger.log("ClickableSpan", "listener was null");
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // 0xFFFFFF32 means: use the paint's link colour
        if (color == 0xFFFFFF32) {
            ds.setColor(ds.linkColor);
        } else {
            ds.setColor(color);
        }
        // Clearing the shadow, underline and background leaves the span as plain coloured text.
        ds.clearShadowLayer();
        ds.setUnderlineText(false);
        ds.bgColor = 0;
    }

}
