/*
 * Shows the offering progress screen and turns a result for request code 100 into a locally stored
 * UserGod record. onCreate sets the layout and posts QifuProgressInitTask 50 ms later.
 * makeFragmentName builds tags in the android:switcher:<view id>:<id> form. showProgressGuide
 * displays a full-screen guide dialog with its own close and dismiss listeners.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.pray.qifutai.adapter.FragmentTabAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dialog.FullScreenDialog;
import oms.mmc.fortunetelling.pray.qifutai.resources.ScoreMapper;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

/**
 * @name 供奉进程
 */
public class QifuProgressActivity extends FragmentHostActivity {

    private final String showProgressKey = "SHOW_PROGRESS_YINDAO_KEY";
    private Handler handler = new Handler();
    FragmentTabAdapter adapter;
    FirstInCallPagerChangeViewPager viewPager;
    SlidingTabLayout tabLayout;

    /**
     * Example: view id 7 and id 2 give android:switcher:7:2.
     */
    static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    // 显示供奉进程引导
    void showProgressGuide() {
        // A new dialog is built on every call, and tapping outside it does not close it.
        FullScreenDialog guideDialog = new FullScreenDialog(this, R.style.qifu_yindao);
        guideDialog.setContentView(R.layout.qifu_progress_yindao);
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.show();
        ((ImageView) guideDialog.findViewById(R.id.iv_btn)).setOnClickListener(new ProgressGuideCloseListener(this, guideDialog));
        guideDialog.setOnDismissListener(new ProgressGuideDismissListener(this));
    }

    @Override
    public final void onTitleReady(TextView titleTextView) {
        titleTextView.setText(R.string.qifu_progerss_text);
    }

    @Override
    public final void bindBackButton(Button button) {
        super.bindBackButton(button);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 100:
            // Only result codes 100 and 110 are handled, and either one is passed back to this
            // screen's caller as 100 with the same data. The data intent must be present in both
            // cases.
            if (resultCode == 100 || resultCode == 110) {
                long usergodId = data.getLongExtra("usergodId", 0);
                int gid = data.getIntExtra("godId", -1);
                int wishId = data.getIntExtra("wishId", 0);
                setResult(100, data);
                // Seconds since the epoch; one constructor value is set one day earlier, as
                // timestamp - 86400.
                long timestamp = System.currentTimeMillis() / 1000;
                UserGod god = new UserGod(usergodId, gid, 0, timestamp - 86400, wishId, 0, 0, 0, -1, 0L, -1, 0L, -1, 0L, 0, timestamp, -1, timestamp, -1, 0L,
                        -1, 0L, 0);
                // Hearts start at the value mapped from code 0, plus the value for code 1 when a
                // nonzero wish id came back.
                if (wishId == 0) {
                    god.setHearts(ScoreMapper.mapCodeToValue(0));
                } else {
                    god.setHearts(ScoreMapper.mapCodeToValue(0) + ScoreMapper.mapCodeToValue(1));
                }
                // The record is saved locally before finishing, so the caller receives result 100
                // once this screen closes.
                WishStore.saveUserGod(this, god);
                finish();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qifu_activity_progress);
        handler.postDelayed(new QifuProgressInitTask(this), 50L);
        // The shadow view is hidden without a null check, so the layout must contain it.
        findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
    }

}
