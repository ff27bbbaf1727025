/*
 * Numeric wheel adapter for minutes 0 to 59 whose labels add a localized minute suffix.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.R;
import oms.mmc.widget.wheel.NumericWheelAdapter;

final class MinuteWheelAdapter extends NumericWheelAdapter {
    final DatePickerView datePickerView;
    final Resources res;
    
    MinuteWheelAdapter(DatePickerView dtv, Context context, Resources res) {
        super(context, 0, 59);
        this.datePickerView = dtv;
        this.res = res;
    }
    
    @Override
    public CharSequence getItemText(int index) {
        // Uses the index as the minute; because the range starts at 0, index 5 shows 5 followed by
        // the suffix.
        return index + res.getString(R.string.oms_mmc_minute);
    }
}
