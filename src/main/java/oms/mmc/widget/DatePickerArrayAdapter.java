/*
 * Wheel adapter that shows the month entries of a DatePickerView, choosing the solar or lunar list
 * once, when the adapter is built.
 */
package oms.mmc.widget;

import android.content.Context;

import oms.mmc.widget.wheel.WheelAdapter;

final class DatePickerArrayAdapter extends WheelAdapter {
    
    final DatePickerView datePickerView;
    Context context;
    DatePickerItem[] items;
    
    protected DatePickerArrayAdapter(DatePickerView dtv, Context ctx) {
        super(ctx);
        
        datePickerView = dtv;
        context = ctx;
        // The list is chosen only here, so changing dateType afterwards does not switch it; a type
        // of 1 picks solar months, any other value lunar ones.
        items = dtv.dateType == 1 ? dtv.solarMonths: dtv.lunarMonths;
    }
    
    @Override
    public int getItemsCount() {
        return items != null ? items.length : 0;
    }
    
    @Override
    public CharSequence getItemText(int index) {
        // An out-of-range index or a null list yields null rather than throwing.
        if (index >= 0 && items != null && index < items.length) {
            DatePickerItem item = items[index];
            return item.text;
        } else {
            return null;
        }
    }
}
