package oms.mmc.utils;

import android.content.Context;

import com.umeng.onlineconfig.OnlineConfigAgent;

/**
 * 在线参数（支付方式列表等）
 */
public final class ConfigManager {

    private ConfigManager() {
    }

    public static void init(Context context) {
        OnlineConfigAgent.getInstance().updateOnlineConfig(context);
    }

    public static String getConfig(Context context, String key) {
        return OnlineConfigAgent.getInstance().getConfigParams(context, key);
    }
}
