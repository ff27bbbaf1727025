/*
 * Keeps rating-prompt state in the default SharedPreferences: flags for rated, closed, looked and
 * marketing, a use counter, and a start/end time pair. onFirstLaunch records a start time, and
 * setEndTime records an end. checkRatingEligible consumes the start time and marks the app rated
 * only if enough time passed between them; otherwise it shows a failure toast. hasChannel checks a
 * manifest meta-data value.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.util.ChannelUtils;
import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;

/**
 * 评价 相关 Shared Preference <br>
 */
public final class RatingPrefs {

	public static void setMarketingEnabled(Context context, boolean enabled) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("key_go_markeying", enabled).commit();
	}

	public static boolean isRated(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getBoolean("is_pingjia", false);
	}

	public static boolean isRatingClosed(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getBoolean("key_colse_pingjia", false);
	}

	public static void markLooked(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_looked", true).commit();
	}

	public static void incrementUseCount(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// Starts from 1 when unset, so the first increment stores 2.
		int count = sp.getInt("look_use_count", 1);
		sp.edit().putInt("look_use_count", ++count).commit();
	}

	public static void setStartTime(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		sp.edit().putLong("key_start", System.currentTimeMillis()).commit();
	}

	public static void setEndTime(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		sp.edit().putLong("key_end", System.currentTimeMillis()).commit();
	}

	public static boolean checkRatingEligible(Context context) {
		boolean should = false;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		long startTime = sp.getLong("key_start", -1);
		// A start of -1 means nothing is pending, so each setStartTime allows at most one check.
		if (startTime != -1) {
			// If no end was recorded, the current time stands in, so the elapsed time is measured
			// up to now.
			long endTime = sp.getLong("key_end", System.currentTimeMillis());
			Calendar starCal = Calendar.getInstance();
			starCal.setTimeInMillis(startTime);
			Calendar endCal = Calendar.getInstance();
			endCal.setTimeInMillis(endTime);
			// The start is cleared before judging, so a failed check is not retried. Example:
			// start 0 and end 25000 ms gives rated and true; end 12000 ms gives the toast and
			// false.
			sp.edit().putLong("key_start", -1).commit();
			if ((endTime - startTime) >= 20 * 1000) {// 停留20秒
				PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_pingjia", true).commit();
				should = true;
			} else {
				Toast.makeText(context, R.string.lingji_pingjie_main_fail, Toast.LENGTH_LONG).show();
			}
		}
		return should;
	}

	/**
	 * Enables marketing, records the start time and lets ChannelUtils update the channel.
	 */
	public static void onFirstLaunch(Context context) {
		RatingPrefs.setMarketingEnabled(context, true);
		RatingPrefs.setStartTime(context);
		ChannelUtils.updateChannel(context);
	}

	public static boolean hasChannel(Context context) {
		// True when the manifest meta-data value named by ApiConfig.xiaomiChannel is not empty by
		// StringUtils.isEmpty.
		return !StringUtils.isEmpty(ChannelUtils.getManifestMetaData(context, ApiConfig.xiaomiChannel));
	}
}
