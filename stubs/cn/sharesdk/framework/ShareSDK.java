/*
 * Stand-in for ShareSDK's entry class (the share and third-party sign-in service, not served by any registry).
 * It knows the platforms the app names and keeps every share that the app hands over, in order.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    /** Every share handed to the stand-in: platform name (null = chooser) and the fields that were set. */
    public static final List<HashMap<String, Object>> shares = new ArrayList<HashMap<String, Object>>();

    private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

    private static Context context;

    public static void initSDK(Context ctx) {
        initSDK(ctx, null);
    }

    public static synchronized void initSDK(Context ctx, String appKey) {
        context = ctx.getApplicationContext();
        if (platforms.isEmpty()) {
            for (Platform p : new Platform[] { new Wechat(), new WechatMoments(), new QQ(), new QZone(), new SinaWeibo() }) {
                platforms.put(p.getName(), p);
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized Platform getPlatform(String name) {
        return name == null ? null : platforms.get(name);
    }
}
