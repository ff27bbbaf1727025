/*
 * Base for the bottom tab sets. Each construction reads three online config parameters and
 * publishes the results as static flags and stored URLs that every tab shares. The yiqiwen switch
 * stores its url and icon url, a time window sets isNewYearActive, and the bottom-tab switch
 * stores its urls and sets isMainTabUp. Subclasses supply titles, icons, colours, badge and click
 * handling, and the flags are only current after a tab has been built.
 */
package oms.mmc.fortunetelling.corelibrary.tab;

import android.app.Activity;
import android.content.Context;

import com.umeng.onlineconfig.OnlineConfigAgent;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTab {
    /**
     * These static flags are rewritten by every construction, so the newest tab's reading wins for
     * all readers.
     */
    public static boolean isNewYearActive = false;
    public static boolean isMainTabUp = false;
    private static boolean isYiqiwenActive = false;
    protected Context context;

    /**
     * Taken once per instance, in seconds, to compare with the configured start and end.
     */
    private long nowSeconds = System.currentTimeMillis() / 1000;

    BaseTab() {
        this.context = BaseLingJiApplication.getContext();

        AppSettings appSettings = AppSettings.getInstance();
        String eventName = "mmc_yiqiwen_trunoff";
        String cost = OnlineConfigAgent.getInstance()
                .getConfigParams(BaseLingJiApplication.getContext(), eventName);
        // Defaults to shown; only a trunoff of 0 hides it, and a missing trunoff key also reads as
        // 0.
        isYiqiwenActive = true;
        if (!StringUtils.isEmpty(cost)) {
            try {
                JSONObject json = new JSONObject(cost);
                int trunoff = json.optInt("trunoff");
                String url = json.optString("url");
                String iconurl = json.optString("iconurl");
                // Both urls are stored whenever the JSON parses, as empty strings if their keys
                // are absent.
                appSettings.prefs.edit().putString("lj_key_yiqiwen_url", url).apply();
                appSettings.prefs.edit().putString("lj_key_yiqiwen_icon_url", iconurl).apply();
                if (trunoff == 0) {
                    // 0 是隐藏
                    isYiqiwenActive = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        // INFO 获取新年活动的标识ex
        AppSettings newYearAppSettings = AppSettings.getInstance();
        String newYearEventNmae = "newyear2017_time";
        String newYearcost = OnlineConfigAgent.getInstance()
                .getConfigParams(BaseLingJiApplication.getContext(), newYearEventNmae);

        // With no config both bounds stay 0, so now >= 0 holds but now < 0 fails and the flag ends
        // false; with config, missing keys fall back to the built-in bounds.
        long startTime = 0;
        long endTime = 0;
        try {
            if (!StringUtils.isEmpty(newYearcost)) {
                JSONObject json = new JSONObject(newYearcost);
                // INFO starttime 开始时间 endtime 结束时间
                startTime = json.optLong("starttime", 1484668799);
                endTime = json.optLong("endtime", 1488038399);
                String signUrl = json.optString("url");
                // An empty url is not stored, so a previously stored value survives.
                if (!StringUtils.isEmpty(signUrl)) {
                    newYearAppSettings.prefs.edit().putString("lj_key_newyearactivity_url", signUrl).apply();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (nowSeconds >= startTime && nowSeconds < endTime) {
            isNewYearActive = true;
        } else {
            isNewYearActive = false;
        }


        // INFO bottom tab 新版的标识ex
        AppSettings mainTabUpAppSettings = AppSettings.getInstance();
        String mainTabUpEventNmae = "mmc_bottom_tab_up";
        String mainTabUpCost = OnlineConfigAgent.getInstance()
                .getConfigParams(BaseLingJiApplication.getContext(), mainTabUpEventNmae);
        if (!StringUtils.isEmpty(mainTabUpCost)) {
            try {
                JSONObject json = new JSONObject(mainTabUpCost);
                int trunoff = json.optInt("trunoff");
                // Unlike the other urls, a missing url here defaults to null.
                String url = json.optString("url", null);
                String iconurl = json.optString("iconurl");
                mainTabUpAppSettings.prefs.edit().putString("lj_key_main_tab_up_url", url).apply();
                mainTabUpAppSettings.prefs.edit().putString("lj_key_main_tab_up_icon_url", iconurl).apply();
                // A parse failure leaves isMainTabUp at its previous value, while an empty config
                // forces it to false.
                isMainTabUp = trunoff == 1; // 0 是没切，1是切掉
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            isMainTabUp = false;
        }
    }


    /**
     * 获取标题
     */
    public abstract String[] getTitles();

    /**
     * 获取未选中icon组
     */
    public abstract int[] getUnselectedIcons();

    /**
     * 获取选中icon组
     */
    public abstract int[] getSelectedIcons();

    /**
     * 是否显示未读气泡
     */
    public abstract boolean showsBadge();

    /**
     * 获取选中的字体颜色
     */
    public abstract int getSelectedTextColor();


    /**
     * 获取未选中的字体颜色
     */
    public abstract int getUnselectedTextColor();


    /**
     * Called on a tap; the activity is given so a subclass can start a page for result.
     */
    public abstract void onTabClick(Activity activity);


}
