/*
 * Runs the app's main screen: a swipeable pager of four or five fragment pages tied to a bottom
 * tab bar, with a top user bar above it. onCreate reads online parameters for a campaign time
 * window, an app-update notice, a launch-popup switch and a plugin-data check. The update and
 * plugin checks are throttled to once every two hours through timestamps kept in AppSettings. It
 * then builds the tabs and pager, starts push and reminder broadcasts, and starts user,
 * daily-article and prayer-table loads. Intents that arrive at launch or through onNewIntent are
 * routed by action to web pages, the prayer module, the charm launcher or a pager page. userInfo
 * is re-read on restart and on the BroadUserInfo broadcast, and it drives the sign-in, "is added"
 * and ten-year prize checks.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.core.log.Logger;
import com.velviria.core.share.ShareLaunchManager;
import com.velviria.push.core.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.NotifyPrefs;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.CommonTabLayout;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.baselibrary.widget.LingjiDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LingjiTopUserView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.PluginDataCallback;
import oms.mmc.fortunetelling.corelibrary.core.SchemeRouter;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.fragment.main.DrawMenuFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.main.LingHitFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.main.MingliCardFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.main.YiqiwenFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.main.YunchengFragment;
import oms.mmc.fortunetelling.corelibrary.notify.AcitvityRemindReceiver;
import oms.mmc.fortunetelling.corelibrary.notify.RemindReceiver;
import oms.mmc.fortunetelling.corelibrary.tab.BaseTab;
import oms.mmc.fortunetelling.corelibrary.tab.MainTab;
import oms.mmc.fortunetelling.corelibrary.tab.NewYearActivityTab;
import oms.mmc.fortunetelling.corelibrary.tab.NewYearTab;
import oms.mmc.fortunetelling.corelibrary.tab.TabItem;
import oms.mmc.fortunetelling.corelibrary.tab.YiQiWenTab;
import oms.mmc.fortunetelling.baselibrary.util.AppVersionUtils;
import oms.mmc.fortunetelling.corelibrary.util.DownloadHelper;
import oms.mmc.fortunetelling.corelibrary.webintent.WebIntentHandler;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.fu.module.push.PushSettings;
import oms.mmc.pay.service.SaveOrderService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面
 */
public class MainActivity extends FragmentHostActivity {

    /**
     * Used only to post and remove exitCancelTask for the double-press exit in onKeyDown; it is
     * created in onCreate on the main thread.
     */
    private Handler handler;
    /**
     * Registered in onCreate and unregistered in onDestroy; the null check there covers an
     * onCreate that stopped before registration.
     */
    private BroadUserInfo userInfoReceiver;

    public CommonTabLayout tabLayout;
    FirstInCallPagerChangeViewPager viewPager;
    BaseTab tabProvider;
    /**
     * Filled by setupTabs with one TabItem per title; the list is never cleared, so a second
     * setupTabs call would append duplicate tabs.
     */
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<CustomTabEntity>();


    LingjiTopUserView topUserView;
    private String[] titles;
    /**
     * Null when no user is logged in; each user-dependent check is skipped or returns early while
     * it is null.
     */
    UserInfo userInfo;
    private MainPagerAdapter pagerAdapter;
    LinearLayout mingliGuideLayout;
    LinearLayout yunchengGuideLayout;

    boolean showMingliGuide;
    boolean showYunchengGuide;


    private ApiRequests apiRequests = ApiRequestsHolder.getInstance();
    /**
     * These indices match the four-page layout built in setupTabs; in the five-page layout
     * LingHitFragment sits at 3 and DrawMenuFragment at 4.
     */
    public static int PAGE_YUNCHENG = 0;
    public static int PAGE_MINGLI = 1;
    public static int PAGE_LINGHIT = 2;
    public static int PAGE_DRAW_MENU = 3;
    /** 新年活动标签(五个标签时的中间一个) */
    public static int PAGE_INDEX_NEW_YEAR = 2;

    ShareLaunchManager shareLaunchManager = ShareLaunchManager.getInstance();

    /**
     * Seconds since the epoch, taken once when the activity object is built; onCreate compares it
     * with activityStart and activityEnd, which use the same unit.
     */
    private long nowSec = System.currentTimeMillis() / 1000;
    /**
     * Default campaign window in epoch seconds, overwritten by the starttime and endtime keys of
     * the activity_time online parameter when they are present.
     */
    private long activityStart = 1465142400;
    private long activityEnd = 1467302400;
    /**
     * Starts true and is cleared in onCreate when nowSec falls outside [activityStart,
     * activityEnd); checkTenYearPrize does nothing while it is false.
     */
    boolean activityRunning = true;

