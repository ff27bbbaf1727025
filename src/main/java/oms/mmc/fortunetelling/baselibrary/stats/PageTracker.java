/*
 * Reports a page start with an activity resume, and a page end with a pause, to MobclickAgent for
 * one activity; calls pair up under one page name.
 */
package oms.mmc.fortunetelling.baselibrary.stats;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

public final class PageTracker {

    private Activity activity;

    public PageTracker(Activity activity) {
        this.activity = activity;
    }

    public void startPage(String pageName) {
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(activity);
    }

    public void endPage(String pageName) {
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(activity);
    }

}
