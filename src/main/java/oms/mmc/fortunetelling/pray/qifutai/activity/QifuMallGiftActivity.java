/*
 * Sells four offering bundles for points. Each button sets a count and a point cost, and a
 * purchase request goes out only when the device is online, a user is signed in and their score
 * covers the cost. onCreate posts QifuMallGiftRefreshTask 100 ms later. loadUserData must run
 * before any click or onResume, because both read userService, which only it assigns. canRequest
 * blocks a second purchase until afterGiftRequest clears the block. Too few points opens a score
 * tips dialog, no user opens a login dialog, and prepareLogin makes onResume close the screen if a
 * different user signs in.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.NetworkUtil;
import oms.mmc.widget.MMCAlertDialog;

/**
 * 供品-礼包
 */
public class QifuMallGiftActivity extends FragmentHostActivity implements View.OnClickListener {

    /**
     * Cleared when a purchase request is sent; while it is false, taps on the gift buttons do
     * nothing.
     */
    boolean canRequest = true;
    Button gift1Button, gift2Button, gift3Button, gift4Button;
    MMCAlertDialog loginDialog;
    MMCAlertDialog unusedDialog;
    LoadingDialog requestDialog;
    UserSession userService;
    ScrollView scrollView;
    private Handler handler = new Handler();
    /**
     * Stays 0 when no user info was found, which onClick treats as signed out.
     */
    long userId;
    boolean needsReload;
    /**
     * Bundle size of the last tapped button, sent as nums.
     */
    int offerCount;
    int offerId;
    MMCAlertDialog successDialog;
    final ScoreNotifier scoreNotifier = new ScoreNotifier();
    private int scoreCost;
    Dialog scoreDialog;

    /** 请求结束（成功、失败或关掉结果框）后才允许下一次购买 */
    static void afterGiftRequest(QifuMallGiftActivity activity) {
        activity.canRequest = true;
    }

    /**
     * Static forwarders to loadUserData and initViews that take the activity as an explicit
     * argument.
     */
    static void loadGiftData(QifuMallGiftActivity activity) {
        activity.loadUserData();
    }

    static void updateGiftViews(QifuMallGiftActivity activity) {
        activity.initViews();
    }

    /** 去登录，回来时重新读用户 */
    static void prepareLogin(QifuMallGiftActivity activity) {
        activity.needsReload = true;
    }

    /** 积分变化时通知登记的监听者 */
    static final class ScoreNotifier {
        /**
         * Only one listener is held; setting a new one replaces the old one.
         */
        private Runnable listener;

        Runnable getListener() {
            return listener;
        }

        void setListener(Runnable listener) {
            this.listener = listener;
        }

        void notifyListener() {
            // Runs the listener on the calling thread; a listener must be set before this is
            // called.
            listener.run();
        }
    }

    /**
     * Looks up the scroll view and the four gift buttons and routes their clicks to onClick; the
     * button fields stay null until this runs.
     */
    void initViews() {
        scrollView = (ScrollView) findViewById(R.id.scroll);
        gift1Button = (Button) findViewById(R.id.lingji_qifutai_newyear_1);
        gift2Button = (Button) findViewById(R.id.lingji_qifutai_newyear_2);
        gift3Button = (Button) findViewById(R.id.lingji_qifutai_newyear_3);
        gift4Button = (Button) findViewById(R.id.lingji_qifutai_newyear_4);
        gift1Button.setOnClickListener(this);
        gift2Button.setOnClickListener(this);
        gift3Button.setOnClickListener(this);
        gift4Button.setOnClickListener(this);
    }

    void loadUserData() {
        // userService is first assigned here; onClick and onResume both read it.
        userService = ((BaseLingJiApplication) getApplication()).getUserService();
        if (userService.getUserInfo() != null) {
            userId = userService.getUserInfo().getId();
        }
        // If a gong ping list of type 8 exists, offerId is 155, which matches the offerid sent
        // with a purchase; otherwise it is 0.
        List<GongPing> list = WishStore.getGongPingsByType(this, 8);
        int points;
        if (list.size() > 0) {
            GongPing ping = list.get(0);
            new StringBuilder().append(ping.getName()).append(ping.getType());
            points = 155;
        } else {
            points = 0;
        }
        offerId = points;
    }

