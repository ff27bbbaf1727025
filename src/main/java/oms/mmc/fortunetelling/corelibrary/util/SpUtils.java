/*
 * Builds the name of a per-user statistics preferences file and reads all of its entries. The name
 * is "TongJi_" plus the logged-in user's id, or plus the device id when LingJiUserManager has no
 * user. For example, user 42 gives "TongJi_42", so each user's data sits in a separate file.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;

import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.util.DeviceUtils;

/**
 * 統計データ用 SharedPreferences のユーティリティ
 */
public final class SpUtils {

    public static String getTongJiKey(Context context) {
        UserInfo userInfo = LingJiUserManager.getInstance().getUserInfo();
        String userId;
        if (userInfo == null) {
            userId = DeviceUtils.getDeviceId(context);
        } else {
            userId = String.valueOf(userInfo.getId());
        }

        return "TongJi_" + userId;
    }

    public static Map<String, ?> getTongJiEntries(Context context) {
        String key = getTongJiKey(context);
        // getAll returns every stored key and value; a file with nothing saved yet gives an empty
        // map.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getAll();
    }
}
