package oms.mmc.fortunetelling.pray.qifutai;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.pray.qifutai.activity.GodListActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.MakeWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuProgressActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dialog.FullScreenDialog;
import oms.mmc.fortunetelling.pray.qifutai.dialog.PrayGodDialog;
import oms.mmc.fortunetelling.pray.qifutai.fragment.MainQifuFragment;
import oms.mmc.fortunetelling.pray.qifutai.resources.GodCheckCallback;
import oms.mmc.fortunetelling.pray.qifutai.resources.GongPingRequestTask;
import oms.mmc.fortunetelling.pray.qifutai.resources.LampDataCacheCallback;
import oms.mmc.fortunetelling.pray.qifutai.resources.SyncManager;
import oms.mmc.fortunetelling.pray.qifutai.resources.UserGodCallback;
import oms.mmc.fortunetelling.pray.qifutai.resources.UserGongPingCallback;
import oms.mmc.fortunetelling.pray.qifutai.resources.UserLampCallback;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampListRequest;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DeviceUtils;

/**
 * 祈福台主界面：每个已请的大仙一页（MainQifuFragment），最后一页是空位"请仙"。
 * 进入时检查并同步基础数据（大仙、供品、明灯）和用户数据（用户大仙、用户供品、用户明灯）。
 */
public class MainActivity extends FragmentHostActivity {

    /** 许愿 */
    public static final int REQUEST_MAKE_WISH = 100;
    /** 还愿 */
    public static final int REQUEST_HUAN_YUAN = 101;
    /** 重新许愿 */
    public static final int REQUEST_RE_WISH = 150;

    /** 基础数据至少隔这么久才向服务器检查一次 */
    static final long CHECK_BASE_DATA_INTERVAL = 6 * 60 * 60 * 1000L;

    public MainHandler handler = new MainHandler(this);
    public UserSession userService;
    public long userId;
    public int score;

    public TextView scoreView;
    public TextView addScoreText;
    public TextView addHeartText;
    public TextView addScoreView;
    public ImageView heartIcon;

    public Dialog dialog;
    public Dialog loginDialog;
    public Dialog stateDialog;

    public boolean pendingReload;
    public boolean needRefresh;
    public boolean godsReady;
    public boolean gongPingReady;
    public boolean lampReady;
    public boolean dataSynced;

    public List<UserGod> userGods = new ArrayList<UserGod>();
    public ViewPager viewPager;
    public int currentPosition;

