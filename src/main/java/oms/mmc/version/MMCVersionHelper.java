package oms.mmc.version;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.app.VersionHelper;
import oms.mmc.util.DebugConfig;

/**
 * 按键注册 VersionHelper 的实现类，使用时为每个界面新建一个实例。
 */
public class MMCVersionHelper {

	private final Map<String, Class<? extends VersionHelper>> helpers = new HashMap<String, Class<? extends VersionHelper>>();

	public void register(String key, Class<? extends VersionHelper> clazz) {
		helpers.put(key, clazz);
	}

	/**
	 * 新建 key 对应的帮助类，没有注册或无法创建时返回 null
	 */
	public VersionHelper getHelper(Context context, String key) {
		Class<? extends VersionHelper> clazz = helpers.get(key);
		if (clazz == null) {
			DebugConfig.logWarn("MMCVersionHelper", "没有注册: " + key);
			return null;
		}
		try {
			VersionHelper helper = clazz.newInstance();
			helper.setContext(context);
			return helper;
		} catch (Exception e) {
			DebugConfig.logError("MMCVersionHelper", "创建失败: " + key, e);
			return null;
		}
	}
}
