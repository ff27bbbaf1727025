/*
 * Shows a paged list of prizes fetched from a server and hands a chosen prize back to the caller.
 * Each resume posts a delayed auto-refresh that reaches PrizePtrHandler, which resets to page 1
 * and calls requestPrizes. Reaching the end of the list lets PrizeLoadMoreHandler request the next
 * page. Responses arrive in PrizeRequestCallback, which replaces the list through
 * updateContentView for page 1 and appends parsed items for later pages. currentPage and totalPage
 * are shared by the activity, both handlers and the callback, and parsePrizes overwrites them from
 * each response.
 */
package oms.mmc.pay.prize;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.ArrayList;

import oms.mmc.R;
import oms.mmc.app.TopBarActivity;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.pay.PaySignUtil;
import oms.mmc.pay.RecoverOrderHttpCallback;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取礼品
 */
public class MMCPrizeActivity extends TopBarActivity implements View.OnClickListener {
    PtrClassicFrameLayout refreshLayout;
    ListView listView;
    LoadMoreListViewContainer loadMoreContainer;
    PrizeListAdapter adapter;
    private View reloadLayout;
    private LinearLayout prizeLayout;
    private Button reloadButton;

    protected PayIntentParams intentParams;

    /**
     * Page last requested or loaded, starting at 1. A refresh resets it to 1, load-more increments
     * it before requesting, a failed later page decrements it, and parsePrizes replaces it with
     * the server's current_page.
     */
    int currentPage = 1;
    /**
     * Page count from the latest response. While it is 0, before any response, load-more never
     * sends a request.
     */
    int totalPage = 0;

