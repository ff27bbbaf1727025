package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.WishRecordAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.dialog.WishFinishDialog;
import oms.mmc.fortunetelling.pray.qifutai.modul.WishPrayProgress;
import oms.mmc.fortunetelling.pray.qifutai.modul.WishPrayProgressData;
import oms.mmc.lingji.plug.R;

/**
 * 一个愿望的祈福进度：愿望内容和按天合并的祈福记录（上拉加载更多）。
 * 附加数据 wishId、godId、usergodId、userId、complete（已还愿的只看不改）。
 */
public class WishProgressActivity extends FragmentHostActivity {

    int godId;
    int wishId;
    long userGodId;
    long userId;
    boolean complete;

    List<WishPrayProgress> progressList = new ArrayList<WishPrayProgress>();
    List<WishPrayProgressData> progressDataList = new ArrayList<WishPrayProgressData>();
    int lastRow;
    int pageRow;

    LoadMoreListViewContainer loadMoreContainer;
    View avatarLayout;
    View stableLayout;
    View progressView;
    private ListView listView;
    private TextView contentView;
    private WishRecordAdapter adapter;
    private Wish wish;

    @Override
    public void onTitleReady(TextView tv) {
        super.onTitleReady(tv);
        tv.setText(R.string.qifu_wish_progress_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qifu_activity_xinyuan_progress);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            wishId = (int) number(extras.get("wishId"));
            godId = (int) number(extras.get("godId"));
            userGodId = number(extras.get("usergodId"));
            userId = number(extras.get("userId"));
            complete = extras.getBoolean("complete", false);
        }
        if (userId == 0 && BaseLingJiApplication.getApp().getUserService().getUserInfo() != null) {
            userId = BaseLingJiApplication.getApp().getUserService().getUserInfo().getId();
        }

        avatarLayout = findViewById(R.id.qifu_progress_avatar_layout);
        stableLayout = findViewById(R.id.qifu_progress_stable_layout);
        progressView = findViewById(R.id.qifu_progress_head);
        contentView = (TextView) findViewById(R.id.qifu_progress_wish_content);
        View editButton = findViewById(R.id.qifu_progress_edit);
        editButton.setVisibility(complete ? View.GONE : View.VISIBLE);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });

        listView = (ListView) findViewById(R.id.qifu_progress_listview);
        adapter = new WishRecordAdapter(this, R.layout.qifu_item_xinyuan_progress);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new WishProgressScrollListener(this));
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.qifu_progress_loadmore);
        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setLoadMoreHandler(new WishProgressLoadMoreListener(this));

        requestWish(this);
        requestProgress(this, 0);
    }

    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && data != null) {
            String content = data.getStringExtra("wishContent");
            if (content != null) {
                contentView.setText(content);
            }
        }
        if (requestCode == MainActivity.REQUEST_RE_WISH && resultCode == 100
                && data != null && data.getExtras() != null) {
            long newWishId = number(data.getExtras().get("wishId"));
            if (newWishId != 0) {
                wishId = (int) newWishId;
                requestWish(this);
                requestProgress(this, 0);
            }
        }
    }

    /** 修改愿望前先确认 */
    final void showEditDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setContentView(R.layout.qifu_xuyuan_dialog);
        ((TextView) dialog.findViewById(R.id.xuyuan_text)).setText(R.string.qifu_wish_edit_confirm);
        dialog.findViewById(R.id.xuyuan_confirm_button).setOnClickListener(new WishProgressEditListener(this, dialog));
        dialog.findViewById(R.id.xuyuan_cancel_button).setOnClickListener(new WishProgressCancelListener(this, dialog));
        dialog.show();
    }

    final void onLoadWishSuccess(Wish loaded) {
        if (loaded == null) {
            return;
        }
        wish = loaded;
        contentView.setText(loaded.getContent());
        // 愿望已完成：提示重新许愿或离开
        if (!complete && loaded.getIs_complete() != null && loaded.getIs_complete() == 1) {
            WishFinishDialog dialog = new WishFinishDialog(this, godId);
            dialog.show();
            dialog.setContinueListener(new WishProgressRefreshListener(this, dialog));
            dialog.setNotContinueListener(new WishProgressCloseListener(this, dialog));
        }
    }

    final void onLoadProgressSuccess(List<WishPrayProgressData> list) {
        adapter.replaceItems(list);
        adapter.notifyDataSetChanged();
    }

    /** 打开重新许愿 */
    final void openReWish() {
        Intent intent = new Intent(this, ReWishActivity.class);
        intent.putExtra("godId", godId);
        intent.putExtra("usergodId", userGodId);
        intent.putExtra("wishId", wishId);
        startActivityForResult(intent, MainActivity.REQUEST_RE_WISH);
    }

    static void requestWish(WishProgressActivity activity) {
        HttpRequest.Builder builder = new HttpRequest.Builder(MainActivity.wishDetailUrl());
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("ak", "YOUR_APP_KEY");
        builder.addParam("ar", "YOUR_APP_ID");
        builder.addParam("as", "YOUR_APP_SECRET");
        builder.addParam("wishid", Integer.valueOf(activity.wishId));
        builder.addParam("userid", Long.valueOf(activity.userId));
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).request(builder.build(), new WishProgressLoadCallback(activity, 0));
    }

    /** row 为 0 取第一页，否则取 row 之后的记录 */
    static void requestProgress(WishProgressActivity activity, int row) {
        HttpRequest.Builder builder = new HttpRequest.Builder(MainActivity.wishProgressUrl());
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("ak", "YOUR_APP_KEY");
        builder.addParam("ar", "YOUR_APP_ID");
        builder.addParam("as", "YOUR_APP_SECRET");
        builder.addParam("wishid", Integer.valueOf(activity.wishId));
        builder.addParam("userid", Long.valueOf(activity.userId));
        builder.addParam("row", Integer.valueOf(row));
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).request(builder.build(), new WishProgressLoadCallback(activity, 1));
    }
}
