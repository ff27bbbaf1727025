/*
 * Keeps the app's flags in one private SharedPreferences file. The file is opened lazily from the
 * first non-null context and cached in a static field that every method reads. Each method does
 * nothing on a null context, and writes use commit(), which saves synchronously.
 */
package oms.mmc.fu.launch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public final class LingFuPrefs {

	private static SharedPreferences prefs = null;
	private static final byte[] lock = new byte[0];

	/**
	 * 
	 * <p>功能描述：获取保存的UserMessage数据</p>
	 */
	public static String getUserMessage(Context context) {
		// Returns null when there is no context or no saved message; otherwise it returns the
		// comma-joined string that saveUserMessage wrote.
		String result = null;
		if (context != null) {
			initPrefs(context);
			if (prefs.contains("UserMessage")) {
				result = prefs.getString("UserMessage", "");
			}
		}
		return result;
	}
	
	/**
	 * 
	 * <p>功能描述：保存</p>
	 */
	public static void saveUserMessage(Context context, String qindao, String version, String uuid, String velviCode, String appName, String isFirstShare) {
		if (context != null) {
			initPrefs(context);
			// The fields are joined in this fixed order, and a null argument becomes the text
			// "null".
			String s = "";
			s += qindao;
			s += "," + version;
			s += "," + uuid;
			s += "," + velviCode;
			s += "," + appName;
			s += "," + isFirstShare;
			prefs.edit().putString("UserMessage", s).commit();
		}
	}
	
	/**
	 * 
	 * <p>功能描述：是否初次进入</p>
	 */
	public static boolean isFirstUse(Context context, String fuId) {
		// A null context reports false, while an unseen fuId reports true until markNotFirstUse
		// stores false for it.
		boolean result = true;
		if (context == null) {
			result = false;
		} else {
			initPrefs(context);
			if (prefs.contains("isFirstUseApp" + fuId)) {
				result = prefs.getBoolean("isFirstUseApp" + fuId, true);
			}
		}
		return result;
	}
	
	private static void initPrefs(Context context) {
		if (prefs == null) {
			// The field is checked again under the lock, so two threads racing here open the file
			// only once.
			synchronized (lock) {
				if (prefs == null) {
					prefs = context.getSharedPreferences("fuyun_app_data", Context.MODE_PRIVATE);
				}
			}
		}
	}

	/**
	 * 
	 * <p>功能描述：设置为非初次进入</p>
	 */
	public static void markNotFirstUse(Context context, String fuId) {
		if (context != null) {
			initPrefs(context);
			prefs.edit().putBoolean("isFirstUseApp" + fuId, false).commit();
		}
	}
}
