package com.velviria.core.utdid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 本机的唯一设备号：第一次取时生成，之后一直用同一个
 */
public final class DeviceIdHelper {

    public static synchronized String getUtdid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mmc_utdid", Context.MODE_PRIVATE);
        String id = sp.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("utdid", id).commit();
        }
        return id;
    }
}
