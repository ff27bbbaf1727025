/*
 * Turns a named config string into a LinkConfig. The JSON is accepted only when its status field
 * is 1, and the title goes through TextConverter for any non-zero locale type. Returns null when
 * the config string is empty or the status is not 1.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import oms.mmc.util.ChannelUtils;
import oms.mmc.util.JsonHelper;
import oms.mmc.util.LinkConfig;
import oms.mmc.text.TextConverter;
import oms.mmc.utils.ConfigManager;

public final class ConfigLoader {
    /**
     * 用于读取配置项
     * <p>
     * 如果读取失败，那么返回null</p>
     *
     * @param context 上下文
     * @param assets  读取的配置名称
     * @return 配置项
     */
    public static LinkConfig loadConfig(Context context, String assets) {
        String value = ConfigManager.getConfig(context, assets);
        if (!TextUtils.isEmpty(value)) {
            JSONObject json = JsonHelper.parseJsonObject(value);
            if (1 == json.optInt("status")) {
                LinkConfig config = new LinkConfig();
                config.title = json.optString("title");
                config.url = json.optString("url");
                config.isOpen = json.optBoolean("isOpen");
                // Only the title is converted; url and isOpen stay as read, and missing fields
                // come back as an empty string or false through optString and optBoolean.
                int channelId = ChannelUtils.getLocaleType(context);
                if (channelId != 0) {
                    config.title = TextConverter.convert(config.title);
                }
                return config;
            }
        }
        return null;
    }
}
