/*
 * Builds the dialog shown after the daily offering to a god. The constructor reads the user god's
 * continue-days count, fills the progress ring and two texts from it, starts a background job for
 * the gift text and plays the score animation on the main activity. SpannableTextRunnable builds
 * the gift text on a pooled thread and hands it back through handler, a TextMessageHandler that
 * writes it into messageView, so both fields must be set before that job starts. setupButtons
 * picks one of four button layouts, and its click listeners reach back into mainActivity and
 * userGod. show starts the ring animation and then shows the dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.app.Activity;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.pray.qifutai.AnimationEndPositionListener;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.modul.BigGiftUrlManager;
import oms.mmc.fortunetelling.pray.qifutai.resources.DefaultLinkSpan;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.pray.qifutai.widget.QiFuRoundProgressBar;
import oms.mmc.lingji.plug.R;

/**
 * 每日上香完成
 */
public final class QiFuDayDialog extends BaseDialog {
    /**
     * Looked up once from the layout; filled with the day count in the constructor and animated in
     * show.
     */
    private QiFuRoundProgressBar progressBar;

    /**
     * Read by every click listener and by show; the constructor casts the passed Activity, so it
     * must be a MainActivity.
     */
    MainActivity mainActivity;
    private ApiRequests apiRequests;
    private UserSession userSession;
    /**
     * Supplies the god id, user god id, wish id, completion flag and day count; the listeners read
     * it to build their intents.
     */
    UserGod userGod;
    private God god;
    /**
     * baseScore appears in the day text; baseScore plus bonusScore is the total animated when a
     * user is logged in.
     */
    private int baseScore;
    private int bonusScore;

    /**
     * Left at 0 when the session has no user info.
     */
    private long userId;
    /**
     * Built in the constructor, so it delivers on the thread that creates the dialog; it receives
     * the finished gift text.
     */
    Handler handler;
    /**
     * Called off the main thread by SpannableTextRunnable to turn the gift text into a spannable
     * string.
     */
    BigGiftUrlManager urlManager;
    /**
     * Not set in the constructor; text arrives later through handler.
     */
    TextView messageView;

