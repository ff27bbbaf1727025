/*
 * Turns an incoming push intent into a PendingIntent for a notification, one method per action
 * type. Every action wraps the push intent as the enter_intent extra of a service intent prepared
 * for PushRedirectAdapter. Tapping the notification therefore runs that adapter inside
 * SystemUpdateService, which starts the wrapped intent and reports the click. Subclasses adjust
 * the push intent before delegating; action 3 first rewrites it into a download request, and
 * openMMMarket rewrites it to open a package listing.
 */
package oms.mmc.push.adapter;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import oms.mmc.security.CryptoUtils;
import oms.mmc.push.RemindReceiver;
import oms.mmc.push.SystemUpdateService;

/**
 * Push的Android Adapter
 */
@SuppressWarnings("unchecked")
public class PushAdapter {
    /**
     * 打开推送内容
     *
     * @param pushIntent      推送过来的Intent
     */
    public PendingIntent action1(Intent pushIntent, Context mContext) {
        return getDefaultPendingIntent(pushIntent, mContext);
    }

    /**
     * 打开推送内容并重定向
     *
     * @param pushIntent      推送过来的Intent
     */
    public PendingIntent action2(Intent pushIntent, Context mContext) {
        return getDefaultPendingIntent(pushIntent, mContext);
    }

    /**
     * 下载
     *
     * @param pushIntent      推送过来的Intent
     */
    public PendingIntent action3(Intent pushIntent, Context mContext) {
        // gotoDownload retargets the push intent to SystemUpdateService with DownloadAdapter, so
        // the redirect later starts it as a service and the download begins on tap.
        gotoDownload(pushIntent, mContext);
        return getDefaultPendingIntent(pushIntent, mContext);
    }

    /**
     * 打开宝库
     *
     * @param pushIntent      推送过来的Intent
     */
    public PendingIntent action4(Intent pushIntent, Context mContext) {
        return getDefaultPendingIntent(pushIntent, mContext);
    }

    /**
     * 打开包名
     *
     * @param pushIntent      推送过来的Intent
     */
    public PendingIntent action5(Intent pushIntent, Context mContext) {
        return getDefaultPendingIntent(pushIntent, mContext);
    }

    /**
     * Tries the first market package, then the second, each only if its listed activity name
     * appears among its activities; a missing package or activity raises NameNotFoundException,
     * which moves on to the next fallback.
     */
    protected void openMMMarket(Intent pushIntent, Context mContext) {
        String packageName = pushIntent.getStringExtra("action_content");
        PackageInfo currentManagerInfo = null;
        PackageManager pm = mContext.getPackageManager();
        pushIntent.setAction(Intent.ACTION_VIEW);
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            currentManagerInfo = pm.getPackageInfo("com.aspire.mm", PackageManager.GET_ACTIVITIES);
            // On a match the info is set to null to mark success, so a non-null value after the
            // loop means the activity was not found.
            for (int j = 0; j < currentManagerInfo.activities.length; j++) {
                if ("com.aspire.mm.app.HotSaleActivity".equals(currentManagerInfo.activities[j].name)) {
                    currentManagerInfo = null;
                    break;
                } else {
                    continue;
                }
            }
            if (currentManagerInfo != null) {
                throw new PackageManager.NameNotFoundException();
            }
            pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pushIntent.setClassName("com.aspire.mm", "com.aspire.mm.app.HotSaleActivity");
            pushIntent.setData(Uri.parse("market://details?id=" + packageName));
        } catch (PackageManager.NameNotFoundException e) {
            try {
                currentManagerInfo = pm.getPackageInfo("oms.mmarket", PackageManager.GET_ACTIVITIES);
                for (int j = 0; j < currentManagerInfo.activities.length; j++) {
                    if ("oms.mmarket.plugin.view.MarketInPluginActivtiy".equals(currentManagerInfo.activities[j].name)) {
                        currentManagerInfo = null;
                        break;
                    } else {
                        continue;
                    }
                }
                if (currentManagerInfo != null) {
                    throw new PackageManager.NameNotFoundException();
                }
                pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pushIntent.setClassName("oms.mmarket", "oms.mmarket.plugin.view.MarketInPluginActivtiy");
                pushIntent.setData(Uri.parse("market://details?id=" + packageName));
            } catch (PackageManager.NameNotFoundException e2) {
                // Last fallback is a fixed web page, pinned to the first installed app that can
                // show it; with no match the package stays unset.
                pushIntent.setData(Uri.parse("http://a.10086.cn/pams2/l/s.do?gId=100002825101377100000572388300000863435&c=1427&j=l&p=72&blockId=17589&ver=2"));
                List<ResolveInfo> lists = mContext.getPackageManager().queryIntentActivities(pushIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                Iterator<ResolveInfo> its = lists.iterator();
                while (its.hasNext()) {
                    pushIntent.setPackage(its.next().activityInfo.packageName);
                    break;
                }
            }
        }
    }

    /**
     * Every action uses request code 0 and an intent that differs only in extras, so
     * FLAG_UPDATE_CURRENT makes them one PendingIntent whose enter_intent is replaced by the
     * latest call.
     */
    private PendingIntent getDefaultPendingIntent(Intent pushIntent, Context mContext) {
        Intent intent = new Intent();
        PushRedirectAdapter.setPostIntent(mContext, intent);
        intent.putExtra("enter_intent", pushIntent);
        return PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Rewrites the caller's intent in place: action_content becomes url, push_title becomes title,
     * version is fixed at "1", and name is a file name derived from the URL.
     */
    protected void gotoDownload(Intent intent, Context mContext) {
        intent.setClass(mContext, SystemUpdateService.class);
        String url = intent.getStringExtra("action_content");
        String name = getUrlFileName(url);

        intent.putExtra("name", name);
        intent.putExtra("title", intent.getStringExtra("push_title"));
        intent.putExtra("url", url);
        intent.putExtra("version", "1");

        DownloadAdapter.setPostIntent(mContext, intent);
    }

    /**
     * Builds a file name from the URL by averaging pairs of characters until at most 16 remain,
     * then encrypting the result and replacing '=', '/' and '+' with 'a', 'b' and 'c'.
     */
    private String getUrlFileName(String hash) {
        // 两两取平均值压缩到16个字符以内
        while (hash.length() > 16) {
            String rs = "";
            for (int i = 0; i < hash.length() / 2; i++) {
                rs += (char) ((hash.charAt(i * 2) + hash.charAt(i * 2 + 1)) / 2);
            }
            hash = rs;
        }
        hash = CryptoUtils.encrypt(hash.getBytes());
        hash = hash.replace('=', 'a').replace('/', 'b').replace('+', 'c');
        return hash;
    }

    /**
     * Returns the meta-data of the app's receiver with this class, or null when that receiver is
     * not declared or has no meta-data.
     */
    public static Bundle getMetaData(Context mContext, Class<?> clazz) {
        ComponentName cn = new ComponentName(mContext, clazz);
        try {
            ActivityInfo info = mContext.getPackageManager().getReceiverInfo(cn, PackageManager.GET_META_DATA);
            if (info != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取对应的PluginId
     */
    public String getPluginId(Context mContext) {
        // Returns null when there is no pluginId entry; the subclasses treat that as empty and use
        // their default.
        Bundle metaData = getMetaData(mContext, RemindReceiver.class);
        if (metaData != null) {
            return metaData.getString("pluginId");
        }
        return null;
    }

}
