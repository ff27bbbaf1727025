/*
 * Wheel adapter for the 24 hour slots 0 to 23. Each slot is shown as the matching entry of the
 * oms_mmc_time2 string array instead of its number.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.wheel.NumericWheelAdapter;

final class HourWheelAdapter extends NumericWheelAdapter
{
    private Resources resources;
    final LunarDatePicker picker;

    public HourWheelAdapter(LunarDatePicker luanrdatepicker, Context context)
    {
        super(context, 0, 23);
        picker = luanrdatepicker;
        resources = null;
        resources = context.getResources();
    }

    @Override
    public final CharSequence getItemText(int i)
    {
        // An out-of-range index yields an empty string. The array must hold at least
        // getItemsCount() entries, and it is looked up again on every call.
        if (i >= 0 && i < getItemsCount())
        {
            return resources.getStringArray(R.array.oms_mmc_time2)[i];
        } else
        {
            return "";
        }
    }
}
