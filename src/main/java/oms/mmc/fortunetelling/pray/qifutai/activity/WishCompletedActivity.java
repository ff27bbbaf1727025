package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.fortunetelling.pray.qifutai.modul.WishCount;
import oms.mmc.fortunetelling.pray.qifutai.resources.JsonUtils;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

/**
 * 已还愿的愿望：愿望内容和祈福统计（共计/连续天数、供品数）。附加数据 wishId、userId。
 */
public class WishCompletedActivity extends FragmentHostActivity {

    int wishId;
    String userId;
    TextView wishContent;
    int lineCount;
    String contentText;
    Handler handler = new WishCompletedHandler(this);

    private TextView totalDaysView;
    private TextView continueDaysView;
    private TextView offeringView;

    @Override
    public void onTitleReady(TextView tv) {
        super.onTitleReady(tv);
        tv.setText(R.string.qifu_wish_completed_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qifu_activity_my_wish_finished);
        wishId = getIntent().getIntExtra("wishId", 0);
        userId = getIntent().getStringExtra("userId");
        wishContent = (TextView) findViewById(R.id.qifu_wish_finished_content);
        totalDaysView = (TextView) findViewById(R.id.qifu_wish_finished_total_days);
        continueDaysView = (TextView) findViewById(R.id.qifu_wish_finished_continue_days);
        offeringView = (TextView) findViewById(R.id.qifu_wish_finished_offering);

        CompleteWish local = WishStore.getCompleteWish(this, wishId);
        if (local != null) {
            showWish(this, local);
        }
        String cached = (String) GenericPrefs.getPreference(this, "qifu_wish_data" + wishId, "");
        if (!TextUtils.isEmpty(cached)) {
            loadWishCount(this, cached);
        }
        request(MainActivity.completedWishDetailUrl(), 0);
        request(MainActivity.wishCountUrl(), 1);
    }

    private void request(String url, int mode) {
        HttpRequest.Builder builder = new HttpRequest.Builder(url);
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("ak", "YOUR_APP_KEY");
        builder.addParam("ar", "YOUR_APP_ID");
        builder.addParam("as", "YOUR_APP_SECRET");
        builder.addParam("wishid", Integer.valueOf(wishId));
        builder.addParam("userid", userId == null ? "" : userId);
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).request(builder.build(), new WishCompletedDataCallback(this, mode));
    }

    static void showWish(WishCompletedActivity activity, CompleteWish wish) {
        activity.wishContent.setText(wish.getContent());
        activity.wishContent.post(new WishCompletedLayoutTask(activity));
    }

    static void loadWishCount(WishCompletedActivity activity, String data) {
        JsonUtils.getInstance();
        WishCount count = JsonUtils.fromJson(WishCount.class, data);
        if (count == null) {
            return;
        }
        activity.totalDaysView.setText(activity.getString(R.string.qifu_wish_finished_total, count.getTotal_days()));
        activity.continueDaysView.setText(activity.getString(R.string.qifu_wish_finished_continue, count.getContinue_days()));
        activity.offeringView.setText(activity.getString(R.string.qifu_wish_finished_offering,
                count.getFlower(), count.getFruit(), count.getBurn()));
    }

    /** 愿望内容超过三行时收起 */
    static void applyLineCount(WishCompletedActivity activity, int lineCount) {
        activity.wishContent.setMaxLines(lineCount > 3 ? 3 : lineCount);
    }
}
