/*
 * Gives the framework navigation_bar_height in pixels, or 0 when hasNavigationBar decides no bar
 * is shown. That decision starts from the framework boolean config_showNavigationBar. The system
 * property qemu.hw.mainkeys, read through reflection, can then override it.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Method;

public final class NavigationBarHelper {

	public static int getNavigationBarHeight(Activity activity) {
		if (!hasNavigationBar(activity)) {
			return 0;
		}
		Resources resources = activity.getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		return resources.getDimensionPixelSize(resourceId);
	}

	private static boolean hasNavigationBar(Context context) {
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		// getIdentifier returns 0 when the resource is absent, which leaves the answer false until
		// the property check.
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			@SuppressWarnings("rawtypes")
			Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			// "1" forces no bar and "0" forces a bar; any other value, or a reflection failure,
			// keeps the resource value.
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {
		}
		return hasNavigationBar;
	}

}
