/*
 * Push adapter variant that falls back to a bundled string resource when no plugin id is
 * configured. It copies action_content into click_url before the default redirect, points action 4
 * at a fixed activity class in this app, and routes action 5 through openMMMarket.
 */
package oms.mmc.push.adapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import oms.mmc.R;
import oms.mmc.util.StringUtils;

/**
 * CN的Android Adapter
 */
public class CNPushAdapter extends PushAdapter {

    @Override
    public String getPluginId(Context context) {
        String pluginId = super.getPluginId(context);
        if (StringUtils.isEmpty(pluginId)) {
            return context.getString(R.string.oms_mmc_push_default_cn_id);
        }
        return pluginId;
    }

    @Override
    public PendingIntent action2(Intent pushIntent, Context mContext) {
        // Changes the push intent itself, which the base class then wraps as the enter_intent
        // extra.
        pushIntent.putExtra("click_url", pushIntent.getStringExtra("action_content"));
        return super.action2(pushIntent, mContext);
    }

    @Override
    public PendingIntent action4(Intent pushIntent, Context mContext) {
        // The class name is resolved in this app's own package, taken from mContext.
        pushIntent.setClassName(mContext, "oms.mmc.fortunetelling.cn.treasury.BaoKuActivity");
        return super.action4(pushIntent, mContext);
    }

    @Override
    public PendingIntent action5(Intent pushIntent, Context mContext) {
        openMMMarket(pushIntent, mContext);
        return super.action5(pushIntent, mContext);
    }
}
