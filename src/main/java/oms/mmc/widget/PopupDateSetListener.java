/*
 * Forwarding DateSetListener used by LunarDatePopup: it dismisses the popup unless
 * keepOpenAfterSelect is set, then passes every argument unchanged to the caller's listener.
 */
package oms.mmc.widget;

final class PopupDateSetListener implements DateSetListener {
    
    final LunarDatePopup popup;
    final DateSetListener listener;
    
    PopupDateSetListener(LunarDatePopup paramPopupDateSetListener, DateSetListener paramDateSetListener) {
        this.popup = paramPopupDateSetListener;
        this.listener = paramDateSetListener;
    }
    
    @Override
    public final void onDateSet(LunarDateTimeView paramLunarDateTimeView, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, String paramString) {
        // Dismissal comes before forwarding, so the popup has already been dismissed when the
        // caller's listener runs.
        if (!this.popup.keepOpenAfterSelect)
            this.popup.popupWindow.dismiss();
        
        // listener must be non-null; LunarDatePopup only builds this wrapper after an instanceof
        // check, which excludes null.
        this.listener.onDateSet(paramLunarDateTimeView, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramString);
    }
}
