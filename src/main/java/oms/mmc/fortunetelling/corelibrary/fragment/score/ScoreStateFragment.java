/*
 * Shows four score tasks in a list header: sign-in, a second daily task, filling in personal info
 * and verifying email. Each task gets a title, score and progress text and a done or not-done
 * look. initView inflates the header and initData fills it from string arrays and stored flags.
 * Each task button opens ScoreTipsActivity with that task's number. The canClick flag allows one
 * such launch per resume.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.score;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ScoreTipsActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.score.adapter.ScoreTaskAdapter;

public class ScoreStateFragment extends LoadFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView listView;
    PtrClassicFrameLayout refreshLayout;
    ScoreTaskAdapter taskAdapter;
    UserInfo userInfo;
    LingJiUserManager userManager;
    private String[] titles;
    private String[] times;
    private String[] scores;

    private View headerView;
    /**
     * Set true in onResume and false by the first button click, so further taps are ignored until
     * the fragment resumes again.
     */
    private boolean canClick;

    public ScoreStateFragment() {
    }

    @Override
    protected final View createView(LayoutInflater inflater, final ViewGroup container) {
        View view;
        view = inflater.inflate(R.layout.lingji_score_task_fragment_layout, container, false);
        // Records an analytics event with an empty label each time the view is created.
        MobclickAgent.onEvent(getActivity(), "me_credits", "");
        return view;

    }

    @Override
    protected final void initView(final View view) {
        listView = view.findViewById(R.id.lingji_score_task_listview);
        refreshLayout = view.findViewById(R.id.lingji_score_task_rotate_header);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.lingji_score_state_fragment_layout, null);
        listView.addHeaderView(headerView);
    }

    @Override
    protected final void initData() {
        userManager = LingJiUserManager.getInstance();
        userInfo = userManager.getUserInfo();
        // Sets the person-info flag once the profile passes checkUserInfo, so task 3 below can
        // show as done.
        if (!ScorePrefs.hasPersonInfo(getActivity())) {
            boolean checked = userInfo != null && userInfo.checkUserInfo();
            if (checked) {
                ScorePrefs.markPersonInfo(getActivity());
            }
        }

        // Tasks read indexes 1 to 4 of these arrays, so each must have at least five entries;
        // index 0 is not used here.
        titles = getActivity().getResources().getStringArray(R.array.lingji_score_task_title);
        scores = getActivity().getResources().getStringArray(R.array.lingji_score_task_score);
        times = getActivity().getResources().getStringArray(R.array.lingji_score_task_time);
        //任务1
        View firstHeaderView = headerView;
        TextView titleTextView = firstHeaderView.findViewById(R.id.qifu_task_status1);
        titleTextView.setText(titles[1]);
        TextView title1TextView = firstHeaderView.findViewById(R.id.qifu_task_count1);
        title1TextView.setText(scores[1]);
        TextView timeTextView = firstHeaderView.findViewById(R.id.qifu_task_desc13);
        timeTextView.setText(times[1]);
        ImageView imageView = firstHeaderView.findViewById(R.id.qifu_task_sign1);
        Button btn = firstHeaderView.findViewById(R.id.qifu_btn_1);
        btn.setOnClickListener(this);
        boolean signIn = ScorePrefs.needsSignToday(getActivity());
        // Task 1 counts as done when no sign-in is needed today.
        if (!signIn) {
            imageView.setImageResource(R.drawable.jifeng_task_done);
            btn.setBackgroundResource(R.color.oms_mmc_transparent);
            btn.setText(R.string.lingji_score_task_done);
            btn.setTextColor(getResources().getColor(R.color.qifu_text_7b7b7b));
        } else {
            imageView.setImageResource(R.drawable.jifeng_task_not_done);
            btn.setBackgroundResource(R.drawable.qifu_heart_task_btn);
            btn.setText(R.string.lingji_score_task_not_done);
            btn.setTextColor(getResources().getColor(R.color.oms_mmc_white));
        }
        //任务2
        View secondHeaderView = headerView;
        TextView titleTextView2 = secondHeaderView.findViewById(R.id.qifu_task_status2);
        titleTextView2.setText(titles[2]);
        TextView title2TextView = secondHeaderView.findViewById(R.id.qifu_task_count2);
        title2TextView.setText(scores[2]);
        TextView timeTextView2 = secondHeaderView.findViewById(R.id.qifu_task_desc23);
        timeTextView2.setText(times[2]);
        ImageView imageView2 = secondHeaderView.findViewById(R.id.qifu_task_sign2);
        Button btn2 = secondHeaderView.findViewById(R.id.qifu_btn_2);
        btn2.setOnClickListener(this);
        // Task 2 counts as done when the Qifutai flag for today is set.
        if (ScorePrefs.isQifutaiToday(getActivity())) {
            imageView2.setImageResource(R.drawable.jifeng_task_done);

            btn2.setBackgroundResource(R.color.oms_mmc_transparent);
            btn2.setText(R.string.lingji_score_task_done);
            btn2.setTextColor(getResources().getColor(R.color.qifu_text_7b7b7b));
        } else {
            imageView2.setImageResource(R.drawable.jifeng_task_not_done);

            btn2.setBackgroundResource(R.drawable.qifu_heart_task_btn);
            btn2.setText(R.string.lingji_score_task_not_done);
            btn2.setTextColor(getResources().getColor(R.color.oms_mmc_white));
        }
        //任务3
        View thirdHeaderView = headerView;
        TextView titleTextView3 = thirdHeaderView.findViewById(R.id.qifu_task_status3);
        titleTextView3.setText(titles[3]);
        TextView title3TextView = thirdHeaderView.findViewById(R.id.qifu_task_count3);
        title3TextView.setText(scores[3]);
        TextView timeTextView3 = thirdHeaderView.findViewById(R.id.qifu_task_desc33);
        timeTextView3.setText(times[3]);
        ImageView imageView3 = thirdHeaderView.findViewById(R.id.qifu_task_sign3);
        Button btn3 = thirdHeaderView.findViewById(R.id.qifu_btn_3);
        btn3.setOnClickListener(this);
        // Task 3 is one-time, so its progress text is replaced with "1/1" or "0/1" from the
        // person-info flag rather than taken from the times array.
        if (ScorePrefs.hasPersonInfo(getActivity())) {
            imageView3.setImageResource(R.drawable.jifeng_task_done);
            timeTextView3.setText("1/1");

            btn3.setBackgroundResource(R.color.oms_mmc_transparent);
            btn3.setText(R.string.lingji_score_task_done);
            btn3.setTextColor(getResources().getColor(R.color.qifu_text_7b7b7b));
        } else {
            imageView3.setImageResource(R.drawable.jifeng_task_not_done);
            timeTextView3.setText("0/1");

            btn3.setBackgroundResource(R.drawable.qifu_heart_task_btn);
            btn3.setText(R.string.lingji_score_task_not_done);
            btn3.setTextColor(getResources().getColor(R.color.oms_mmc_white));
        }
        //任务4
        View fourHeaderView = headerView;
        TextView titleTextView4 = fourHeaderView.findViewById(R.id.qifu_task_status4);
        titleTextView4.setText(titles[4]);
        TextView title4TextView = fourHeaderView.findViewById(R.id.qifu_task_count4);
        title4TextView.setText(scores[4]);
        TextView timeTextView4 = fourHeaderView.findViewById(R.id.qifu_task_desc43);
        timeTextView4.setText(times[4]);
        ImageView imageView4 = fourHeaderView.findViewById(R.id.qifu_task_sign4);
        Button btn4 = fourHeaderView.findViewById(R.id.qifu_btn_4);
        btn4.setOnClickListener(this);
        UserInfo user = LingJiUserManager.getInstance().getUserInfo();
        // Task 4 is done only when the current user exists and getVerifyemail returns 1; with no
        // user it shows "0/1".
        if (user != null && user.getVerifyemail() == 1) {
            imageView4.setImageResource(R.drawable.jifeng_task_done);
            timeTextView4.setText("1/1");

            btn4.setBackgroundResource(R.color.oms_mmc_transparent);
            btn4.setText(R.string.lingji_score_task_done);
            btn4.setTextColor(getResources().getColor(R.color.qifu_text_7b7b7b));
        } else {
            imageView4.setImageResource(R.drawable.jifeng_task_not_done);
            timeTextView4.setText("0/1");

            btn4.setBackgroundResource(R.drawable.qifu_heart_task_btn);
            btn4.setText(R.string.lingji_score_task_not_done);
            btn4.setTextColor(getResources().getColor(R.color.oms_mmc_white));
        }

        taskAdapter = new ScoreTaskAdapter(getActivity(), R.layout.lingji_score_task_listview_item);
        listView.setOnItemClickListener(this);
        listView.setAdapter(taskAdapter);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // Same pull-to-refresh tuning as ScoreChargeFragment: resistance 1.7, 1.2 header-height
        // trigger, 200 ms and 1000 ms close animations, refresh on release, and the header kept
        // during refresh.
        refreshLayout.setPtrHandler(new ScoreRefreshHandler(this));
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);

    }

    @Override
    public void onClick(View view) {
        // The flag is cleared before checking which button was clicked, so a tap on any view
        // routed here uses up the one launch until the next resume.
        if (canClick) {
            canClick = false;
            // Each task button sends its own task number, 1 to 4, as "tips_type".
            if (view.getId() == R.id.qifu_btn_4) {
                Intent intent = new Intent(hostActivity, ScoreTipsActivity.class);
                intent.putExtra("tips_type", 4);
                hostActivity.startActivity(intent);
            } else if (view.getId() == R.id.qifu_btn_3) {
                Intent intent = new Intent(hostActivity, ScoreTipsActivity.class);
                intent.putExtra("tips_type", 3);
                hostActivity.startActivity(intent);
            } else if (view.getId() == R.id.qifu_btn_2) {
                Intent intent = new Intent(hostActivity, ScoreTipsActivity.class);
                intent.putExtra("tips_type", 2);
                hostActivity.startActivity(intent);
            } else if (view.getId() == R.id.qifu_btn_1) {
                Intent intent = new Intent(hostActivity, ScoreTipsActivity.class);
                intent.putExtra("tips_type", 1);
                hostActivity.startActivity(intent);
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the task buttons each time the fragment returns, for example after
        // ScoreTipsActivity closes.
        canClick = true;
    }

}
