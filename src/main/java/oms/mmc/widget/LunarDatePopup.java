/*
 * Wraps a LunarDateTimeView in a focusable, full-width PopupWindow preset to the current date and
 * hour. The caller's DateCallback is wrapped in a listener that first dismisses the popup, unless
 * keepOpenAfterSelect is set, and then forwards the result.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.Calendar;

import oms.mmc.R;

public final class LunarDatePopup
{
  public PopupWindow popupWindow;
  LunarDateTimeView dateTimeView;
  DateCallback listener;
  /**
   * When true, picking a date leaves the popup showing; both forwarding listeners read this flag
   * at selection time.
   */
  boolean keepOpenAfterSelect = false;
  
  public LunarDatePopup(Context paramContext, DateCallback paramDateCallback)
  {
    this.listener = paramDateCallback;
    this.dateTimeView = new LunarDateTimeView(paramContext);

    Calendar localCalendar = Calendar.getInstance();

    int year = localCalendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, while the view takes months 1 to 12.
    int month = 1 + localCalendar.get(Calendar.MONTH);
    int day = localCalendar.get(Calendar.DAY_OF_MONTH);
    int hour = localCalendar.get(Calendar.HOUR_OF_DAY);
    
    this.dateTimeView.setDate(year, month, day, hour);
    if (this.listener != null) {
    	// DateSetListener is tested first; a null callback or any other DateCallback type leaves
    	// the view with no set listener installed here.
    	if ((this.listener instanceof DateSetListener))
      {
    		DateSetListener ds = (DateSetListener) this.listener;
    		dateTimeView.setOnDateSetListener(new PopupDateSetListener(this, ds));
      } else if ((this.listener instanceof DateTimeSetListener))
      {
    	  DateTimeSetListener dts = (DateTimeSetListener) this.listener;
    	  dateTimeView.setOnDateSetListener(new PopupDateTimeSetListener(this, dts));
      }
    }
    	// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
    	// focusable.
    	this.popupWindow = new PopupWindow(this.dateTimeView, -1, -2, true);
    	// Colour 0 gives a fully transparent background.
    	this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    	this.popupWindow.setAnimationStyle(R.style.OMSMMCPopupWindowAnimalStyle);
  }
  

  public final void resetToNow()
  {
    // Clears accurate-hour mode, then sets today's date with 24 passed as the hour.
    this.dateTimeView.setAccurateHour(false);
    Calendar localCalendar = Calendar.getInstance();
    
    int year = localCalendar.get(Calendar.YEAR);
    int month = 1 + localCalendar.get(Calendar.MONTH);
    int day = localCalendar.get(Calendar.DAY_OF_MONTH);
    int hour = localCalendar.get(Calendar.HOUR_OF_DAY);
    
    this.dateTimeView.setDate(year, month, day, 24);
  }

  public final void showAt(View paramView, int paramInt1, int paramInt2)
  {
    // paramInt1 is the gravity and paramInt2 the y offset; the x offset is always 0.
    this.popupWindow.showAtLocation(paramView, paramInt1, 0, paramInt2);
  }
}
