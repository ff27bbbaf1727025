package oms.mmc.util;

import android.content.Context;

/**
 * 渠道号：0 为简体版（默认）；非 0 的渠道显示繁体，大于 2 的渠道界面使用 zh-HK。
 * 读自 assets/app.properties 的 CHANNEL_ID。
 */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    public static int getChannelId(Context context) {
        String value = ChannelUtils.readAppProperty(context, "CHANNEL_ID");
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
