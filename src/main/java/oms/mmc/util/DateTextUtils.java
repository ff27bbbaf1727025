package oms.mmc.util;

import android.content.Context;

import oms.mmc.R;

/**
 * 出生时间的显示文字, 例如 "1990年3月5日 14时"(月份从1开始)
 */
public final class DateTextUtils {

	public static String getDateText(Context context, int year, int month, int day, int hour) {
		return year + context.getString(R.string.oms_mmc_year) + month + context.getString(R.string.oms_mmc_month)
				+ day + context.getString(R.string.oms_mmc_day) + " " + hour + context.getString(R.string.oms_mmc_hour);
	}
}