    private AltarPagerAdapter pagerAdapter;
    private UserinfoChaneBroadcast userInfoReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_qifutai_main_layout);

        userService = ((BaseLingJiApplication) getApplication()).getUserService();
        if (userService.getUserInfo() != null) {
            userId = userService.getUserInfo().getId();
            score = userService.getUserInfo().getSocre();
        }
        userInfoReceiver = new UserinfoChaneBroadcast(this);
        userService.registerReceiver(userInfoReceiver);

        scoreView = (TextView) findViewById(R.id.qifu_main_score);
        addScoreText = (TextView) findViewById(R.id.qifu_main_add_score_text);
        addHeartText = (TextView) findViewById(R.id.qifu_main_add_heart_text);
        addScoreView = (TextView) findViewById(R.id.qifu_main_add_score);
        viewPager = (ViewPager) findViewById(R.id.qifu_main_viewpager);

        WishStore.initContext(this);
        userGods = WishStore.getAllUserGods(this);
        pagerAdapter = new AltarPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
        addScore(0);

        checkBaseData();
        showGuide();
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * 首页卡片在用户还没请仙时带 action "qingxian" 进来；新年活动带 qifutai_newyear_jump，
     * 都直接打开请仙列表（新年参数原样交给请仙列表选分类或大仙）。
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        boolean newYearJump = intent.getBooleanExtra("qifutai_newyear_jump", false);
        if (newYearJump || "qingxian".equals(intent.getAction())) {
            Intent godList = new Intent(this, GodListActivity.class);
            if (newYearJump) {
                godList.putExtra("qifu_newyear_type", intent.getIntExtra("qifu_newyear_type", -1));
                godList.putExtra("qifu_newyear_id", intent.getIntExtra("qifu_newyear_id", -1));
            }
            startActivity(godList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingReload) {
            pendingReload = false;
            if (userService.getUserInfo() != null) {
                userId = userService.getUserInfo().getId();
                score = userService.getUserInfo().getSocre();
            }
            addScore(0);
            requestUserData();
        }
        // 从请仙、许愿等页面回来时，本地的用户大仙可能已经变了
        if (WishStore.getAllUserGods(this).size() != userGods.size()) {
            reloadUserGods();
            refreshPages();
        }
        new Thread(new GongFengRefreshTask(this)).start();
    }

    @Override
    public void onDestroy() {
        if (userInfoReceiver != null) {
            userService.unregisterReceiver(userInfoReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_RE_WISH:
            case REQUEST_HUAN_YUAN:
            case REQUEST_MAKE_WISH:
                if (resultCode == 100 || resultCode == 110) {
                    reloadUserGods();
                    refreshPages();
                }
                break;
            default:
                break;
        }
    }

    /** 第一次进入祈福台时显示引导 */
    private void showGuide() {
        boolean show = (Boolean) GenericPrefs.getPreference(this, "SHOW_YINDAO_KEY", true);
        if (!show) {
            return;
        }
        FullScreenDialog guide = new FullScreenDialog(this);
        guide.setContentView(R.layout.qifu_yindao0);
        guide.findViewById(R.id.qifu_yindao0_root).setOnClickListener(new GuideShowListener(this, guide));
        guide.show();
    }

    /** 积分显示；position 为本次加的分 */
    public void addScore(int position) {
        score += position;
        if (scoreView != null) {
            scoreView.setText(String.valueOf(score));
        }
    }

    /** 飘出 "+n" 积分，动画结束时计入积分 */
    public void showScoreAnimation(int add) {
        addScoreText.setText("+" + add);
        addScoreText.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.qifu_score_anim);
        animation.setAnimationListener(new AnimationEndPositionListener(this, add));
        addScoreText.startAnimation(animation);
    }

    /** 飘出 "+n" 心意 */
    public void showHeartAnimation(int add) {
        addHeartText.setText("+" + add);
        addHeartText.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.qifu_score_anim2);
        animation.setAnimationListener(new HideOnAnimationEndListener(this));
        addHeartText.startAnimation(animation);
    }

    /** 大仙有变化（type 1 新请，2 送走），刷新页面并更新首页卡片用的记录 */
    public void handleGodChange(int godId, int type) {
        reloadUserGods();
        if (userGods.size() > 0) {
            UserGod last = userGods.get(userGods.size() - 1);
            GenericPrefs.putPreference(this, "qifutai_last_daxian_index" + userId, last.getGodid());
            GenericPrefs.putPreference(this, "qifutai_last_daxian_continue_day" + userId, last.getContinue_days());
            GenericPrefs.putPreference(this, "qifutai_last_daxian_total_day" + userId, last.getTotal_days());
        }
        refreshPages();
        if (type == 1 && userGods.size() > 0) {
            viewPager.setCurrentItem(userGods.size() - 1);
        }
    }

    public void notifyGodChanged(int godId, int type) {
        handleGodChange(godId, type);
    }

    /** 送走大仙后的刷新（删除请求已由页面发出） */
    public void deleteGod(int godId, int userGodId) {
        WishStore.initContext(this);
        WishStore.getSession().getUserGodDao().deleteByKey(Long.valueOf(userGodId));
        notifyGodChanged(godId, 2);
    }

    /** 本地用户大仙的心意数改变 */
    public void updateUserGod(long userGodId, int hearts, boolean animate) {
        UserGod userGod = WishStore.getUserGod(this, userGodId);
        if (userGod == null) {
            return;
        }
        int add = hearts - (userGod.getHearts() == null ? 0 : userGod.getHearts());
        userGod.setHearts(hearts);
        WishStore.saveUserGod(this, userGod);
        for (int i = 0; i < userGods.size(); i++) {
            if (userGods.get(i).getId() != null && userGods.get(i).getId() == userGodId) {
                userGods.set(i, userGod);
            }
        }
        if (animate && add > 0) {
            showHeartAnimation(add);
        }
    }

    /** 空位上的"请仙" */
    public void onGreatImmortalClick(View view) {
        startActivity(new Intent(this, GodListActivity.class));
    }

    /** 向大仙许愿 */
    public void startMakeWish(int godId, int userGodId) {
        Intent intent = new Intent(this, MakeWishActivity.class);
        intent.putExtra("godId", godId);
        intent.putExtra("usergodId", (long) userGodId);
        intent.putExtra("wishId", 0);
        intent.putExtra("wishType", 0);
        startActivityForResult(intent, REQUEST_MAKE_WISH);
    }

    /** 今天的大仙都拜过了：去看祈福进度 */
    public void onPrayProgressClick(Button button) {
        startActivity(new Intent(this, QifuProgressActivity.class));
    }

    /** 没有登录时，供奉/兑换前先提示登录 */
    public void showLoginDialog(PrayGodDialog prayGodDialog) {
        if (loginDialog == null) {
            loginDialog = new Dialog(this, R.style.qifu_xian_dialog);
            loginDialog.setContentView(R.layout.qifutai_score_login_dialog);
            loginDialog.setCanceledOnTouchOutside(false);
        }
        Button loginBtn = (Button) loginDialog.findViewById(R.id.lingji_dialog_login);
        ImageView cancelBtn = (ImageView) loginDialog.findViewById(R.id.lingji_dialog_cancel);
        loginBtn.setOnClickListener(new LoginClickListener(this, prayGodDialog));
        cancelBtn.setOnClickListener(new DismissClickListener(this));
        loginDialog.show();
    }

    // ---------------------------------------------------------------- 数据

    final void reloadUserGods() {
        userGods = WishStore.getAllUserGods(this);
    }

    final void refreshPages() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /** 基础数据：先用本地缓存，超过间隔再问服务器有没有新版本 */
    final void checkBaseData() {
        new SyncManager(new MessageWhat0Callback(this)).syncGodData();
        new SyncManager(new MessageWhat1Callback(this)).syncGongPingData();
        long last = (Long) GenericPrefs.getPreference(this, "QIFUTAI_LAST_CHECK_BASE_DATA", 0L);
        boolean empty = WishStore.getAllGods(this).isEmpty() || WishStore.getAllGongPings(this).isEmpty();
        if (empty || System.currentTimeMillis() - last > CHECK_BASE_DATA_INTERVAL) {
            requestGods();
            new Thread(new GongPingRequestTask(new SyncManager(new MessageWhat4Callback(this)))).start();
        } else {
            godsReady = true;
            gongPingReady = true;
            requestUserData();
        }
        requestLamps();
    }

    private void requestGods() {
        long version = (Long) GenericPrefs.getPreference(this, "QIFUTAI_GOD_DATA_VERSION", 0L);
        GodCheckCallback callback = new GodCheckCallback(new SyncManager(new MessageWhat3Callback(this)), version);
        HttpRequest.Builder builder = new HttpRequest.Builder(godListUrl());
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("ak", "YOUR_AK");
        builder.addParam("ar", "YOUR_AR");
        builder.addParam("as", "YOUR_AS");
        builder.addParam("version", String.valueOf(version));
        builder.addParam("flag", "v2");
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), callback);
    }

    private void requestLamps() {
        long version = (Long) GenericPrefs.getPreference(this, "QIFUTAI_LAMP_DATA_VERSION", 0L);
        LampDataCacheCallback callback = new LampDataCacheCallback(new SyncManager(new MessageWhat6Callback(this)), version);
        LampListRequest.requestLampList(this, VolleyHttpClient.getExecutor(this), callback);
    }

    /** 用户数据：用户的大仙和供品（需登录） */
    final void requestUserData() {
        if (userService.getUserInfo() == null) {
            return;
        }
        UserGodCallback godCallback = new UserGodCallback(new SyncManager(new MessageWhat2Callback(this)));
        HttpRequest.Builder builder = new HttpRequest.Builder(userGodListUrl());
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("ak", "YOUR_AK");
        builder.addParam("ar", "YOUR_AR");
        builder.addParam("as", "YOUR_AS");
        builder.addParam("userid", String.valueOf(userId));
        builder.addParam("devicesn", DeviceUtils.getDeviceId(this));
        builder.addParam("flag", "v2");
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), godCallback);

        UserGongPingCallback gongPingCallback = new UserGongPingCallback(new SyncManager(new MessageWhat5Callback(this)));
        HttpRequest.Builder gpBuilder = new HttpRequest.Builder(userGongPingListUrl());
        gpBuilder.method = 1;
        gpBuilder.contentType = ApiConfig.contentType;
        gpBuilder.addParam("ak", "YOUR_AK");
        gpBuilder.addParam("ar", "YOUR_AR");
        gpBuilder.addParam("as", "YOUR_AS");
        gpBuilder.addParam("userid", String.valueOf(userId));
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).execute(gpBuilder.build(), gongPingCallback);
    }

    /** 用户的明灯 */
    final void requestUserLamps() {
        UserLampCallback callback = new UserLampCallback(new SyncManager(new MessageWhat7Callback(this)));
        LampListRequest.requestUserLampList(this, VolleyHttpClient.getExecutor(this), callback, String.valueOf(userId));
        // 同一份灯单也交给明灯模块的订单表：续灯等按 list_id（它的订单号）在那里找灯
        LampListRequest.requestUserLampList(this, VolleyHttpClient.getExecutor(this), oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity.payCallback, String.valueOf(userId));
    }

    /** 今天的供奉记下连续祈福（PrizeRecordCallback 处理应答） */
    final void requestPrizeRecord(long gongFengId, int godId, long userGodId) {
        PrizeRecordCallback callback = new PrizeRecordCallback(this, gongFengId, userGodId);
        HttpRequest.Builder builder = new HttpRequest.Builder(prizeRecordUrl());
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("ak", "YOUR_AK");
        builder.addParam("ar", "YOUR_AR");
        builder.addParam("as", "YOUR_AS");
        builder.addParam("godid", String.valueOf(godId));
        builder.addParam("userid", String.valueOf(userId));
        builder.addParam("usergodid", String.valueOf(userGodId));
        builder.addParam("devicesn", DeviceUtils.getDeviceId(this));
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), callback);
    }

    public static String godListUrl() {
        return ApiConfig.baseUrl + "/api/pray/god/list";
    }

    public static String userGodListUrl() {
        return ApiConfig.baseUrl + "/api/pray/god/user";
    }

    public static String userGongPingListUrl() {
        return ApiConfig.baseUrl + "/api/pray/offering/user";
    }

    public static String prizeRecordUrl() {
        return ApiConfig.baseUrl + "/api/pray/prize/record";
    }

    /** 一个愿望的内容 */
    public static String wishDetailUrl() {
        return ApiConfig.baseUrl + "/api/pray/wish/detail";
    }

    /** 一个愿望的祈福记录（分页，row 为上一页最后一行） */
    public static String wishProgressUrl() {
        return ApiConfig.baseUrl + "/api/pray/wish/progress";
    }

    /** 已还愿的愿望内容 */
    public static String completedWishDetailUrl() {
        return ApiConfig.baseUrl + "/api/pray/wish/completed/detail";
    }

    /** 已还愿愿望的统计（天数、供品数） */
    public static String wishCountUrl() {
        return ApiConfig.baseUrl + "/api/pray/wish/count";
    }

    /** 每个用户大仙一页，最后多一页空位用来请仙 */
    final class AltarPagerAdapter extends FragmentStatePagerAdapter {

        AltarPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            MainQifuFragment fragment = new MainQifuFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return userGods.size() + 1;
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /** 用户资料（积分）变化 */
    public static class UserinfoChaneBroadcast extends BroadcastReceiver {
        final MainActivity activity;

        public UserinfoChaneBroadcast(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (this.activity.userService.getUserInfo() != null) {
                this.activity.score = this.activity.userService.getUserInfo().getSocre();
            }
            this.activity.addScore(0);
        }
    }
}
