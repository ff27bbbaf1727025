/*
 * DateTimeSetListener counterpart of PopupDateSetListener: it optionally dismisses the popup, then
 * forwards all values, including the accurate-hour flag, to the wrapped listener.
 */
package oms.mmc.widget;

final class PopupDateTimeSetListener implements DateTimeSetListener {
    
    final LunarDatePopup datePopup;
    final DateTimeSetListener timeSetListener;
    
    PopupDateTimeSetListener(LunarDatePopup popup, DateTimeSetListener listener) {
        this.datePopup = popup;
        this.timeSetListener = listener;
    }
    
    @Override
    public final void onDateTimeSet(LunarDateTimeView tview, int year, int month, int day, int hour, int time, String date, boolean accurateHour) {
    	// keepOpenAfterSelect is read on each selection, so a change takes effect from the next
    	// pick.
    	if (!this.datePopup.keepOpenAfterSelect)
            this.datePopup.popupWindow.dismiss();
        
        this.timeSetListener.onDateTimeSet(tview, year, month, day, hour, time, date, accurateHour);
    }
}
