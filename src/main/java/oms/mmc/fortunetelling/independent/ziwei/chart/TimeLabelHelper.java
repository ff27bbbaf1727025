package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;

import oms.mmc.lingji.plug.R;

public final class TimeLabelHelper {
    /**
     * Resolve the localized time label for the given time index.
     *
     * @return empty string when {@code isSihuaSlot} is set
     */
    public static String getTimeLabel(Context ctx, int time, boolean isSihuaSlot) {
        if (isSihuaSlot) return "";
        int idx = time == 0 ? 13 : time; // index 0 reads the label at slot 13
        String[] mmcTime = ctx.getResources().getStringArray(R.array.oms_mmc_time);
        return mmcTime[idx];
    }
}
