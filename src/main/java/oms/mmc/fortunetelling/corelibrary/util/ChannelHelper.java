/*
 * Stores and reads two daily slip sets, hdx and gy, in the shared preferences file
 * "lingji_lingqian_data". refreshDaily compares each set's saved date with today. When they
 * differ, it picks a slip number from 1 to 100, saves it and starts HuangdaLingqianLoadTask or
 * GuanyinLingqianLoadTask. Those tasks call saveArray and the date savers, then broadcast
 * "lingqian_success", which registerSuccessReceiver listens for. The content and keyword getters
 * read the saved arrays back in the plain or converted form, all through the static prefs field
 * that initPrefs opens lazily.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;

import java.util.Date;
import java.util.Random;

import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.DebugConfig;

/**
 * 灵签データの保存・読み込み
 */
public final class ChannelHelper {

	/**
	 * 黄大仙灵签の内容を取得します。
	 *
	 * @param activity context
	 * @param type 0：con，1：jbs，2：dbs
	 * @param day 0：通常の内容、それ以外：繁体の内容
	 * @return 内容。取得できなければ ""
	 */
	public static String getContent(Context activity, int type, int day) {
		// Returns "" for a null context, a stored array shorter than three entries, a null entry,
		// or a type other than 0 to 2.
		String result = "";
		if (activity == null) {
			return result;
		}
		// day only picks the copy: 0 reads hdx_lingqian_content, and any other value reads
		// hdx_lingqian_content_fanti.
		String[] hdContent = getHdxContentArray(activity, day);

		// With nothing saved the array is [""] (length 1), so this check leaves the result empty.
		if (hdContent != null && hdContent.length >= 3) {
			if (type == 0 && hdContent[0] != null) {
				SpannableStringBuilder builder = new SpannableStringBuilder();
				// Type 0 is prefixed with the R.string.hdxlq_di text before entry 0.
				builder.append(activity.getString(R.string.hdxlq_di));
				builder.append(hdContent[0]);
				result = builder.toString();
			} else if (type == 1 && hdContent[1] != null) {
				result = hdContent[1];
			} else if (type == 2 && hdContent[2] != null) {
				result = hdContent[2];
			}
		}

		return result;
	}

	/**
	 * 日付が変わっていれば、今日の灵签を選び直して読み込みます。
	 *
	 * @param activity context
	 */
	public static void refreshDaily(Context activity) {

		if (activity != null) {
			initPrefs(activity);
			int index = -1;
			if (activity == null) {
				index = 1;
			} else {
				initPrefs(activity);
				// getHdxDate reads prefs directly, so initPrefs must have run before it.
				String lingDate = getHdxDate(activity);
				String today = DateUtils.formatDate("yyyy-MM-dd", new Date());
				// A matching date reuses the stored number, defaulting to 1. Otherwise a new
				// number from 1 to 100 is drawn from the shared Random and committed.
				if (lingDate.equals(today)) { // 今日の番号が保存済み
					index = prefs.getInt("hdx_lingqian_index", 1);
				} else {
					// 番号をランダムに選び直して保存する
					index = random.nextInt(100) + 1;
					// Lots are numbered 1 to 100, as on the lot page; the load task reads past the
					// file's header record to lot index.
					prefs.edit().putInt("hdx_lingqian_index", index).commit();
				}
			}
			// 日付が一致しない場合、読み込みます
			if (!getHdxDate(activity).equals(DateUtils.formatDate("yyyy-MM-dd", new Date()))) {
				// The load task saves today's date only after it finishes, so until then every
				// call still sees an old date and starts another load.
				new HuangdaLingqianLoadTask(activity, index ).execute();
			}
		}
		
		if (activity != null) {
			initPrefs(activity);
			String date = getGyDate(activity);
			String today = DateUtils.formatDate("yyyy-MM-dd", new Date());
			// 日付が一致しない場合、読み込みます
			if (!date.equals(today)) {
				// The gy set follows the same rule: when the saved gy date is not today, a new
				// number from 1 to 100 is drawn and committed, and GuanyinLingqianLoadTask loads
				// that slip.
				int num = 1;
				if (activity != null) {
					initPrefs(activity);
					String dateGy = getGyDate(activity);
					String todayGy = DateUtils.formatDate("yyyy-MM-dd", new Date());
					if (dateGy.equals(todayGy)) {
						// 今日の番号が保存済み
						num = prefs.getInt("gy_lingqian_index", 1);
					} else {
						// 番号をランダムに選び直して保存する
						num = random.nextInt(100) + 1;
						prefs.edit().putInt("gy_lingqian_index", num).commit();
					}
				}
				new GuanyinLingqianLoadTask(activity, num).execute();
			}
		}
	}

	/**
	 * 読み込み完了のブロードキャストを受け取るレシーバーを登録します。
	 *
	 * @param activity
	 * @param receiver
	 */
	public static void registerSuccessReceiver(Context activity,
                                               BroadcastReceiver receiver) {
		// lingqian_success is the action both load tasks broadcast after saving their content.
		IntentFilter filter = new IntentFilter();
		filter.addAction("lingqian_success");
		activity.registerReceiver(receiver, filter);
	}

	public static void saveHdxDate(Context activity, String value) {
		if (activity == null) {
			return;
		}
		initPrefs(activity);
		// Stores the hdx load day as yyyy-MM-dd, which refreshDaily compares with today.
		prefs.edit().putString("hdx_lingqian_time", value).commit();
	}