    /**
     * display goes to BaseDialog unchanged; addScore is stored as bonusScore.
     */
    public QiFuDayDialog(Activity activity, int display, UserGod usergod, int baseScore, int addScore) {
        super(activity, display);
        mainActivity = (MainActivity) activity;
        userGod = usergod;
        this.baseScore = baseScore;
        this.bonusScore = addScore;
        handler = new TextMessageHandler(this);
        apiRequests = ApiRequestsHolder.getInstance();
        userSession = ((BaseLingJiApplication) mainActivity.getApplication()).getUserService();
        if (userSession.getUserInfo() != null) {
            userId = userSession.getUserInfo().getId();
        }
        urlManager = new BigGiftUrlManager(mainActivity);
        // Must come before the findViewById calls below, which search this layout.
        setContentView(R.layout.lingji_qifutai_qifu_day_dialog);
        MobclickAgent.onEvent(mainActivity, "祈福台上供", "每天祈福完成");

        progressBar = (QiFuRoundProgressBar) findViewById(R.id.lingji_qifutai_progress);

        TextView qh1 = (TextView) findViewById(R.id.lingji_qifutai_qifuday_dialog_text1);
        TextView qh2 = (TextView) findViewById(R.id.lingji_qifutai_qifuday_dialog_text2);
        messageView = (TextView) findViewById(R.id.lingji_qifutai_qifuday_dialog_text3);


        god = WishStore.getGod(mainActivity, usergod.getGodid());
        int days = userGod.getContinue_days();
        // A stored count of 0 is shown as day 1, and the adjusted value also drives the header,
        // the day text and setupButtons.
        if (days == 0) {
            days = 1;
        }
        if (progressBar != null) {
            progressBar.setProgress(days);
        }

        // Header by day count: 1 to 3 hides it, 4 to 7 and 8 to 13 each get a string, and any
        // other count (14 and up, or below 0) uses text10.
        if (days > 0 && days < 4) {
            qh1.setVisibility(View.GONE);
        } else if (4 <= days && days < 8) {
            qh1.setText(R.string.qifu_gongfeng_dialog_text8);
        } else if (8 <= days && days < 14) {
            qh1.setText(R.string.qifu_gongfeng_dialog_text9);
        } else {
            qh1.setText(R.string.qifu_gongfeng_dialog_text10);
        }

        String name = god.getName();
        // b is the days left to the next multiple of 7: days 10 gives a = 3, b = 4, while days 14
        // gives a = 0, b = 7, which picks the text without a countdown.
        int a = days % 7;
        int b = 7 - a;
        String c = mainActivity.getString(R.string.qifu_gongfeng_dialog_text2_1);
        String d = mainActivity.getString(R.string.qifu_gongfeng_dialog_text2_2);
        if (b == 7) {
            String qh2_str = mainActivity.getString(R.string.qifu_gongfeng_dialog_text5, name, "", days, d, baseScore);
            SpannableStringBuilder style = new SpannableStringBuilder(qh2_str);

            // The span starts right after the first match of the name and covers as many
            // characters as days has digits, e.g. 2 for day 12.
            int i = qh2_str.indexOf(name);
            style.setSpan(new DefaultLinkSpan(), i + name.length(), i + name.length() + String.valueOf(days).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = qh2_str.indexOf(d);
            // Score span starts two characters after the first match of d and is as long as
            // baseScore's digits, e.g. 3 for 100.
            style.setSpan(new DefaultLinkSpan(), i + 2, i + 2 + String.valueOf(baseScore).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            qh2.setText(style);
        } else {
            String qh2_str = mainActivity.getString(R.string.qifu_gongfeng_dialog_text2, name, "", days, c, b, d, baseScore);
            SpannableStringBuilder style = new SpannableStringBuilder(qh2_str);

            int i = qh2_str.indexOf(name);
            style.setSpan(new DefaultLinkSpan(), i + name.length(), i + name.length() + String.valueOf(days).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Countdown span starts two characters after the first match of c and covers b's
            // digits.
            i = qh2_str.indexOf(c);
            style.setSpan(new DefaultLinkSpan(), i + 2, i + 2 + String.valueOf(b).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            i = qh2_str.indexOf(d);
            style.setSpan(new DefaultLinkSpan(), i + 2, i + 2 + String.valueOf(baseScore).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            qh2.setText(style);
        }

        // Default gift text uses the god's name; the ids below switch to a text of their own. The
        // 7 branch matches several god ids.
        String god_gift = mainActivity.getResources().getString(R.string.qifu_biggift_finish_god_other, god.getName());
        int godid = god.getId();
        String god_info = godid + "：" + god.getName();
        if (godid == 65) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_65);
        } else if (godid == 3) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_3);
        } else if (godid == 35) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_35);
        } else if (godid == 67) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_67);
        } else if (godid == 5) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_5);
        } else if (godid == 25 || godid == 23 || godid == 7) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_7);
        } else if (godid == 15) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_15);
        } else if (godid == 19) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_19);
        } else if (godid == 21) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_21);
        } else if (godid == 1) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_1);
        } else if (godid == 51) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_51);
        } else if (godid == 69) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_69);
        } else if (godid == 59) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_59);
        } else if (godid == 53) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_53);
        } else if (godid == 55) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_55);
        } else if (godid == 49) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_49);
        } else if (godid == 47) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_47);
        } else if (godid == 57) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_57);
        } else if (godid == 41) {
            god_gift = mainActivity.getString(R.string.qifu_biggift_finish_god_41);
        }

        // Each dialog starts a new cached pool for this job; the text shows up only after the
        // handler receives it, after the constructor has returned.
        Executors.newCachedThreadPool().execute(new SpannableTextRunnable(this, god_gift));
        // Passes the adjusted days, so a stored 0 counts as day 1 for the milestone test.
        setupButtons(days);

        // With a user logged in, addScoreView shows and animates the total (base 10 and bonus 5
        // give "+15") and AnimationEndPositionListener gets the same total; otherwise a toast
        // explains that no score is given.
        if (userSession.getUserInfo() != null) {
            int totalScore = baseScore + bonusScore;
            Animation scoreAnim = AnimationUtils.loadAnimation(mainActivity, R.anim.qifu_score_anim);
            mainActivity.scoreView.startAnimation(scoreAnim);
            Animation addScoreAnim = AnimationUtils.loadAnimation(mainActivity, R.anim.qifu_score_anim2);
            addScoreAnim.setAnimationListener(new AnimationEndPositionListener(mainActivity, totalScore));
            String scoreText = "+" + totalScore;
            mainActivity.addScoreView.setText(scoreText);
            mainActivity.addScoreView.setVisibility(View.VISIBLE);
            mainActivity.addScoreView.startAnimation(addScoreAnim);
        } else {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.qifu_no_login_no_score), Toast.LENGTH_LONG).show();
        }
        // Runs whether or not a user is logged in.
        mainActivity.showScoreAnimation(5);
    }

    /**
     * Branches are tested in order: wish complete, wish id 0, milestone day, otherwise. In each,
     * page -1 selects a pray-progress listener and any other page a page-switch listener bound to
     * that index.
     */
    private void setupButtons(int days) {
        final Button dialog_button = (Button) findViewById(R.id.lingji_qifutai_qifuday_dialog_button1);
        final Button dialog_last_button = (Button) findViewById(R.id.lingji_qifutai_qifuday_dialog_button2);

        List<UserGod> list = WishStore.getAllUserGods(mainActivity);
        // Becomes the first index from mainActivity.currentPosition onward whose update date is
        // not today, or stays -1; entries before currentPosition are never checked.
        int page = -1;
        int currentPosition = mainActivity.currentPosition;
        for (int i = currentPosition; i < list.size(); i++) {
            UserGod userGod1 = list.get(i);
            String currentTime = DateUtils.getCurrentDate();
            // update_time is read as seconds; the long cast comes before the multiply by 1000, so
            // the millisecond value does not overflow int.
            String updateTime = DateUtils.formatDateOnly(new Date(
                    (long) userGod1.getUpdate_time() * 1000));
            if (!currentTime.equals(updateTime)) {
                // 表示未祈福
                page = i;
                break;
            }
        }

        // Tested first, so a completed wish wins over the wish-id and milestone checks; the main
        // button opens the re-wish screen.
        if (userGod.getIs_complete() == 1) {//重新祈愿
            // 本尊按钮逻辑
            dialog_last_button.setText(R.string.qifu_day_dialog_text7);
            dialog_last_button.setVisibility(View.VISIBLE);
            dialog_button.setText(R.string.qifu_wish_re);
            dialog_button.setOnClickListener(new ReWishClickListener(this));

            // 其他按钮逻辑
            if (page == -1) {
                // 快速上香
                dialog_last_button.setText(R.string.qifu_day_dialog_text_button2);
                dialog_last_button.setVisibility(View.VISIBLE);

                dialog_last_button.setOnClickListener(new PrayProgressRetryClickListener(this, dialog_last_button));
            } else {
                // 快速跳转
                dialog_last_button.setText(R.string.qifu_day_dialog_text_button3);
                dialog_last_button.setVisibility(View.VISIBLE);

                dialog_last_button.setOnClickListener(new PageSwitchRetryClickListener(this, page));
            }
        } else if (userGod.getWishid() == 0) {
            // 本尊按钮逻辑
            dialog_button.setText(R.string.qifu_day_dialog_text6_1);
            // Wish id 0: the main button starts a new wish for this god and closes the dialog.
            dialog_button.setOnClickListener(new WishClickListener(this));

            // 其他按钮逻辑
            if (page == -1) {
                // 快速上香
                dialog_last_button.setText(R.string.qifu_day_dialog_text_button2);
                dialog_last_button.setVisibility(View.VISIBLE);
                dialog_last_button.setOnClickListener(new PrayProgressAltClickListener(this, dialog_last_button));
            } else {
                // 快速跳转
                dialog_last_button.setText(R.string.qifu_day_dialog_text_button3);
                dialog_last_button.setVisibility(View.VISIBLE);
                dialog_last_button.setOnClickListener(new PageSwitchAltClickListener(this, page));
            }
        } else if (days == 18 || days == 29 || days / 10 > 2 && days % 10 == 8) {
            // 本尊按钮逻辑
            dialog_last_button.setText(R.string.qifu_day_dialog_text7);
            dialog_last_button.setVisibility(View.VISIBLE);
            dialog_button.setText(R.string.qifu_day_dialog_text6);
            // Milestone days are 18, 29, or 30 and up ending in 8 (38, 48, 108); 28 fails because
            // 28 / 10 is 2, and && binds tighter than ||, so the tens test applies only to the
            // third case.
            dialog_button.setOnClickListener(new RestoreClickListener(this));

            // 其他按钮逻辑
            if (page == -1) {
                // 快速上香
                dialog_last_button.setText(R.string.qifu_day_dialog_text_button2);
                dialog_last_button.setVisibility(View.VISIBLE);
                dialog_last_button.setOnClickListener(new PrayProgressLastClickListener(this, dialog_last_button));
            } else {
                // 快速跳转
                dialog_last_button.setText(R.string.qifu_day_dialog_text_button3);
                dialog_last_button.setVisibility(View.VISIBLE);
                dialog_last_button.setOnClickListener(new PageSwitchLastClickListener(this, page));
            }
        } else {
            // 其他按钮逻辑
            if (page == -1) {
                // 快速上香
                dialog_button.setText(R.string.qifu_day_dialog_text_button2);
                dialog_button.setVisibility(View.VISIBLE);
                // Ordinary day: only the main button stays visible.
                dialog_last_button.setVisibility(View.GONE);

                dialog_button.setOnClickListener(new PrayProgressClickListener(this, dialog_button));
            } else {
                // 快速跳转
                dialog_button.setText(R.string.qifu_day_dialog_text_button1);
                dialog_button.setVisibility(View.VISIBLE);
                dialog_last_button.setVisibility(View.GONE);

                dialog_button.setOnClickListener(new PageSwitchClickListener(this, page));
            }
        }

    }

    @Override
    public final void show() {
        Animation anim = AnimationUtils.loadAnimation(mainActivity,
                R.anim.qifu_gongfeng_progress_anim);

        // The ring animation starts before BaseDialog shows the dialog.
        progressBar.startAnimation(anim);
        super.show();
    }

}
