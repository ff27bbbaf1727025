/*
 * Keeps daily and one-off score-task flags in the private "lingji_scoretask_data" file. Daily
 * marks store DateUtils.getToday() as a string, and the checks compare against the current value,
 * so a mark matches only while getToday() returns the same string. With a null context, writes do
 * nothing and reads return their defaults. The handle is fetched once with double-checked locking.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * 积分任务相关 Shared Preference <br>
 */
public final class ScorePrefs {

	private static final byte[] lock = new byte[0];

	private static SharedPreferences prefs = null;
	
	private static Calendar calendar = Calendar.getInstance();
	
	/**
	 * 标志签到
	 */
	public static void markSignedToday(Context context) {
		if (context != null) {
			initPrefs(context);
			prefs.edit().putString("score_signday_time", DateUtils.getToday()).commit();
		}
	}
	
	/**
	 * 设置用户ASO分值
	 */
	public static void setUserAsoScore(Context context, int score){
		if (context != null) {
			initPrefs(context);
			prefs.edit().putInt("score_useraso", score).commit();
		}
	}
	
	/**
	 * 今天是否尚未签到
	 */
	public static boolean needsSignToday(Context context) {
		if (context != null) {
			initPrefs(context);
			// Never signed gives an empty string, which differs from today, so the result is true.
			// A null context yields false, the same answer as already signed.
			String lastSignTime = prefs.getString("score_signday_time", "");
			if(lastSignTime == null){
				return true;
			}else{
				if(!lastSignTime.equals(DateUtils.getToday())){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 标志祈福台
	 */
	public static void markQifutaiToday(Context context) {
		if (context != null) {
			initPrefs(context);
			prefs.edit().putString("score_qifutai_time", DateUtils.getToday()).commit();
		}
	}
	
	/**
	 * 今天是否已在祈福台完成祈福（markQifutaiToday 记下的日期是今天）
	 */
	public static boolean isQifutaiToday(Context context) {
		if (context != null) {
			initPrefs(context);
			// Compares in this order so that a stored value is never dereferenced. A missing date
			// reads as an empty string and gives false.
			return DateUtils.getToday().equals(prefs.getString("score_qifutai_time", ""));
		}
		return false;
	}

	/**
	 * 获取今天的活动标志
	 */
	public static boolean isEventToday(Context context) {
		// True only when the stored event date equals today and the event flag is also true.
		if (context != null) {
			initPrefs(context);
			String lastEventTime = prefs.getString("score_event_time", "");
			if(lastEventTime.equals(DateUtils.getToday())){
				return prefs.getBoolean("score_event", false);
			}
		}
		return false;
	}
	
	/**
	 * 标记完善个人信息
	 */
	public static void markPersonInfo(Context context) {
		if (context != null) {
			initPrefs(context);
			prefs.edit().putBoolean("score_personinfo", true).commit();
		}
	}
	
	
	/**
	 * 判断是否完善个人信息
	 * @return true:完善了个人信息 false：没有完善个人信息
	 */
	public static boolean hasPersonInfo(Context context){
		if (context != null) {
			initPrefs(context);
			return prefs.getBoolean("score_personinfo", false);
		}
		return false;
	}
	
	/**
	 * 清空积分数据
	 */
	public static void clearScoreData(Context context) {
		if (context != null) {
			initPrefs(context);
			// Removes every key in this file: sign and prayer dates, ASO score, person-info and
			// order-sync flags.
			prefs.edit().clear().commit();
		}
	}
	
	/**
	 * 获取Aso分值
	 */
	public static int getUserAsoScore(Context context){
		if (context != null) {
			initPrefs(context);
			// -1 means the score was never set or the context was null.
			return prefs.getInt("score_useraso", -1);
		}
		return -1;
	}
	
	public static void markOrderSynced(Context context) {
		if (context != null) {
			initPrefs(context);
			prefs.edit().putBoolean("order_synch", true).commit();
		}
	}

	private static void initPrefs(Context context) {
		if (prefs == null) {
			synchronized (lock) {
				if (prefs == null) {
					prefs = context.getSharedPreferences("lingji_scoretask_data",
							Context.MODE_PRIVATE);
				}
			}
		}
	}
}
