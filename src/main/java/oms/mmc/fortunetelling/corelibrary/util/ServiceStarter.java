package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;

/**
 * Starts the daily content the feed cards read (today's Guanyin and Huangdaxian lots) and clears
 * it when the user logs out.
 */
public final class ServiceStarter {

    private ServiceStarter() {
    }

    public static void start(Context context) {
        ChannelHelper.refreshDaily(context);
    }

    /**
     * Forgets today's draws, so the next start draws and loads them again.
     */
    public static void reset(Context context) {
        context.getSharedPreferences("lingji_lingqian_data", Context.MODE_PRIVATE).edit()
                .remove("hdx_lingqian_time").remove("gy_lingqian_time").commit();
    }
}