    private boolean pendingFlag = false;

    /**
     * 启动图开关(在线参数enable_qidongtu), 打开时切换页面也检查启动图弹窗
     */
    boolean checkOnPageSwitch = false;

    /**
     * 一起问开关
     */
    private boolean yiqiwenEnabled = false;
    /**
     * Set by the first back press on the exit path; a second press while it is still set leaves
     * the activity.
     */
    boolean exitPending = false;
    Toast exitToast = null;
    /**
     * Posted 3000 ms after the first back press; the second press removes it before exiting.
     */
    private Runnable exitCancelTask = new MainCancelTask(this);

    /**
     * Builds the tag format the support FragmentPagerAdapter gives its pages, e.g. viewId 42 and
     * index 3 give "android:switcher:42:3". setupTabs registers these tags, and onKeyDown and
     * onActivityResult look pages up by them.
     */
    private static String makeFragmentTag(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    /**
     * 跳转
     */
    public static void launchQifutai(Context context) {
        // handleIntent routes this action to the prayer module's own MainActivity, so the jump
        // passes through the main screen first.
        Intent intent = new Intent("oms.mmc.fortunetelling.QIFUTAI");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }



    /**
     * 一起问
     */
    public static void showYiqiwen(Context context, String url) {
        Intent intent = new Intent("oms.mmc.fortunetelling.SHOW_YIQIWEN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void showLingHit(Context context, String url, String title) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so this works from an Activity context; Android
        // throws when a plain non-activity Context starts an activity without that flag.
        Intent intent = new Intent("oms.mmc.fortunetelling.SHOW_LINGHIT");
        intent.setClass(context, MainActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void handleWebIntent(Intent intent) {
        WebIntentHandler webIntentHandler = new WebIntentHandler(this, intent);

        // Each missing piece (handler intent, data URI, query) only logs when logging is on and
        // stops there; only a non-empty query reaches handleBase64Url.
        if (webIntentHandler.intent == null) {
            if (Logger.enabled)
                Logger.log("LingjiWebIntent", "Web Intent is NULL");
        } else {
            //取得Uri
            Uri uri = webIntentHandler.intent.getData();
            if (uri == null) {
                if (Logger.enabled)
                    Logger.log("LingjiWebIntent", "Web Intent URI is NULL");
            } else {
                if (Logger.enabled)
                    Logger.log("LingjiWebIntent", "URI String is " + uri.toString());

                String query = uri.getQuery();
                if (StringUtils.isEmpty(query)) {
                    if (Logger.enabled)
                        Logger.log("LingjiWebIntent", "Query is NULL ");
                } else {
                    if (Logger.enabled)
                        Logger.log("LingjiWebIntent", "Query：" + query);

                    // The whole raw query string is handed over, not a single parameter from it.
                    webIntentHandler.handleBase64Url(query);
                }
            }
        }
    }

    /**
     * 去灵符页面
     */
    public static void launchQuhuifu(Context context) {
        // handleIntent answers this action by starting the charm launcher with fixed arguments.
        Intent intent = new Intent("quhuifu");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void showLingHitUrl(Context context, String url) {
        Intent intent = new Intent("oms.mmc.fortunetelling.SHOW_LINGHIT");
        intent.setClass(context, MainActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * handleIntent acts on only two codes: "102" opens the Yiqiwen web page with actionContent as
     * the URL, and "110" opens the component named by actionContent through SchemeRouter. Any
     * other code does nothing.
     */
    public static void startAction(Context context, String action, String actionContent) {
        Intent intent = new Intent("oms.mmc.fortunetelling.ACTION");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("action", action);
        intent.putExtra("actioncontent", actionContent);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 上个页面传过来的信息进行处理
     */
    private void handleIntent(final Intent intent) {
        String action = intent.getAction();
        // A non-zero pager_index wins over every action, and the intent then only switches the
        // page. Index 0 can't be requested this way because it is also the default.
        int index = intent.getIntExtra("pager_index", 0);
        if (index != 0) {
            viewPager.setCurrentItem(index);
        } else if ("oms.mmc.fortunetelling.ACTION".equals(action)) { // 处理某些推送
            String act = intent.getStringExtra("action");
            String link = intent.getStringExtra("actioncontent");
            SchemeRouter schemeRouter = new SchemeRouter();
            if ("102".equals(act)) {
                // Re-enters this activity with the SHOW_YIQIWEN action instead of opening the web
                // page directly.
                showYiqiwen(this, link);
            }
            if ("110".equals(act)) {
                schemeRouter.openComponent(this, link);
            }
        } else if ("oms.mmc.fortunetelling.QIFUTAI".equals(action)) {
            // Fully qualified because the prayer module has a class with the same simple name.
            Intent tmp = new Intent(this, oms.mmc.fortunetelling.pray.qifutai.MainActivity.class);
            tmp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A start failure is logged and swallowed so the main screen keeps running.
            try {
                startActivity(tmp);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        } else {
            if ("oms.mmc.fortunetelling.SHOW_LINGHIT".equals(action)) {
                String url = intent.getStringExtra("url");
                String title = intent.getStringExtra("title");
                Intent web = new Intent(this, WebActivity.class);
                web.putExtra("web_url", url);
                web.putExtra("web_title", title);
                try {
                    startActivity(web);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
            if ("oms.mmc.fortunetelling.SHOW_YIQIWEN".equals(action)) {
                String url = intent.getStringExtra("url");
                String title = intent.getStringExtra("title");
                Intent web = new Intent(this, WebActivity.class);
                web.putExtra("web_isyiqiwen", true);
                web.putExtra("web_url_yiqiwen", url);
                web.putExtra("web_title", title);
                // Request code 1 makes onActivityResult switch the pager to page 1 when the web
                // page returns.
                startActivityForResult(web, 1);
            }
            if ("quhuifu".equals(action)) {
                LingFuLauncher.startLingFuWithExtras(this, 15, 1, "launch_free_fu", 0L, null);
            }
        }
    }

    /**
     * 用已保存的账号密码登录
     */
    final void loginWithStoredUser() {
        // Logs in only when ScorePrefs reports today's sign-in as still due, so later calls on the
        // same day send nothing. The reply goes to ScoreCallback mode 1; checkIsAdd uses mode 2.
        if (ScorePrefs.needsSignToday(this)) {
            ApiRequests.requestLogin(
                    AppSettings.getInstance().channel,
                    LingJiUserManager.getInstance().getProperty("userid"),
                    LingJiUserManager.getInstance().getProperty("password"),
                    "3", new ScoreCallback(this, 1));
        }
    }


    private void setupTabs() {
        // Both icon arrays are indexed by title position, so each must hold at least as many
        // entries as getTitles returns, or the loop throws ArrayIndexOutOfBoundsException.
        int[] tabSelectedImage = tabProvider.getSelectedIcons();
        int[] tabNormalImage = tabProvider.getUnselectedIcons();

        tabLayout.setTextSelectColor(tabProvider.getSelectedTextColor());
        tabLayout.setTextUnselectColor(tabProvider.getUnselectedTextColor());
        titles = tabProvider.getTitles();
        tabLayout.setIconCenterUp(tabProvider.showsBadge());

        for (int i = 0; i < titles.length; i++) {
            tabItems.add(new TabItem(titles[i], tabSelectedImage[i], tabNormalImage[i]));
        }
        AppSettings appSettings = AppSettings.getInstance();
        long nowMillis = System.currentTimeMillis();

        tabLayout.setTabData(tabItems);

        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(), this);

        // The five-page layout puts YiqiwenFragment at index 2 and moves LingHit and DrawMenu to 3
        // and 4. onCreate picks the tab provider from the same three flags, so tab titles and
        // pages line up.
        if (yiqiwenEnabled || BaseTab.isNewYearActive || BaseTab.isMainTabUp) {
            pagerAdapter.addTab(makeFragmentTag(viewPager.getId(), 0), YunchengFragment.class);
            pagerAdapter.addTab(makeFragmentTag(viewPager.getId(), 1), MingliCardFragment.class);
            pagerAdapter.addTab(makeFragmentTag(viewPager.getId(), 2), YiqiwenFragment.class);
            pagerAdapter.addTab(makeFragmentTag(viewPager.getId(), 3), LingHitFragment.class);
            pagerAdapter.addTab(makeFragmentTag(viewPager.getId(), 4), DrawMenuFragment.class);

        } else {
            pagerAdapter.addTab(makeFragmentTag(viewPager.getId(), 0), YunchengFragment.class);
            pagerAdapter.addTab(makeFragmentTag(viewPager.getId(), 1), MingliCardFragment.class);
            pagerAdapter.addTab(makeFragmentTag(viewPager.getId(), 2), LingHitFragment.class);
            pagerAdapter.addTab(makeFragmentTag(viewPager.getId(), 3), DrawMenuFragment.class);

        }

        viewPager.setAdapter(pagerAdapter);
        // Keeps every page (4 or 5) alive off-screen, so fragments looked up by tag stay attached
        // while not visible.
        viewPager.setOffscreenPageLimit(pagerAdapter.tabs.size());
        viewPager.addOnPageChangeListener(pagerAdapter);

        // Opens on page 1, the MingliCard page, before any intent-driven jump.
        viewPager.setCurrentItem(1);

        tabLayout.setOnTabSelectListener(new MainTabListener(this));
        // 处理其他页面跳转

        handleIntent(getIntent());
        // Intent routing runs only after the adapter is attached, because handleIntent may call
        // setCurrentItem; both handlers see the launch intent.
        handleWebIntent(getIntent());

    }

    private void checkTenYearPrize() {
        if (!activityRunning || userInfo == null) {
            return;
        }
        // Both flags are stored per user id, so switching accounts checks the new account's own
        // state.
        boolean tenYearPay = (boolean) GenericPrefs.getPreference(this, "tenYear_add" + userInfo.getId(), false);
        boolean tenYearRequest = (boolean) GenericPrefs.getPreference(this, "tenYear_user" + userInfo.getId(), false);
        // Requests the user category only when this user has paid for the ten-year offer and no
        // request is recorded yet; TenYearCallback handles the reply.
        if (tenYearPay && !tenYearRequest) {
            ApiRequests.requestUserCategory(userInfo.getId() + "", new TenYearCallback(this));
        }
    }

    private void loadQifutaiData() {
        // Each call starts a fresh thread, so two calls run in parallel.
        new Thread(new QifutaiLoadTask(this)).start();
    }

    private void refreshQifutaiData() {
        new Thread(new QifutaiRefreshTask(this)).start();
    }

    // 十年活动提示框
    static void showTenYearDialog(MainActivity activity) {
        // The dialog can't be closed by tapping outside. Only the go and cancel views act on it,
        // and their listeners receive both the activity and the dialog.
        LingjiDialog dialog = new LingjiDialog(activity, R.style.LingJiBasedialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.lingji_tenyear_dialog);
        TextView goView = (TextView) dialog.findViewById(R.id.lingji_tenyear_go);
        TextView cancelView = (TextView) dialog.findViewById(R.id.lingji_tenyear_cancel);
        goView.setOnClickListener(new TenYearGoListener(activity, dialog));
        cancelView.setOnClickListener(new TenYearCancelListener(activity, dialog));
        dialog.show();
    }

    public final void checkIsAdd() {
        // A stored score of 1 means no request is sent; an absent user id also stops it.
        if (ScorePrefs.getUserAsoScore(this) == 1) {
            return;
        }
        String username = LingJiUserManager.getInstance().getProperty("userid");
        if (username == null) {
            return;
        }
        ScoreCallback sc = new ScoreCallback(this, 2);
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.checkIsAddUrl);
        // Uses the same method code, content type and client as the daily-article request in
        // onCreate; the reply goes to ScoreCallback mode 2.
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("username", username);
        builder.addParam("appkey", ApiRequests.getAppKey());
        HttpRequest req = builder.build();
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).request(req, sc);
    }

    /**
     * 用户变了: 重新检查十年活动奖励
     */
    final void updateUserViews() {
        checkTenYearPrize();
    }

    /**
     * 用户变了: 签到积分和"是否已添加"
     */
    final void refreshUserData() {
        // onRestart runs this same pair, while onCreate calls them in the opposite order.
        loginWithStoredUser();
        checkIsAdd();
    }

    public final void toggleFullScreen() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Reads the state from the window flag itself rather than a field, so the toggle follows
        // whatever the window currently shows.
        boolean full = (lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (full) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            topUserView.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            // Swiping comes back only on leaving full screen, so pages can't change while the bars
            // are hidden.
            viewPager.setScrollable(true);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            topUserView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setScrollable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the SHOW_YIQIWEN web page started in handleIntent.
        if (requestCode == 1) {
            // 跳到命理页
            viewPager.setCurrentItem(1);
        } else if (requestCode == 2000) {
            // 一起问标签页的支付结果交回页面, 同 WebActivity
            for (android.support.v4.app.Fragment f : getSupportFragmentManager().getFragments()) {
                // Every attached Yiqiwen fragment receives 1 for RESULT_OK and 0 for any other
                // result, including a cancel.
                if (f instanceof YiqiwenFragment) {
                    ((YiqiwenFragment) f).updateProgress(resultCode == RESULT_OK ? 1 : 0);
                }
            }
        } else if (requestCode == 606) {
            // 网页标签页为十年大奖打开的登录, 结果交给当前页面
            android.support.v4.app.Fragment page = getSupportFragmentManager().findFragmentByTag(pagerAdapter.getTabTag(viewPager.getCurrentItem()));
            // The current page is found by the adapter's tag; a page not yet created gets nothing.
            if (page != null) {
                page.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 主界面有自己的顶部栏, 不要窗口标题
     */
    private void beforeCreate() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because requestWindowFeature throws
        // once content has been added.
        beforeCreate();

        super.onCreate(savedInstanceState);

        hideTopBar();
        setAdVisible(false);
        setContentView(R.layout.lingji_activity_main);

        // If the view is absent, findViewById returns null and the resulting exception is logged
        // instead of crashing.
        try {
            findViewById(oms.mmc.lingji.plug.R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        String activityTimeJson = OnlineConfigAgent.getInstance().getConfigParams(this, "activity_time");
        JSONObject object;
        try {
            // An empty or malformed parameter keeps the defaults, and optLong also keeps each
            // default when its key is absent.
            if (!StringUtils.isEmpty(activityTimeJson)) {
                object = new JSONObject(activityTimeJson);
                activityStart = object.optLong("starttime", activityStart);
                activityEnd = object.optLong("endtime", activityEnd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The window is half-open: nowSec equal to activityEnd already counts as ended.
        if (nowSec < activityStart || nowSec >= activityEnd) {
            activityRunning = false;
        }
        // 更新相关信息
        String updateJson = OnlineConfigAgent.getInstance().getConfigParams(this, "mmc_update_version");
        AppSettings settings = AppSettings.getInstance();
        long nowMillis = System.currentTimeMillis();
        // A missing timestamp reads as -1, giving a huge delta, so the first run always checks.
        // Example: a last check at 1,000,000 ms and now 8,300,000 ms give 7,300,000, above the
        // 7,200,000 ms (two hours) threshold.
        long delta = nowMillis - settings.prefs.getLong("last_check_app_update_time", -1L);
        if (delta > 2 * 60 * 60 * 1000) {
            if (!StringUtils.isEmpty(updateJson)) {
                try {
                    JSONObject obj = new JSONObject(updateJson);
                    String url;
                    String content;
                    // optInt yields 0 for a missing version, so a parameter without one triggers
                    // nothing for any non-negative installed version code.
                    int version = obj.optInt("version");
                    int isforce = obj.optInt("force");
                    url = obj.optString("url");
                    content = obj.optString("content");

                    int currentVersion = AppVersionUtils.getVersionCode(this);
                    StringBuilder tmp = new StringBuilder().append("自动升级")
                            .append(version).append(":").append(url).append(" : ")
                            .append(content).append(":isforce").append(isforce).append(":").append(currentVersion);

                    if (currentVersion < version) {
                        // force 1 starts the download at once without asking; any other value
                        // opens AppUpdateNotifyActivity with the URL, text and version.
                        if (isforce == 1) {
                            DownloadHelper.getInstance(this).
                                    download(url, "lingjimiaosuan", getString(R.string.lingji_app_name));
                        } else {
                            Intent app = new Intent(this, AppUpdateNotifyActivity.class);
                            app.putExtra("url", url);
                            app.putExtra("content", content);
                            app.putExtra("version", version);
                            startActivity(app);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The timestamp is stored after every due check, even when the parameter was empty or
            // failed to parse, so the next attempt waits another two hours.
            settings.setLastCheckAppUpdateTime(nowMillis);
        } else if (delta < -2 * 60 * 60 * 1000) {
            // A stored time more than two hours in the future, e.g. after the clock was set back,
            // would otherwise block checks, so it is reset to now.
            settings.setLastCheckAppUpdateTime(nowMillis);
        }

        // 初始化标签
        tabProvider = new MainTab();
        // Precedence is the new-year campaign, then Yiqiwen, then the raised-main-tab style, else
        // MainTab.
        if (BaseTab.isNewYearActive) {
            tabProvider = new NewYearActivityTab();
        } else if (yiqiwenEnabled) {
            tabProvider = new YiQiWenTab();
        } else {
            if (BaseTab.isMainTabUp) {
                tabProvider = new NewYearTab();
            }

        }
        if (nowSec < activityStart || nowSec >= activityEnd) {
            activityRunning = false;
        }
        String enable = OnlineConfigAgent.getInstance().getConfigParams(this, "enable_qidongtu");
        // Only the exact string "true" turns the launch popups on.
        checkOnPageSwitch = !TextUtils.isEmpty(enable) && "true".equals(enable);
        if (checkOnPageSwitch) {
            // Each slot's data is refreshed before its popup is shown; slots 1 and 2 differ only
            // in the slot number and the boolean passed to showLaunchPopup.
            shareLaunchManager.loadLaunchDataIfStale(this, 1);
            shareLaunchManager.showLaunchPopup(this, 1, false, new SchemeRouter());
            shareLaunchManager.loadLaunchDataIfStale(this, 2);
            shareLaunchManager.showLaunchPopup(this, 2, true, new SchemeRouter());
        }
        // 启动push
        PushManager.getInstance();
        PushManager.enablePush(getApplicationContext());
        PushAgent.getInstance(this).getRegistrationId();

        handler = new Handler();
        userInfoReceiver = new BroadUserInfo(this);
        // Pairs with unregisterReceiver in onDestroy; the receiver holds this activity until then.
        LingJiUserManager.registerReceiver(this, userInfoReceiver);

        topUserView = (LingjiTopUserView) findViewById(R.id.top_user_info);
        viewPager = (FirstInCallPagerChangeViewPager) findViewById(R.id.view_pager_lingji_mian);
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_lingji_main);
        mingliGuideLayout = (LinearLayout) findViewById(R.id.lingji_mingli_qifu_yindao);
        yunchengGuideLayout = (LinearLayout) findViewById(R.id.lingji_yuncheng_qifu_yindao);
        topUserView.setShareVisibility(View.GONE);
        topUserView.setShareClick(new MainShareClickListener(this));
        // Both guide flags default to true, so a fresh install shows both guides.
        showMingliGuide = (Boolean) GenericPrefs.getPreference(this, "lingji_mingli_yindao", true);
        showYunchengGuide = (Boolean) GenericPrefs.getPreference(this, "lingji_yuncheng_yindao", true);
        userInfo = LingJiUserManager.getInstance().getUserInfo();

        MobclickAgent.onEvent(this, AnalyticsEventKeys.coverAnalyse, AnalyticsEventKeys.labelB);
        // setupTabs needs viewPager and tabLayout found above and tabProvider chosen earlier in
        // onCreate.
        setupTabs();

        // This reminder goes out only when notifications are enabled in NotifyPrefs; the campaign
        // reminder below is always sent.
        if (NotifyPrefs.isNotifyEnabled(this)) {
            RemindReceiver.sendRemindBroadcast(this);
        }

        sendBroadcast(new Intent(this, AcitvityRemindReceiver.class));
        PushSettings pushSettings = PushSettings.getInstance(getApplicationContext());
        Intent intent = new Intent();
        intent.setAction("oms.mmc.ACTION_NOTICE_WAKE");
        pushSettings.context.sendBroadcast(intent);


        // 插件数据检查
        AppSettings running = AppSettings.getInstance();
        long checkMillis = System.currentTimeMillis();
        // Same two-hour throttle and clock-reset rule as the update check, on its own timestamp.
        long delay = checkMillis - running.prefs.getLong("last_check_plugin_data_time", -1L);
        if (delay > 2 * 60 * 60 * 1000) {
            Context context = getApplicationContext();
            Logger.log("Lingji", "主界面检查插件数据");

            AppSettings appSettings = AppSettings.getInstance();
            int pluginVersion = appSettings.getLastPluginDataVersion();

            ApiRequestsHolder.getInstance();
            ApiRequests.requestChannelVersion(
                    pluginVersion, new PluginDataCallback(context, pluginVersion, appSettings));
            // The timestamp is stored right after the request is sent, not when the request
            // succeeds.
            running.setLastCheckPluginDataTime(checkMillis);
        } else if (delay < -2 * 60 * 60 * 1000) {
            running.setLastCheckPluginDataTime(checkMillis);
        }
        SaveOrderService.start(this);

        // Both calls need a logged-in user; checkTenYearPrize guards itself.
        if (userInfo != null) {
            checkIsAdd();
            loginWithStoredUser();
        }
        checkTenYearPrize();

        // 处理新用户入门首日时间数据
        long day1 = (long) GenericPrefs.getPreference(this, "LINGJI_KEY_NEW_USER_DAY1_DATE", 0L);
        // 0 means nothing was stored yet, so the first launch records the current time.
        if (0 == day1) {
            GenericPrefs.putPreference(this, "LINGJI_KEY_NEW_USER_DAY1_DATE", System.currentTimeMillis());
        } else {
            // 跨天
            int day = Integer.valueOf(DateUtils.daysBetween(DateUtils.getToday(), DateUtils.formatDateOnly(new Date(day1))));
            // A gap of 1 sets the day-2 flag and a gap of 2 sets the day-3 flag. Other gaps change
            // nothing, and flags once set are not cleared here.
            if (1 == day) {
                GenericPrefs.putPreference(this, "LINGJI_KEY_NEW_USER_DAY2", true);
            } else if (2 == day) {
                GenericPrefs.putPreference(this, "LINGJI_KEY_NEW_USER_DAY3", true);
            }
        }
        // 获取每日必看的数据
        String res = (String) GenericPrefs.getPreference(this, "LINGJI_KEY_DAILY",
                "{\"status\":1,\"content\":{\"data\":[{\"id\":\"7\",\"title\":\"\\u70b9\\u51fb\\u8ba2\\u9605\\u793a\\u4f8b\\u54c1\\u724cQQ\\u516c\\u4f17\\u53f7\",\"icon\":\"http:\\/\\/assets.example\\/suanming\\/baoku\\/Notice\\/7e2411c14044901df5433883f1d0b0ad.jpg\",\"url\":\"http:\\/\\/qm.qq.com\\/cgi-bin\\/qm\\/qr?k=PLACEHOLDER_QQ_KEY\",\"order\":\"4\",\"create_time\":\"1438056566\"},{\"id\":\"3\",\"title\":\"\\u3010\\u59fb\\u7f18\\u3011\\u5973\\u4eba\\u65fa\\u592b\\u7684\\u79d8\\u5bc6\",\"icon\":\"http:\\/\\/assets.example\\/suanming\\/baoku\\/Notice\\/19b7c2665cbd626870f61578357310ec.jpg\",\"url\":\"http:\\/\\/shop.example\\/special\\/zhuanti\\/1822.html?channel=ios_lingjimiaosuan_meiri_wangfu\",\"order\":\"3\",\"create_time\":\"1438056566\"},{\"id\":\"5\",\"title\":\"\\u3010\\u70b9\\u51fb\\u67e5\\u770b\\u3011\\u4f60\\u6240\\u4e0d\\u77e5\\u7684\\u62db\\u8d22\\u5bb6\\u5c45\\u98ce\\u6c34\",\"icon\":\"http:\\/\\/assets.example\\/suanming\\/baoku\\/Notice\\/1127fe948ca27f02989e1ddd7255ec2d.jpg\",\"url\":\"http:\\/\\/shop.example\\/special\\/zhuanti\\/1812.html?channel=ios_lingjimiaosuan_meiri_zhenzhai\",\"order\":\"2\",\"create_time\":\"1438056566\"},{\"id\":\"1\",\"title\":\"\\u4e2d\\u79cb\\u4f73\\u793c\\u2014\\u91d1\\u94b1\\u6263\\uff0c\\u62db\\u8d22\\u8fd0\\u4fdd\\u5e73\\u5b89\",\"icon\":\"http:\\/\\/assets.example\\/suanming\\/baoku\\/Notice\\/d386cfacb832d0188c79996d85988582.jpg\",\"url\":\"http:\\/\\/shop.example\\/special\\/zhuanti\\/1959.html?channel=ios_lingjimiaosuan_meiri_pingan\",\"order\":\"1\",\"create_time\":\"1438056566\"}],\"version\":\"1443259251\"}}");
        try {
            int version = 0;
            // Sends the stored JSON's content.version to the server, or 0 when the string is
            // empty. Any exception, including a stored value with no content object, skips the
            // request silently.
            if (!res.isEmpty()){
                JSONObject json = new JSONObject(res);
                version = json.optJSONObject("content").optInt("version",0);
            }
            DailyKeyCallback cb = new DailyKeyCallback(this);
            HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.appIndexArticleUrl);
            builder.method = 1;
            builder.contentType = ApiConfig.contentType;
            builder.addParam("appid", "2000");
            builder.addParam("version",version +"");
            HttpRequest req = builder.build();
            VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).request(req, cb);
        } catch (Exception e) {
            //do nothing
        }

        List<God> gods = WishStore.getAllGods(this);
        List<GongPing> gongPings = WishStore.getAllGongPings(this);
        boolean drawFanti = (boolean) GenericPrefs.getPreference(this,"QIFUTAI_IS_FANTI",false);
        boolean overSea = AppSettings.getInstance().isOverseas();

        // A missing table has its version pref reset to 0 before loading. When both tables are
        // present, they reload only when QIFUTAI_IS_FANTI is false and the build is overseas.
        if (gods.size() == 0 || gongPings.size() == 0){
            if (gods.size() == 0){
                GenericPrefs.putPreference(this,"QIFUTAI_GOD_DATA_VERSION",0L);
                loadQifutaiData();
            }
            if (gongPings.size() == 0){
                GenericPrefs.putPreference(this,"QIFUTAI_GONGPING_DATA_VERSION",0L);
                refreshQifutaiData();
            }
        }else {
            if (!drawFanti && overSea){
                loadQifutaiData();
                refreshQifutaiData();
            }
        }

        Intent intent1 = new Intent();
        intent1.setAction("oms.mmc.fortunetelling.startGetData");
        sendBroadcast(intent1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userInfoReceiver != null) {
            LingJiUserManager.unregisterReceiver(this, userInfoReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before onCreate sets up the pager, keys go straight to the default handling.
        if (viewPager == null) {
            return super.onKeyDown(keyCode, event);
        }
        final int position = viewPager.getCurrentItem();
        final String key = pagerAdapter.getTabTag(position);
        // Falls back to the adapter's getItem when no fragment with that tag is attached; either
        // way the page must be a BaseLingjiFragment.
        BaseLingjiFragment fragment = (BaseLingjiFragment) pagerAdapter.fragmentManager.findFragmentByTag(key);
        if (fragment == null) fragment = (BaseLingjiFragment) pagerAdapter.getItem(position);

        // The current page gets first chance at every key, including back.
        if (fragment.handleKeyDown(keyCode, event)) {
            return true;
        }
        int current = viewPager.getCurrentItem();
        // With the new-year or Yiqiwen layout, back from page 3 jumps to page 1 instead of page 2.
        if (keyCode == KeyEvent.KEYCODE_BACK && current == 3 && (BaseTab.isNewYearActive || yiqiwenEnabled)) {
            viewPager.setCurrentItem(1, true);
            return true;
        }

        // Otherwise back walks one page left, e.g. 2 to 1 to 0, and only page 0 reaches the exit
        // logic.
        if (keyCode == KeyEvent.KEYCODE_BACK && current != 0) {
            viewPager.setCurrentItem(--current, true);
            return true;
        }

        // 海外模式下，退出无需提示
        boolean isGmPackage = AppSettings.getInstance().isGmPackage();
        // GM packages exit on the first back press.
        if (isGmPackage) {
            return super.onKeyDown(keyCode, event);
        }
        // 其他模式，退出需要连续点击
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press while exitPending is set removes the pending task, hides the
            // toast and lets the default handling finish the activity.
            if (this.exitPending) {
                handler.removeCallbacks(exitCancelTask);
                if (exitToast != null) exitToast.cancel();
                return super.onKeyDown(keyCode, event);
            }
            exitPending = true;
            if (exitToast == null) {
                // The toast is built once and reused on later presses.
                exitToast = Toast.makeText(this, R.string.lingji_back_exit_tips, Toast.LENGTH_SHORT);
            }
            exitToast.show();
            // The second press has to come within 3000 ms, before exitCancelTask runs.
            handler.postDelayed(exitCancelTask, 3000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the same routing as at launch, but getIntent still returns the launch intent
        // because setIntent is not called.
        handleIntent(intent);
        handleWebIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 检查用户信息
        userInfo = LingJiUserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            loginWithStoredUser();
            checkIsAdd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the prize request repeats until the tenYear_user flag for this
        // user is stored as true.
        checkTenYearPrize();
    }

    /**
     * Registered through LingJiUserManager in onCreate. On each broadcast it runs the ten-year
     * check first, then the sign-in and add checks.
     */
    public static class BroadUserInfo extends BroadcastReceiver {

        final MainActivity activity;

        public BroadUserInfo(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("====onReceive in user info center===");
            // The user is re-read on every broadcast. Views update only when a user is present, and a
            // null user leaves them as they were.
            activity.userInfo = LingJiUserManager.getInstance().getUserInfo();
            if(activity.userInfo != null) {
                activity.updateUserViews();
                activity.refreshUserData();
            }
        }
    }
}
