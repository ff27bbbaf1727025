/*
 * Returns one entry from the Lingji_expostulation string array and keeps it for the whole calendar
 * day. It moves to the next entry on the first call of a new day and wraps to 0 past the end. The
 * shown index and the time it was set live in the "firstload_proverb" preferences.
 */
package oms.mmc.fortunetelling.corelibrary.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Random;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 每日一句处理类
 */
public final class DailyProverb {
    
	/**
	 * 获取激励今日箴言
	 */
	public static String getDailyProverb(Context ctx) {
		String[] pros = ctx.getResources().getStringArray(R.array.Lingji_expostulation);
		SharedPreferences sp = ctx.getSharedPreferences("firstload_proverb", Context.MODE_PRIVATE);
		int index = sp.getInt("last_read_index", -1); // 记录上次提示的进度
		long last_time = sp.getLong("last_read_time", -1L);
		
		int tmp;
		if (index == -1) {
			// On the first call, when nothing is stored yet, a random start index is picked and
			// stamped with the current time.
			tmp = new Random().nextInt(pros.length); // 随机一个作为第一次显示
			last_time = System.currentTimeMillis();
		} else {
			Calendar c = Calendar.getInstance();
			Calendar last = Calendar.getInstance();
			last.setTimeInMillis(last_time);
			// The day comparison uses the device's local calendar fields, not elapsed hours.
			if (last.get(Calendar.YEAR) != c.get(Calendar.YEAR)
					|| last.get(Calendar.MONTH) != c.get(Calendar.MONTH)
					|| last.get(Calendar.DAY_OF_MONTH) != c.get(Calendar.DAY_OF_MONTH)) {
				tmp = index + 1;
				last_time = c.getTimeInMillis();
			} else {
				tmp = index;
			}
		}
		// This bound also catches a stored index left over from a longer array. Example: index 4
		// stored yesterday with 5 strings gives tmp 5, which resets to 0.
		if (tmp >= pros.length || tmp < 0) {
			tmp = 0;
		}
		// 记录当前阅读的
		if (tmp != index) {
			// The code writes only when the index changes, so repeat calls on the same day cause
			// no disk write.
			SharedPreferences.Editor e = sp.edit();
			e.putInt("last_read_index", tmp);
			e.putLong("last_read_time", last_time);
			e.commit();
		}
		return pros[tmp];
	}
}