	/**
	 * 配列を "#" 区切りの文字列にして保存します。
	 *
	 * @param activity
	 * @param id 保存キー
	 * @param value
	 */
	public static void saveArray(Context activity, String id, String[] value) {
		if (activity == null) {
			return;
		}
		initPrefs(activity);
		String str = "";
		// Example: {"a","b"} is saved as "a#b#", and split("#") drops the trailing empty piece,
		// giving ["a","b"] again. A null or empty array leaves the previous value in place, and a
		// null element is written as the text "null".
		if (value != null && value.length > 0) {
			for (String s : value) {
				str += s;
				str += "#";
			}

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(id, str);
			editor.commit();
		}
	}

	/**
	 * 黄大仙灵签のキーワードを抽出します。
	 *
	 * @param activity  context
	 * @param type  0：通常の内容、それ以外：繁体の内容
	 * @return キーワード配列。取得できなければ null
	 */
	public static String[] getKeywords(Context activity, int type) {
		if (activity == null) {
			return null;
		}
		String[] hdContent = getHdxContentArray(activity, type);
		String[] data = null;
		if (hdContent != null && hdContent.length > 3) {
			// Entry 3 is cleaned of 。 and split on 、; this edits only the array from
			// getHdxContentArray, which is freshly split on each call.
			hdContent[3] = hdContent[3].replace("。", "");
			data = hdContent[3].split("、");
		}
		return data;
	}

	/**
	 * 观音灵签の内容を取得します。
	 *
	 * @param activity  context
	 * @param type  取得する項目 0～2
	 * @param day   0：通常の内容、それ以外：繁体の内容
	 * @return 内容。取得できなければ ""
	 */
	public static String getGyContent(Context activity, int type, int day) {
		String result = "";
		if (activity == null) {
			return result;
		}
		String[] gyContent = getGyContentArray(activity, day);
		if (gyContent != null && gyContent.length >= 3) {
			if (type == 0 && gyContent[0] != null) {
				result = gyContent[0];
			} else if (type == 1 && gyContent[1] != null) {
				result = gyContent[1];
			} else if (type == 2 && gyContent[2] != null) {
				result = gyContent[2];
			}
		}
		return result;
	}

	/**
	 * Preferences を初期化します。
	 *
	 * @param activity  context
	 */
	private static void initPrefs(Context activity) {
		// Opens the preferences once and shares them with every method; the second null check
		// inside the lock stops concurrent first calls from both assigning.
		if (prefs == null) {
			synchronized (lock) {
				if (prefs == null) {
					prefs = activity.getSharedPreferences("lingji_lingqian_data", Context.MODE_PRIVATE);
				}
			}
		}
	}

	/**
	 * @param mActivity context
	 * @param receiver BroadcastReceiver
	 */
	public static void unregisterSuccessReceiver(Context mActivity,
                                                 BroadcastReceiver receiver) {
		try {
			mActivity.unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
			// unregisterReceiver throws for a receiver that is not registered; the exception is
			// logged and ignored.
			DebugConfig.logWarn("你还没注册广播...");
		}

	}

	/**
	 * Lock object used only for the lazy initialisation in initPrefs.
	 */
	private static final byte[] lock = new byte[0];
	private static SharedPreferences prefs = null;
	/**
	 * Source of the 1 to 100 slip numbers drawn in refreshDaily.
	 */
	public static Random random = new Random();
	
	public static void saveGyDate(Context activity, String value) {
		if (activity == null) {
			return;
		}
		initPrefs(activity);
		prefs.edit().putString("gy_lingqian_time", value).commit();
	}

	/**
	 * 观音灵签のキーワードを抽出します。
	 *
	 * @param activity context
	 * @param type 0：通常の内容、それ以外：繁体の内容
	 * @return キーワード配列。取得できなければ null
	 */
	public static String[] getGyKeywords(Context activity, int type) {
		if (activity == null) {
			return null;
		}
		String[] gyContent = getGyContentArray(activity, type);
		String[] data = null;
		if (gyContent != null && gyContent.length > 3) {
			// Gy keywords in entry 3 are split on spaces, unlike the hdx set.
			data = gyContent[3].split(" ");
		}
		return data;
	}

	private static String getHdxDate(Context activity) {
		if (activity == null) {
			return "";
		}
		// Returns an empty string when no hdx date is saved; that never equals today, so
		// refreshDaily starts a load.
		return prefs.getString("hdx_lingqian_time", "");
	}

	/**
	 * @param activity context
	 * @param type 0：通常の内容、それ以外：繁体の内容
	 */
	private static String[] getHdxContentArray(Context activity, int type) {
		if (activity == null) {
			return null;
		}
		if (type == 0) {
			return getStringArray(activity, "hdx_lingqian_content");
		} else {
			return getStringArray(activity, "hdx_lingqian_content_fanti");
		}
	}

	/**
	 * Preferences に "#" 区切りで保存された配列を読み込みます。
	 *
	 * @param activity context 
	 * @param id  保存キー
	 */
	private static String[] getStringArray(Context activity, String id) {
		String[] array = null;
		if (activity != null) {
			initPrefs(activity);

			// A missing key yields "", and "".split("#") gives one empty element, not null.
			String tt = prefs.getString(id, "");
			if (tt != null) {
				array = tt.split("#");
			}
		}
		return array;
	}

	private static String getGyDate(Context activity) {
		if (activity == null) {
			return "";
		}
		// As with getHdxDate, prefs must already be initialised here.
		return prefs.getString("gy_lingqian_time", "");
	}

	/**
	 * @param activity context
	 * @param type 0：通常の内容、それ以外：繁体の内容
	 */
	private static String[] getGyContentArray(Context activity, int type) {
		if (activity == null) {
			return null;
		}

		if (type == 0) {
			return getStringArray(activity, "gy_lingqian_content");
		} else {
			return getStringArray(activity, "gy_lingqian_content_fanti");
		}
	}
}
