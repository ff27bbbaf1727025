/*
 * Drives the user side menu: it shows the avatar, name, score and message red point, and routes
 * each menu row to its screen. Rows that need an account check currentUser and, when logged out,
 * open a shared login dialog whose text depends on the row. A broadcast receiver registered in
 * initView only sets loginPending, and onResume then reloads the user and redraws the header, so
 * changes made on other screens show up when the menu is seen again. refreshUserInfo touches views
 * found in initView and sets prefs, which onClick later dereferences for the prize and message
 * rows.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.roundview.RoundTextView;
import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.example.feedbacklib.core.FeedbackAgent;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseStaticFragment;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.RoundImageView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.fortunetelling.corelibrary.activity.ScoreEventActivity;
import oms.mmc.fortunetelling.corelibrary.activity.SettingActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserMessageActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserOrderAcitvity;
import oms.mmc.fortunetelling.corelibrary.activity.UserQianWenRecordAvtivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserScoreActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.webintent.WebIntentHandler;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.fortunetelling.login.activity.UserInfoActivity;
import oms.mmc.widget.MMCAlertDialog;

/**
 * DrawMenuFragment Class
 */
public class DrawMenuFragment extends BaseStaticFragment implements View.OnClickListener {

    /**
     * onClick matches most of these rows by object identity, so each must be the exact view found
     * in initView.
     */
    private View orderView, prizeView, scoreEventView, scoreIntroView, settingView, userMenuLayout, qianwenView, messageView, kefuView;
    private View feedbackView;
    private TextView userNameView, userScoreView;
    private RoundImageView avatarView;

    /**
     * Null means logged out; the order, settings, customer service and feedback rows work without
     * it, and the header row opens login instead.
     */
    private UserInfo currentUser;
    private ApiRequests dataManager = ApiRequestsHolder.getInstance();
    /**
     * Created on the first showLoginTip call and reused after that.
     */
    MMCAlertDialog loginDialog;
    /**
     * Assigned only in refreshUserInfo; the prize and message branches of onClick use it without a
     * null check.
     */
    AppSettings prefs;
    private RoundTextView prizeRedPoint, messageRedPoint;


    /**
     * Registered in initView and unregistered in onDestroy, so its lifetime follows the
     * fragment's.
     */
    private BroadUserInfo userInfoReceiver;

    /* Marks the user info for reload once the user info changes */
    public class BroadUserInfo extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("Lingji", "====onReceive in user info center===");

