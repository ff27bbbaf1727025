/*
 * Explains one of five score tasks, chosen by the "tips_type" extra: 0 to 4, with 0 as the
 * default. onCreate only inflates the layout, stores the type and posts ScoreTipsRefreshRunnable
 * 100 ms later. The static findViews and showTips are not called elsewhere in this class, and they
 * must run in that order. showTips writes to the fields that findViews fills and may clear the
 * listener that findViews installs. For types 2 to 4, onClick gives the goto button a target
 * screen. The user snapshot decides whether types 3 and 4 show their finished state.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.login.activity.EmailCheckActivity;
import oms.mmc.fortunetelling.login.activity.UserInfoActivity;

public class ScoreTipsActivity extends FragmentHostActivity
        implements View.OnClickListener
{
    /**
     * Values 0 to 4 select a variant; any other value leaves the layout's own texts and images.
     */
    int tipsType = 0;
    /**
     * Read once when the activity is built; may be null if no user is logged in, and type 4
     * then throws in onClick.
     */
    public UserInfo userInfo = LingJiUserManager.getInstance().getUserInfo();
    /**
     * Filled by findViews; all of these stay null until it has run.
     */
    TextView titleText, text1, text2, text3, text4, text5, text6, text7;
    ImageView image1, image2;
    Button gotoButton;
    /**
     * Created while the activity is built, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Binds every view field and makes this activity the goto button's listener. showTips may
     * clear that listener afterwards, so it must run after this method.
     */
    static void findViews(ScoreTipsActivity activity)
    {
        activity.titleText = (TextView) activity.findViewById(R.id.lingji_score_tips_title);
        activity.text1 = (TextView) activity.findViewById(R.id.lingji_score_tips_text1);
        activity.text2 = (TextView) activity.findViewById(R.id.lingji_score_tips_text2);
        activity.text3 = (TextView) activity.findViewById(R.id.lingji_score_tips_text3);
        activity.text4 = (TextView) activity.findViewById(R.id.lingji_score_tips_text4);
        activity.text5 = (TextView) activity.findViewById(R.id.lingji_score_tips_text5);
        activity.text6 = (TextView) activity.findViewById(R.id.lingji_score_tips_text6);
        activity.text7 = (TextView) activity.findViewById(R.id.lingji_score_tips_text7);
        activity.image1 = (ImageView) activity.findViewById(R.id.lingji_score_tips_image1);
        activity.image2 = (ImageView) activity.findViewById(R.id.lingji_score_tips_image2);
        activity.gotoButton = (Button) activity.findViewById(R.id.lingji_score_tips_goto_button);
        activity.gotoButton.setOnClickListener(activity);
    }

    // Fills texts and images for the tips type passed in the intent
    static void showTips(ScoreTipsActivity activity)
    {
        // Types 0 and 1 have nothing to open, so both images are hidden and the button becomes
        // INVISIBLE but still takes space. Type 0 also hides text5, while type 1 fills it.
        if (activity.tipsType == 0) {
            activity.titleText.setText(R.string.lingji_score_tips_reg_text1);
            activity.text1.setText(R.string.lingji_score_tips_reg_text2);
            activity.text2.setText(R.string.lingji_score_tips_reg_text3);
            activity.text3.setText(R.string.lingji_score_tips_reg_text5);
            activity.text4.setText(R.string.lingji_score_tips_reg_text6);
            activity.text5.setVisibility(View.GONE);
            activity.image1.setVisibility(View.GONE);
            activity.image2.setVisibility(View.GONE);
            activity.gotoButton.setVisibility(View.INVISIBLE);
        } else if (activity.tipsType == 1) {
            activity.titleText.setText(R.string.lingji_score_tips_login_text1);
            activity.text1.setText(R.string.lingji_score_tips_login_text2);
            activity.text2.setText(R.string.lingji_score_tips_login_text3);
            activity.text3.setText(R.string.lingji_score_tips_login_text5);
            activity.text4.setText(R.string.lingji_score_tips_login_text6);
            activity.text5.setText(R.string.lingji_score_tips_login_text7);
            activity.image1.setVisibility(View.GONE);
            activity.image2.setVisibility(View.GONE);
            activity.gotoButton.setVisibility(View.INVISIBLE);
        } else if (activity.tipsType == 2) {
            // Type 2 keeps the listener, so the button leads to the score event screen.
            activity.titleText.setText(R.string.lingji_score_tips_event_text1);
            activity.text1.setText(R.string.lingji_score_tips_event_text2);
            activity.text2.setText(R.string.lingji_score_tips_event_text3);
            activity.text3.setText(R.string.lingji_score_tips_event_text5);
            activity.text4.setText(R.string.lingji_score_tips_event_text6);
            activity.text5.setText(R.string.lingji_score_tips_event_text7);
            activity.image1.setImageResource(R.drawable.lingji_score_login);
            activity.image2.setImageResource(R.drawable.lingji_score_event);
            activity.gotoButton.setText(R.string.lingji_score_tips_event_text8);
        } else if (activity.tipsType == 3) {
            activity.titleText.setText(R.string.lingji_score_tips_personinfo_text1);
            activity.text1.setText(R.string.lingji_score_tips_personinfo_text2);
            activity.text2.setText(R.string.lingji_score_tips_personinfo_text3);
            activity.text3.setText(R.string.lingji_score_tips_personinfo_text5);
            activity.text4.setText(R.string.lingji_score_tips_personinfo_text6);
            activity.text5.setText(R.string.lingji_score_tips_personinfo_text7);
            activity.text7.setText(R.string.lingji_score_tips_personinfo_text8);
            activity.image1.setImageResource(R.drawable.lingji_score_login);
            activity.image2.setImageResource(R.drawable.lingji_score_info);
            activity.gotoButton.setText(R.string.lingji_score_tips_personinfo_text9);
            // A filled-in profile changes text2 and the button text and removes the listener, so
            // the button does nothing. A null user keeps the open-task texts and the listener.
            if (activity.userInfo != null && activity.userInfo.checkUserInfo()) {
                activity.text2.setText(R.string.lingji_score_tips_personinfo_text4);
                activity.gotoButton.setOnClickListener(null);
                activity.gotoButton.setText(R.string.lingji_score_tips_personinfo_text10);
            }
        } else if (activity.tipsType == 4) {
            activity.titleText.setText(R.string.lingji_score_tips_email_text1);
            activity.text1.setText(R.string.lingji_score_tips_email_text2);
            activity.text2.setText(R.string.lingji_score_tips_email_text3);
            activity.text3.setText(R.string.lingji_score_tips_email_text5);
            activity.text4.setText(R.string.lingji_score_tips_email_text6);
            activity.text5.setText(R.string.lingji_score_tips_email_text7);
            activity.image1.setImageResource(R.drawable.lingji_score_login);
            activity.image2.setImageResource(R.drawable.lingji_score_email);
            activity.gotoButton.setText(R.string.lingji_score_tips_email_text8);
            // getVerifyemail() equal to 1 counts as a finished task: text2 and the button text
            // change and the click listener is removed.
            if (activity.userInfo != null && activity.userInfo.getVerifyemail() == 1) {
                activity.text2.setText(R.string.lingji_score_tips_email_text4);
                activity.gotoButton.setText(R.string.lingji_score_tips_email_text9);
                activity.gotoButton.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onClick(View paramView)
    {
        // Only the goto button is handled; for types 0 and 1, and any other type, a click does
        // nothing.
        if (paramView.getId() == R.id.lingji_score_tips_goto_button)
        {
            // Each branch logs its analytics event before starting the target screen.
            if (this.tipsType == 2) {
                MobclickAgent.onEvent(this, AnalyticsEventKeys.meCreditsTasksLottery, AnalyticsEventKeys.creditsLotteryLabel);
                startActivity(new Intent(this, ScoreEventActivity.class));
            } else if (this.tipsType == 3) {
                MobclickAgent.onEvent(this, AnalyticsEventKeys.meCreditsTasks, AnalyticsEventKeys.creditsTasksLabel);
                Intent localIntent4 = new Intent(this, UserInfoActivity.class);
                // Both task screens are opened with the action "score_task".
                localIntent4.setAction("score_task");
                startActivity(localIntent4);
            } else if (this.tipsType == 4) {
                // Logs only when the email is not verified; EmailCheckActivity opens either way.
                if (this.userInfo.getVerifyemail() != 1){
                    MobclickAgent.onEvent(this, AnalyticsEventKeys.meCreditsTasksVerifiyemail, AnalyticsEventKeys.creditsVerifyEmailLabel);
                }
                Intent localIntent5 = new Intent(this, EmailCheckActivity.class);
                localIntent5.setAction("score_task");
                startActivity(localIntent5);
            }
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.lingji_score_tips_layout);
        // A missing extra gives type 0.
        this.tipsType = getIntent().getIntExtra("tips_type", 0);
        // Only the runnable is posted here; no view is bound in onCreate itself.
        this.handler.postDelayed(new ScoreTipsRefreshRunnable(this), 100L);
    }
}