    PayOrderManager payManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oms_mmc_pay_prize);
        reloadLayout = findViewById(R.id.lingji_reload_lay);
        prizeLayout = (LinearLayout) findViewById(R.id.lingji_prize_linearlayout);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        listView = (ListView) findViewById(R.id.lingji_prize_listview);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.lingji_prize_rotate_header);
        reloadButton = (Button) findViewById(R.id.reload_button);

        payManager = PayOrderManager.getInstance(this);

        // requestPrizes reads fields of this object, so the launching intent has to carry it under
        // this key.
        intentParams = getIntent().getParcelableExtra("com_velviria_pay_intent_params");

        loadMoreContainer.useDefaultFooter();

        loadMoreContainer.setShowLoadingForFirstPage(true);

        loadMoreContainer.setLoadMoreHandler(new PrizeLoadMoreHandler(this));

        reloadButton.setOnClickListener(this);
        adapter = new PrizeListAdapter(this, R.layout.oms_mmc_prize_listview_item);
        listView.setOnItemClickListener(new PrizeItemClickListener(this));

        // Sets the state before any data arrives: the list frame is shown and both the prizeLayout
        // and the reload layouts are hidden until the first response.
        updateContentView(null, true, false);

        listView.setAdapter(adapter);

        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PrizePtrHandler(this));
        // Tunes the pull gesture and the header. With pull-to-refresh off, the refresh begins on
        // release, and the header stays visible while a request runs.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
    }

    /**
     * Sends the request for one page. The answer passes through RecoverOrderHttpCallback to a new
     * PrizeRequestCallback, which reads currentPage to choose between replacing and appending, so
     * callers set currentPage before calling.
     */
    final void requestPrizes(int page) {
        PayOrderManager manager = payManager;
        String userid = intentParams.userid;
        String productId = intentParams.productId;
        String prizeRuleId = intentParams.prizeRuleId;
        String channel = intentParams.channel;
        String appId = intentParams.productId;
        PrizeRequestCallback callback = new PrizeRequestCallback(this);
        HttpRequest.Builder builder = new HttpRequest.Builder(PaySignUtil.endpoint("prize_list", new int[]{97, 72, 82, 48, 99, 72, 77, 54,
                76, 121, 57, 104, 99, 72, 66, 104, 99, 71, 107, 117, 98, 71, 108, 117, 90, 50, 104, 112, 100, 67, 53,
                106, 98, 50, 48, 118, 100, 106, 73, 118, 85, 72, 74, 112, 101, 109, 86, 102, 90, 50, 86, 48, 85, 72, 74,
                118, 90, 72, 86, 106, 100, 69, 120, 112, 99, 51, 81, 61}));
        // requestMethod 1 selects the VolleyHttpClient method code used for this endpoint.
        builder.method = 1;
        // All parameters go out as strings. apptype is fixed at 1, and page is the 1-based number
        // passed in.
        HttpRequest request = builder.addParam("appkey", PaySignUtil.getAppKey()).addParam("userid", userid)
                .addParam("productid", productId).addParam("prizeruleid", prizeRuleId).addParam("apptype", "1")
                .addParam("page", String.valueOf(page)).addParam("channel", channel).addParam("appid", appId)
                .build();
        VolleyHttpClient.getInstance(manager.context).request(request, new RecoverOrderHttpCallback(manager, callback));
    }

    /**
     * Builds entities from a response and, as a side effect, stores current_page and total_page,
     * using 0 for absent keys. For example, {"current_page":2,"total_page":3,"lists":[...]} leaves
     * currentPage 2 and totalPage 3. A JSONException, from invalid JSON or a missing or non-array
     * lists value, is printed and the entities parsed so far are returned.
     */
    final ArrayList<PrizeEntity> parsePrizes(String json) {
        ArrayList<PrizeEntity> prizes = new ArrayList<PrizeEntity>();
        try {
            JSONObject obj = new JSONObject(json);
            currentPage = obj.optInt("current_page");
            totalPage = obj.optInt("total_page");
            JSONArray list = new JSONArray(obj.optString("lists"));
            for (int i = 0; i < list.length(); i++) {
                PrizeEntity entity = new PrizeEntity();
                JSONObject jsonObject = list.getJSONObject(i);
                entity.prizeId = jsonObject.optString("prizeid");
                entity.prizeRuleId = jsonObject.optString("prizeruleid");
                entity.curl = jsonObject.optString("curl");
                // A missing prizestatus reads as 0, which the adapter and the click listener treat
                // as usable.
                entity.prizeStatus = jsonObject.optInt("prizestatus");
                entity.prizeName = jsonObject.optString("prizename");
                entity.code = jsonObject.optString("code");
                entity.num = jsonObject.optLong("num");
                entity.overtime = jsonObject.optString("overtime");
                entity.totalLimit = jsonObject.optInt("totallimit");
                entity.currentLimit = jsonObject.optInt("currentlimit");
                entity.productIdAndroid = jsonObject.optString("productid_android");
                entity.extra = jsonObject.optString("extra");
                prizes.add(entity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return prizes;
    }


    /**
     * With non-empty data, a non-empty parse replaces the adapter items and shows only the list,
     * while an empty parse shows prizeLayout and keeps the old items. Without data, the list frame
     * stays visible and the flags choose the overlay: loading hides both, idle shows prizeLayout,
     * and an error shows the reload layout. Loading together with an error touches only the frame.
     */
    final void updateContentView(String data, boolean loading, boolean hasError) {
        if (!TextUtils.isEmpty(data)) {
            ArrayList<PrizeEntity> list = new ArrayList<PrizeEntity>();
            list = parsePrizes(data);
            if (list.size() > 0) {
                adapter.replaceItems(list);
                reloadLayout.setVisibility(View.GONE);
                prizeLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                prizeLayout.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);
            }
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            if (loading && !hasError) {
                prizeLayout.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.GONE);
            } else if (!loading && !hasError) {
                prizeLayout.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);
            } else if (!loading && hasError) {
                prizeLayout.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The reload button reuses the pull-to-refresh path, so a retry restarts from page 1.
     */
    @Override
    public void onClick(View view) {
        if (view == reloadButton) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Every resume schedules a page-1 refresh 100 ms later through the view's message queue, so
     * the list reloads when the user returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshLayout != null) {
            refreshLayout.postDelayed(new AutoRefreshRunnable(this), 100);
        }
    }
}