    public final void showScoreDialog() {
        // The dialog object is reused, but its content and listeners are set again on every call.
        if (scoreDialog == null) {
            scoreDialog = new Dialog(this, R.style.qifu_xian_dialog);
        }
        scoreDialog.setContentView(R.layout.qifu_get_score_tips_dialog);
        Button cancel = (Button) scoreDialog.findViewById(R.id.qifutai_score_cancelBtn);
        Button confirm = (Button) scoreDialog.findViewById(R.id.qifutai_score_confirmBtn);
        cancel.setOnClickListener(new QifuMallGiftCancelListener(this));
        confirm.setOnClickListener(new QifuMallGiftScoreListener(this));
        scoreDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.lingji_right_in, R.anim.lingji_left_out);
    }

    @Override
    public void onClick(View view) {
        if (view == gift1Button) {
            MobclickAgent.onEvent(this, AnalyticsEventKeys.qifutaiGift, AnalyticsEventKeys.giftLabel1);
            // Bundles and costs are 1 for 888 points, 7 for 5000, 18 for 12888 and 50 for 28888. A
            // click on any other view keeps the previous values.
            offerCount = 1;
            scoreCost = 888;
        } else if (view == gift2Button) {
            MobclickAgent.onEvent(this, AnalyticsEventKeys.qifutaiGift, AnalyticsEventKeys.giftLabel2);
            offerCount = 7;
            scoreCost = 5000;
        } else if (view == gift3Button) {
            MobclickAgent.onEvent(this, AnalyticsEventKeys.qifutaiGift, AnalyticsEventKeys.giftLabel3);
            offerCount = 18;
            scoreCost = 12888;
        } else if (view == gift4Button) {
            MobclickAgent.onEvent(this, AnalyticsEventKeys.qifutaiGift, AnalyticsEventKeys.giftLabel4);
            offerCount = 50;
            scoreCost = 28888;
        }

        int num = offerCount;
        // While a request is in flight, canRequest is false and the tap is ignored without any
        // message.
        if (canRequest) {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
                return;
            }
            // Both user info and a nonzero id from loadUserData are required; otherwise the login
            // dialog branch below runs.
            if (userService.getUserInfo() != null && userId != 0) {
                final long s = userService.getUserInfo().getSocre();
                // Example: with 6000 points, the 7-bundle costing 5000 is requested, while the
                // 18-bundle costing 12888 opens the score tips dialog instead.
                if (s < scoreCost) {
                    showScoreDialog();
                } else {
                    // The loading dialog is shown before the request is sent and is not dismissed
                    // in this method.
                    requestDialog.dialog.show();
                    ApiRequestsHolder.getInstance();
                    String userIdText = String.valueOf(userId);
                    QifuMallGiftRequestCallback callback = new QifuMallGiftRequestCallback(this);
                    HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.buyGongPingUrl);
                    builder.method = 1;
                    builder.config = ApiConfig.requestConfig;
                    builder.addParam("ak", "YOUR_APP_KEY");
                    builder.addParam("ar", "mmclick");
                    builder.addParam("as", "YOUR_APP_SECRET");
                    builder.addParam("godid", "0");
                    builder.addParam("usergodid", "0");
                    builder.addParam("userid", userIdText);
                    // nums carries the bundle size, offerid is the fixed 155, and godid and
                    // usergodid are both 0.
                    builder.addParam("nums", Integer.valueOf(num));
                    builder.addParam("offerid", "155");
                    builder.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
                    builder.addParam("app_type", "1");
                    VolleyHttpClient client = VolleyHttpClient.getInstance(BaseLingJiApplication.getContext());
                    if (DebugConfig.DEBUG) {
                        new StringBuilder("RequestBuyGongPing--godid==").append("0").append(", userid==").append(userIdText)
                                .append(",offerid==").append("155");
                    }
                    client.execute(builder.build(), callback);
                    // The flag is cleared only after execute is called, which blocks further
                    // purchases until afterGiftRequest sets it back.
                    canRequest = false;
                }
            } else {
                MobclickAgent.onEvent(this, AnalyticsEventKeys.scoreLoginEvent, AnalyticsEventKeys.scoreLoginLabel);

                // The login dialog is created once; its layout, text and listeners are set again
                // on every show.
                if (loginDialog == null) {
                    loginDialog = new MMCAlertDialog(this);
                }
                loginDialog.setContentView(R.layout.qifutai_score_login_dialog);
                loginDialog.setCanceledOnTouchOutside(false);

                Button loginBtn = (Button) loginDialog.findViewById(R.id.lingji_dialog_login);
                ImageView cancelBtn = (ImageView) loginDialog.findViewById(R.id.lingji_dialog_cancel);

                TextView loginTitle = (TextView) loginDialog.findViewById(R.id.lingji_score_login_text);
                loginTitle.setText(getString(R.string.qifu_gongfeng_dialog_text11));

                loginBtn.setOnClickListener(new QifuMallGiftLoginListener(this));
                cancelBtn.setOnClickListener(new QifuMallGiftDismissListener(this));

                loginDialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qifu_mall_gift_fragment);

        requestDialog = new LoadingDialog(this);
        // Further setup is left to QifuMallGiftRefreshTask, posted on this activity's handler 100
        // ms after creation.
        handler.postDelayed(new QifuMallGiftRefreshTask(this), 100L);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            needsReload = false;
            // The screen closes only when the signed-in user's id differs from the one loaded
            // earlier; signing out or keeping the same user leaves it open.
            if (userService.getUserInfo() != null) {
                if (userId != userService.getUserInfo().getId()) {
                    finish();
                }
            }
        }
    }
}