            // The check skips fragments no longer attached; the redraw is left to onResume instead
            // of being done inside the broadcast callback.
            if (DrawMenuFragment.this.isAdded())
                loginPending = true;
        }

    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.lingji_fragment_me_layout, container, false);
    }

    @Override
    protected final void initView(View contentView) {
        userInfoReceiver = new BroadUserInfo();
        LingJiUserManager.registerReceiver(getActivity(), userInfoReceiver);

        orderView = contentView.findViewById(R.id.my_order_lingji_drawer);
        orderView.setOnClickListener(this);

        prizeView = contentView.findViewById(R.id.jiang_ping_lingji_drawer);
        prizeView.setOnClickListener(this);

        scoreEventView = contentView.findViewById(R.id.jifen_activity_lingji_drawer);
        scoreEventView.setOnClickListener(this);

        scoreIntroView = contentView.findViewById(R.id.jifen_intro_lingji_drawer);
        scoreIntroView.setOnClickListener(this);

        qianwenView = contentView.findViewById(R.id.my_qianwen_lingji_drawer);
        qianwenView.setOnClickListener(this);

        settingView = contentView.findViewById(R.id.setting_lingji_drawer);
        settingView.setOnClickListener(this);

        messageView = contentView.findViewById(R.id.my_message_lingji_drawer);
        messageView.setOnClickListener(this);

        userMenuLayout = contentView.findViewById(R.id.lingji_menu_user_layout);
        userMenuLayout.setOnClickListener(this);
        avatarView = (RoundImageView) contentView.findViewById(R.id.lingji_head_portrait);
        prizeRedPoint = (RoundTextView) contentView.findViewById(R.id.lingji_prize_redpoint);
        messageRedPoint = (RoundTextView) contentView.findViewById(R.id.lingji_message_redpoint);

        userNameView = (TextView) contentView.findViewById(R.id.lingji_user_name);
        userScoreView = (TextView) contentView.findViewById(R.id.lingji_user_score_tv);

        kefuView = contentView.findViewById(R.id.kefu_lingji_drawer);
        kefuView.setOnClickListener(this);

        feedbackView = contentView.findViewById(R.id.yijian_lingji_drawer);
        feedbackView.setOnClickListener(this);

        final EditText editText = (EditText) contentView.findViewById(R.id.submit_content);
        final EditText editTextBazi = (EditText) contentView.findViewById(R.id.submit_content_bazi);

        final EditText editTextDade = (EditText) contentView.findViewById(R.id.submit_content_dade);

        final EditText editTextQifutai = (EditText) contentView.findViewById(R.id.submit_content_qifutai);

        final EditText editTextMingdeng = (EditText) contentView.findViewById(R.id.submit_content_mingdeng);

        Button submit = (Button) contentView.findViewById(R.id.submit);
        Button submitBazi = (Button) contentView.findViewById(R.id.submit_bazi);
        Button submitDade = (Button) contentView.findViewById(R.id.submit_dade);
        Button submitQifutai = (Button) contentView.findViewById(R.id.submit_qifutai);
        Button submitMingdeng = (Button) contentView.findViewById(R.id.submit_mingdeng);

        // The five input and button pairs each get a different listener type, but all share this
        // one handler, built with the activity and a null second argument.
        final WebIntentHandler webIntentHandler = new WebIntentHandler(getActivity(), null);
        submit.setOnClickListener(new DrawMenuSendClickListener(this, editText, webIntentHandler));
        submitBazi.setOnClickListener(new SendContentClickListener(this, editTextBazi, webIntentHandler));
        submitDade.setOnClickListener(new SendFirstOptionClickListener(this, editTextDade, webIntentHandler));
        submitQifutai.setOnClickListener(new SendSecondOptionClickListener(this, editTextQifutai, webIntentHandler));
        submitMingdeng.setOnClickListener(new SendInputClickListener(this, editTextMingdeng, webIntentHandler));
    }

    @Override
    protected final void initData() {
        // Runs the first header and red point pass; it needs the views bound in initView.
        refreshUserInfo();
    }

    @Override
    public void onClick(View v) {
        // Branches compare identity first and view ids later; a view matching none of them is
        // ignored.
        if (v == orderView) {
            MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.meOrderOrderclick);
            Intent myorder = new Intent(getActivity(), UserOrderAcitvity.class);
            try {
                startActivity(myorder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == prizeView) {
            if (currentUser != null) {
                long now = System.currentTimeMillis();
                // commit writes synchronously; the stored time is what the prize red point is
                // hidden against.
                this.prefs.prefs.edit().putLong("key_check_prize_red_point_time", now).commit();
                prizeRedPoint.setVisibility(View.GONE);

                Intent prize = new Intent(getActivity(), PrizeActivity.class);
                MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.meCoupon);
                try {
                    startActivity(prize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showLoginTip(2);
            }
        } else if (v == scoreEventView) {
            if (currentUser != null) {

                Intent scoreEvent = new Intent(getActivity(), ScoreEventActivity.class);

                MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.meActivity);
                try {
                    startActivity(scoreEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                showLoginTip(0);
            }

        } else if (v == scoreIntroView) {
            if (currentUser != null) {
                Intent scoreIntro = new Intent(getActivity(), UserScoreActivity.class);
                try {
                    startActivity(scoreIntro);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                showLoginTip(1);
            }

        } else if (v == settingView) {
            Intent setting = new Intent(getActivity(), SettingActivity.class);

            MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.meSettings);
            try {
                startActivity(setting);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.lingji_menu_user_layout) {
            // Logged in: user info page, otherwise: login page
            Intent intent = null;

            if (currentUser != null) {
                intent = new Intent(getActivity(), UserInfoActivity.class);

            } else {
                intent = new Intent(getActivity(), LoginActivity.class);
            }
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.my_qianwen_lingji_drawer) {
            if (currentUser != null) {
                Intent qianwenIntent = new Intent(getActivity(), UserQianWenRecordAvtivity.class);
                try {
                    startActivity(qianwenIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showLoginTip(3);
            }
        } else if (v.getId() == R.id.my_message_lingji_drawer) {
            if (currentUser != null) {
                long now = System.currentTimeMillis();
                this.prefs.prefs.edit().putLong("key_check_message_red_point_time", now).commit();
                // Saves the check time so refreshUserInfo hides the message red point for the next
                // two hours, resets the stored message version, then hides the point at once.
                this.prefs.setLastMessageVersion(false);
                messageRedPoint.setVisibility(View.GONE);
                Intent messageIntent = new Intent(getActivity(), UserMessageActivity.class);
                try {
                    startActivity(messageIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showLoginTip(4);
            }

        } else if (v.getId() == R.id.kefu_lingji_drawer) {
            // Opens a QQ chat with customer service
            try {
                String kefuqq = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";

                // startActivity throws ActivityNotFoundException when no installed app handles
                // this URI scheme, and the catch turns that into a toast.
                Intent kefuIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(kefuqq));
                startActivity(kefuIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), R.string.lingji_qq_kefu_error, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.yijian_lingji_drawer) {
            HashMap<String, String> feedbackConfig = new HashMap<>();
            feedbackConfig.put("enableAudio", "1");
            feedbackConfig.put("themeColor", "#F8F7EE");
            // Options are set before openFeedback so the screen opens with them.
            FeedbackAgent.setOptions(feedbackConfig);
            FeedbackAgent.openFeedback(getActivity());
        }
    }

    /**
     * type selects the prompt: 0 score events, 1 score intro, 2 prizes, 3 qianwen records, 4
     * messages; any other value leaves the text from the layout.
     */
    private void showLoginTip(int type) {
        if (loginDialog == null)
            loginDialog = new MMCAlertDialog(getActivity());

        // The layout is set again on each call, so the buttons are looked up again and their
        // listeners rebound on the current views.
        loginDialog.setContentView(R.layout.lingji_score_login_dialog);

        Button loginBtn = (Button) loginDialog.findViewById(R.id.lingji_dialog_login);
        View cancelBtn = loginDialog.findViewById(R.id.lingji_dialog_cancel);
        TextView content = (TextView) loginDialog.findViewById(R.id.lingji_score_login_text);

        if (type == 0) {
            content.setText(getString(R.string.lingji_login_tip_text6));
        } else if (type == 1) {
            content.setText(getString(R.string.lingji_login_tip_text4));
        } else if (type == 2) {
            content.setText(getString(R.string.lingji_login_tip_text7));
        } else if (type == 3) {
            content.setText(getString(R.string.lingji_login_tip_text8));
        } else if (type == 4) {
            content.setText(getString(R.string.lingji_login_tip_text9));
        }

        loginBtn.setOnClickListener(new LoginDialogClickListener(this));
        cancelBtn.setOnClickListener(new DismissDialogClickListener(this));

        loginDialog.show();

    }

    /**
     * Reloads the user and settings, then sets the message red point and the header for logged-in
     * or logged-out state.
     */
    private void refreshUserInfo() {
        currentUser = LingJiUserManager.getInstance().getUserInfo();
        prefs = AppSettings.getInstance();
        final long now = System.currentTimeMillis();

        this.prefs.prefs.getLong("key_check_prize_red_point_time", -1L);
        // -1 means never checked. Example: a check stored 3,600,000 ms ago gives 3,600,000 <=
        // 7,200,000, so the point is hidden; one stored 10,800,000 ms ago falls through to the
        // else branch.
        long lastMessageCheckTime = this.prefs.prefs.getLong("key_check_message_red_point_time", -1L);

        // Messages checked within the last two hours: no red point
        if (lastMessageCheckTime != -1 && (now - lastMessageCheckTime) <= 7200000L) {
            messageRedPoint.setVisibility(View.GONE);
        } else {
            if (currentUser != null) {
                // A true flag shows the point at once without asking the server.
                boolean isMessage = this.prefs.prefs.getBoolean("lj_key_last_message_version", false);


                if (isMessage) {
                    messageRedPoint.setVisibility(View.VISIBLE);
                } else {
                    // This branch leaves the point's visibility unchanged and sends a request for
                    // the user's messages with UserMessageCallback.
                    ApiRequests.requestUserMessages(currentUser.getId(), "1", new UserMessageCallback(this, (byte) 0));
                }
            } else {
                messageRedPoint.setVisibility(View.GONE);
            }
        }

        if (currentUser != null) {
            if (!StringUtils.isEmpty(currentUser.getImagUrl()))
                ImageLoaderHolder.getInstance().displayImage(currentUser.getImagUrl(), avatarView, R.drawable.lingji_default_user_img_big);

            userNameView.setText(currentUser.getName());
            // The score label and the user's score are joined into one string.
            userScoreView.setText(getString(R.string.lingji_user_score) + currentUser.getSocre());
            userScoreView.setVisibility(View.VISIBLE);
        } else {
            avatarView.setImageResource(R.drawable.lingji_default_user_img_big);
            userNameView.setText(R.string.lingji_login_tip_login);
            userScoreView.setText(getString(R.string.lingji_user_score) + "100");
            // INVISIBLE, unlike GONE, keeps the score line's space in the layout, so the header
            // does not shift between states.
            userScoreView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unregistering when initView never ran or the fragment is already detached from its
        // activity.
        if (userInfoReceiver != null && getActivity() != null) {
            LingJiUserManager.unregisterReceiver(getActivity(), userInfoReceiver);
        }
    }


    /**
     * Set by BroadUserInfo and cleared in onResume; each broadcast causes at most one reload.
     */
    boolean loginPending = false;

    @Override
    public void onResume() {
        super.onResume();
        if (loginPending) {
            // Cleared before the reload, so a later broadcast arms a new reload.
            loginPending = false;
            currentUser = LingJiUserManager.getInstance().getUserInfo();
            refreshUserInfo();
        }
    }

}
