/*
 * Wraps a View.OnClickListener as a ClickableSpan, so a tap on the spanned text range is passed,
 * with its widget, to that listener.
 */
package oms.mmc.fortunetelling.login.util;

import android.text.style.ClickableSpan;
import android.view.View;

final class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {

    private final View.OnClickListener listener;

    public ClickableLinkSpan(View.OnClickListener l) {
        listener = l;
    }

    @Override
    public final void onClick(View widget) {
        listener.onClick(widget);
    }
}
