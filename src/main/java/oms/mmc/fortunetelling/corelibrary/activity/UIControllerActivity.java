/*
 * Routes an incoming intent, from a notification or another app, to the matching screen or plugin,
 * and then closes itself. It first asks a new OrderSyncManager for checkNeedUpdate. When that
 * returns false, it opens MainActivity and stops without reading the intent. Otherwise it branches
 * on the intent action and its extras. Each branch records a MobclickAgent event where it has one,
 * then starts a MainActivity page, a plugin by package name, UserYunShiActivity or a MainActivity
 * action.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.corelibrary.core.OrderSyncManager;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

/**
 * 外部调用界面调转Activity，具体跳转在此类进行跳转.
 */
public class UIControllerActivity extends FragmentHostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This result gates all routing: a false value sends the user to MainActivity and discards
        // whatever action and extras the caller supplied.
        boolean needUpdate = new OrderSyncManager(UIControllerActivity.this)
                .checkNeedUpdate();

        // The return is needed so that the dispatch below does not also run after the activity has
        // been told to finish.
        if (!needUpdate) {
            startActivity(new Intent(UIControllerActivity.this, MainActivity.class));
            finish();
            return;
        }

        Intent intent = getIntent();
        // The action may be null; every comparison below puts the constant first, so a null action
        // matches no branch and the activity simply finishes.
        String strAction = intent.getAction();
        if ("oms.mmc.fortunetelling.ACTION_UI_VIEW".equals(strAction)) {
            String actionCode = intent.getStringExtra("action_code");
            String actionData = intent.getStringExtra("action_data");
            // For "Wap", a non-null action_data is opened as a URL through
            // MainActivity.showLingHitUrl. Without it, MainActivity opens on its LingHit pager
            // page.
            if ("Wap".equals(actionCode)) {
                // 是Wap跳转
                if (null != actionData) {
                    MainActivity.showLingHitUrl(this, actionData);
                } else {
                    Intent iMain = new Intent(this, MainActivity.class);
                    iMain.putExtra("pager_index", MainActivity.PAGE_LINGHIT);
                    startActivity(iMain);
                }
            } else {
                // This intent is built for every non-Wap code but is started only for "NewYear".
                // Unknown codes fall through every branch and start nothing.
                final Intent iIndex = new Intent(this, MainActivity.class);
                iIndex.putExtra("pager_index", MainActivity.PAGE_INDEX_NEW_YEAR);

                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, hence the +1. The parts are not zero-padded, so
                // a MONTH of 2 and a DAY_OF_MONTH of 5 give "3月5日" after the year.
                String date = calendar.get(Calendar.YEAR)
                        + "年"
                        + (calendar.get(Calendar.MONTH) + 1)
                        + "月"
                        + calendar.get(Calendar.DAY_OF_MONTH)
                        + "日";
                String pkgName;
                if ("HuangDaXian".equals(actionCode)) {
                    // 黄大仙，启动插件
                    pkgName = "oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian";
                    // The date is prefixed to the feature label, so clicks from each day's
                    // notification are counted under a separate label.
                    MobclickAgent.onEvent(this, AnalyticsEventKeys.dailyNotifyClick,
                            date + AnalyticsEventKeys.labelHuangDaXian);
                    PluginAppController.openPluginByName(this, pkgName);

                } else if ("Wish".equals(actionCode)) {
                    // 许愿墙，启动插件
                    pkgName = "oms.mmc.fortunetelling.measuringtools.wishwall";
                    MobclickAgent.onEvent(this, AnalyticsEventKeys.dailyNotifyClick,
                            date + AnalyticsEventKeys.labelWish);
                    PluginAppController.openPluginByName(this, pkgName);

                } else if ("QiFuTai".equals(actionCode)) {
                    // 祈福台，启动插件
                    pkgName = "oms.mmc.fortunetelling.pray.qifutai";
                    MobclickAgent.onEvent(this, AnalyticsEventKeys.dailyNotifyClick,
                            date + AnalyticsEventKeys.labelQiFuTai);
                    PluginAppController.openPluginByName(this, pkgName);

                } else if ("DaDeFuYun".equals(actionCode)) {
                    // 德福运，启动插件
                    pkgName = "oms.mmc.fortunetelling.fate.fu";
                    MobclickAgent.onEvent(this, AnalyticsEventKeys.dailyNotifyClick,
                            date + AnalyticsEventKeys.labelDaDeFuYun);
                    PluginAppController.openPluginByName(this, pkgName);

                } else if ("GuanYin".equals(actionCode)) {
                    // 观音灵签，启动插件
                    pkgName = "oms.mmc.fortunetelling.hexagramssign.guanyinlingqian";
                    MobclickAgent.onEvent(this, AnalyticsEventKeys.dailyNotifyClick,
                            date + AnalyticsEventKeys.labelGuanYin);
                    PluginAppController.openPluginByName(this, pkgName);

                } else if ("NewYear".equals(actionCode)) {
                    startActivity(iIndex);
                }

            }
        } else if ("oms.mmc.fortunetelling.ACTION_SHOW_YUNSHI".equals(strAction)) {
            // 点击运势提醒
            MobclickAgent.onEvent(this, AnalyticsEventKeys.notificationKey,
                    AnalyticsEventKeys.labelYunShi);

            // FLAG_ACTIVITY_NEW_TASK starts the fortune screen in its own task rather than relying
            // on this short-lived activity's task.
            Intent intentYunShi = new Intent(this, UserYunShiActivity.class);
            intentYunShi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentYunShi);
        } else if ("oms.mmc.fortunetelling.ACTION_SHOW_PLUGIN_FROM_PACKAGENAME".equals(strAction)) {
            // 点击具体类型的提醒
            String strPackageNames = intent.getStringExtra("package_name");

            // A missing or empty package_name opens nothing; the activity still finishes below.
            if (!StringUtils.isEmpty((CharSequence) strPackageNames)) {
                PluginAppController.openPluginByName(this, strPackageNames);
            }
        } else if ("oms.mmc.fortunetelling.NEWYEAR".equals(strAction)) {
            MobclickAgent.onEvent(UIControllerActivity.this, AnalyticsEventKeys.newyearSetAlarm, AnalyticsEventKeys.labelNewYear);
            Intent iIndex = new Intent(this, MainActivity.class);
            iIndex.putExtra("pager_index", MainActivity.PAGE_INDEX_NEW_YEAR);
            startActivity(iIndex);
        } else if ("oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_CHUYI".equals(strAction)) {
            // 点击祈福提醒
            MobclickAgent.onEvent(this, AnalyticsEventKeys.notificationKey,
                    AnalyticsEventKeys.labelQiFuTaiChuYi);

            // The four QiFuTai actions differ only in the analytics label; all of them open the
            // same screen through MainActivity.launchQifutai.
            MainActivity.launchQifutai(this);
        } else if ("oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_SHIWU".equals(strAction)) {
            MobclickAgent.onEvent(this, AnalyticsEventKeys.notificationKey,
                    AnalyticsEventKeys.labelQiFuTaiShiWu);
            MainActivity.launchQifutai(this);
        } else if ("oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_QINGXIAN".equals(strAction)) {
            MobclickAgent.onEvent(this, AnalyticsEventKeys.notificationKey,
                    AnalyticsEventKeys.labelQiFuTaiQingXian);
            MainActivity.launchQifutai(this);
        } else if ("oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_REMIND".equals(strAction)) {
            MobclickAgent.onEvent(this, AnalyticsEventKeys.notificationKey,
                    AnalyticsEventKeys.labelQiFuTaiRemind);
            MainActivity.launchQifutai(this);
        } else if ("oms.mmc.fortunetelling.ACTION_SHOW_BACKEND_REMIND".equals(strAction)) {
            MobclickAgent.onEvent(this, AnalyticsEventKeys.notificationKey,
                    AnalyticsEventKeys.labelBackendRemind);
            // Both extras go unchanged to MainActivity.startAction and are null if the sender
            // omitted them.
            String action = intent.getStringExtra("action");
            String actionContent = intent.getStringExtra("actioncontent");

            MainActivity.startAction(this, action, actionContent);
        } else if ("oms.mmc.fortunetelling.ACTION_SHOW_NEWUSER_REMIND".equals(strAction)) {
            // key_of_day defaults to 0 and is appended to the label, so a key of 3 logs the label
            // followed by "3".
            long key = intent.getLongExtra("key_of_day", 0);
            MobclickAgent.onEvent(this, AnalyticsEventKeys.notificationKey,
                    AnalyticsEventKeys.labelNewUserRemind + key);

            String action = intent.getStringExtra("action");
            String actionContent = intent.getStringExtra("actioncontent");

            MainActivity.startAction(this, action, actionContent);
        }
        // Every path that reaches here finishes the activity, so it never stays on the back stack.
        UIControllerActivity.this.finish();
    }

}
