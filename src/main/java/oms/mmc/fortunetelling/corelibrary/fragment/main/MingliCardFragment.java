/*
 * Main-screen fragment that shows a banner, a grid of function entries and a list of cards. It
 * first fills them from JSON cached in LocalDataStore, then asks the server for fresh data.
 * initView builds a header view holding the banner and the grid, hands that header to the card
 * RecyclerView's adapter, and finds a floating hover image. initData loads the caches, sends the
 * channel-config request and, once the saved timestamp is over two hours old, the category and tag
 * requests with the cached versions. It also uploads plugin usage on an interval of days kept in
 * preferences, and, only inside the time window read in onCreate, requests the app config for the
 * hover button.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.core.log.Logger;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.ItemDetail;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.AppUtils;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.baselibrary.widget.LingJiNewsView;
import oms.mmc.fortunetelling.baselibrary.widget.OnBannerItemClickListener;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.LingHitOnLineMeaActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.adapter.FunctionBarAdapter;
import oms.mmc.fortunetelling.corelibrary.adapter.MingliCardAdapter;
import oms.mmc.fortunetelling.corelibrary.bean.FunctionBarEntity;
import oms.mmc.fortunetelling.corelibrary.bean.MingliCardEntity;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.util.SpUtils;
import oms.mmc.security.CryptoUtils;
import oms.mmc.web.WebIntentParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MingliCardFragment
        extends LoadFragment
        implements
        View.OnClickListener,
        OnBannerItemClickListener {

    /**
     * Header inflated in initView with no parent; it holds the banner and the grid and is shown
     * through mingliCardAdapter.headerView rather than being added to the layout directly.
     */
    private LinearLayout headView;
    private FunctionBarAdapter functionAdapter;
    private Gson gson;

    /**
     * Builds the web-page parameters (login and sharing on, not full screen) for the fixed product
     * id and opens them in LingHitOnLineMeaActivity from the fragment's activity.
     */
    static void openLingjiMiaosuan(MingliCardFragment fragment) {
        WebIntentParams params = new WebIntentParams();
        params.productId = "cn_lingjimiaosuan";
        params.url = ApiConfig.lingjiMiaosuanUrl;
        params.loginEnabled = true;
        params.fullScreen = false;
        params.shareEnabled = true;
        LingHitOnLineMeaActivity.launch(fragment.getActivity(), params);
    }

    /**
     * Creates one Gson lazily and reuses it for both cache parsers below.
     */
    final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    private LingJiNewsView newsView;
    private GridViewForScrollView gridView;

    private UserInfo userInfo;

    private MingliCardAdapter mingliCardAdapter;

    /**
     * Both versions stay 0 until a cached entity is parsed; initData sends them as the "version"
     * parameter of the category and tag requests respectively.
     */
    long functionVersion = 0;
    long columnVersion = 0;

    /**
     * Reads the cached banner JSON under "main_banner"; when it is empty the banner view is left
     * as it was, otherwise the parsed list replaces the news list.
     */
    final void loadBanner() {
        String bannerJson = LocalDataStore.getString("main_banner");
        if (Logger.enabled) Logger.log("Lingji", "banner content：" + bannerJson);
        if (!StringUtils.isEmpty(bannerJson)) {
            List<ItemDetail> bannerList = ResponseParser.parseBannerList(bannerJson);
            newsView.setNewsList(bannerList);
        }
    }

    final void loadFunctionBar() {
        String functionBarJson = LocalDataStore.getString("main_function_bar");
        if (!StringUtils.isEmpty(functionBarJson)) {
            FunctionBarEntity functionBarEntity = getGson().fromJson(functionBarJson, FunctionBarEntity.class);
            // The version is stored before the grid items are replaced, so the next category
            // request carries the version of the cached data now shown.
            functionVersion = functionBarEntity.getVersion();
            functionAdapter.replaceItems(functionBarEntity.getData());
        }
    }

    List<MingliCardEntity.MingliCardItem> cards;
    ImageView hoverView;

    /**
     * Same cache pattern as loadFunctionBar, for the card column stored under "main_card_column",
     * keeping its version in columnVersion.
     */
    final void loadMingliCards() {
        String mingliCardJson = LocalDataStore.getString("main_card_column");
        if (!StringUtils.isEmpty(mingliCardJson)) {
            MingliCardEntity mingliCards = getGson().fromJson(mingliCardJson, MingliCardEntity.class);
            columnVersion = mingliCards.getVersion();
            cards = new ArrayList<>();
            cards = mingliCards.getData();
            // The adapter's own items list is edited in place, cleared and refilled, and then
            // notifyDataSetChanged redraws the list including the header.
            mingliCardAdapter.items.clear();
            mingliCardAdapter.items.addAll(cards);
            mingliCardAdapter.notifyDataSetChanged();
        }
    }

    // shows the hover button of the first cached entry whose time window contains now
    static void loadHoverButton(MingliCardFragment fragment) {
        String hoverJson = LocalDataStore.getString("tenyear_hover_button");
        if (Logger.enabled) Logger.log("Lingji", "hoverbutton content：" + hoverJson);
        if (!StringUtils.isEmpty(hoverJson)) {
            try {
                JSONArray array = new JSONArray(hoverJson);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = (JSONObject) array.get(i);
                    long startTime = item.optLong("startTime");
                    long endTime = item.optLong("endTime");
                    // The cached startTime and endTime are compared in seconds, so the millisecond
                    // clock is divided by 1000; both ends are inclusive, e.g. start 100, end 200
                    // and now 200 still shows the button.
                    long now = System.currentTimeMillis() / 1000;
                    if (now >= startTime && now <= endTime) {
                        String iconUrl = item.optString("iconUrl");
                        String action = item.optString("action");
                        String actionContent = item.optString("actioncontent");
                        // Every entry inside its window rebinds the listener and image, so when
                        // several match, the last one in the array is what stays on the view.
                        fragment.hoverView.setOnClickListener(new CardLinkClickListener(fragment, action, actionContent));
                        ImageLoaderHolder.getInstance().displayImage(iconUrl, fragment.hoverView);
                        fragment.hoverView.setVisibility(View.VISIBLE);
                    }
                }
                // Once the array parses, the method returns after the loop, so GONE is set only
                // for an empty cache or a parse or cast failure; without a match the view keeps
                // its previous visibility.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fragment.hoverView.setVisibility(View.GONE);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.lingji_fragment_mingli_cesuan2, container, false);
    }

    public final void onLoadPage() {
        Logger.log("Lingji", "命理测算  onLoadPage");
    }

    @Override
    protected final void initView(View v) {
        // The header is inflated separately from v; the banner and grid are looked up inside it,
        // while the hover image and the RecyclerView come from the fragment's own layout.
        headView = (LinearLayout) LayoutInflater.from(getActivity()).
                inflate(R.layout.lingji_fragment_mingli_cesuan_head, null, false);
        newsView = (LingJiNewsView) headView.findViewById(R.id.main_lingji_news_viwe);
        newsView.setOnBannerItemClickListener(this);

        gridView = (GridViewForScrollView) headView.findViewById(R.id.grid_view_cesuan_main);
        functionAdapter = new FunctionBarAdapter(getActivity(), R.layout.lingji_mingli_cesuan_item);
        gridView.setAdapter(functionAdapter);
        // The function adapter serves as the grid's item click listener as well as its data
        // source.
        gridView.setOnItemClickListener(functionAdapter);

        hoverView = (ImageView) v.findViewById(R.id.lingji_hoverIv);


        RecyclerView mingliCardCl = (RecyclerView) v.findViewById(R.id.cesuan_rclv);
        mingliCardCl.setLayoutManager(new LinearLayoutManager(getActivity()));
        mingliCardAdapter = new MingliCardAdapter(getActivity());
        // The header must be set on the adapter before it is attached so that the first layout
        // pass includes it.
        mingliCardAdapter.headerView = headView;
        mingliCardCl.setAdapter(mingliCardAdapter);
        mingliCardAdapter.listener = new CardClickListener(this);
    }

    @Override
    public final void onBannerItemClick(String url) {
        // Banner clicks pass only the item's URL, which MainActivity opens.
        MainActivity.showLingHitUrl(getActivity(), url);
    }

    @Override
    protected final void initData() {
        // Uses the views and adapters created in initView, so those must exist before this runs;
        // userInfo is read first because the plugin upload below takes its id.
        userInfo = LingJiUserManager.getInstance().getUserInfo();

        // initialize main ui banner from cache
        loadBanner();
        // initialize function listview from cache
        loadFunctionBar();
        // initialize mingli cards from cache
        loadMingliCards();

        adManager = ApiRequestsHolder.getInstance();
        // The three MingliCardDataCallback instances are told apart by the numbers 0 (channel
        // config), 1 (category) and 2 (tag column).
        ApiRequests.requestChannelConfig(new MingliCardDataCallback(this, 0));
        final long now = System.currentTimeMillis();
        AppSettings appSettings = AppSettings.getInstance();
        long lastUpdateTime = appSettings.getMainUiDataTime();
        long diff = now - lastUpdateTime;
        // Refreshes when the last fetch is more than two hours old; e.g. 3 h ago gives diff
        // 10,800,000 ms, which exceeds 7,200,000.
        if (diff > 2 * 60 * 60 * 1000) {
            long nowversion = functionVersion;
            final MingliCardDataCallback callback = new MingliCardDataCallback(this, 1);
            HttpRequest.Builder categoryBuilder = new HttpRequest.Builder(ApiConfig.categoryUrl);
            // Both requests are built the same way and differ only in URL, version value and
            // callback.
            categoryBuilder.method = 1;
            categoryBuilder.contentType = ApiConfig.contentType;
            categoryBuilder.addParam("appkey", ApiRequests.getAppKey());
            categoryBuilder.addParam("channel", ApiRequests.getChannel());
            categoryBuilder.addParam("imsi", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
            categoryBuilder.addParam("version", nowversion);
            categoryBuilder.addParam("appid", "2000");
            categoryBuilder.addParam("appversion", AppUtils.getVersionCode(BaseLingJiApplication.getContext()));
            categoryBuilder.addParam("fanti", AppSettings.getInstance().isOverseas() ? "1" : "0");
            categoryBuilder.addParam("platform", "1");
            VolleyHttpClient httpClient = VolleyHttpClient.getInstance(BaseLingJiApplication.getContext());
            if (DebugConfig.DEBUG) {
                AppUtils.logDebug("robin 获取子分类数据", ApiConfig.categoryUrl, categoryBuilder.build().url);
            }
            httpClient.execute(categoryBuilder.build(), callback);

            long nowversion2 = columnVersion;
            final MingliCardDataCallback callback2 = new MingliCardDataCallback(this, 2);
            HttpRequest.Builder columnBuilder = new HttpRequest.Builder(ApiConfig.tagUrl);
            columnBuilder.method = 1;
            columnBuilder.contentType = ApiConfig.contentType;
            columnBuilder.addParam("appkey", ApiRequests.getAppKey());
            columnBuilder.addParam("channel", ApiRequests.getChannel());
            columnBuilder.addParam("imsi", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
            columnBuilder.addParam("version", nowversion2);
            columnBuilder.addParam("appid", "2000");
            columnBuilder.addParam("appversion", AppUtils.getVersionCode(BaseLingJiApplication.getContext()));
            columnBuilder.addParam("fanti", AppSettings.getInstance().isOverseas() ? "1" : "0");
            columnBuilder.addParam("platform", "1");
            VolleyHttpClient httpClient2 = VolleyHttpClient.getInstance(BaseLingJiApplication.getContext());
            if (DebugConfig.DEBUG) {
                AppUtils.logDebug("robin 获取子分类数据", ApiConfig.tagUrl, columnBuilder.build().url);
            }
            httpClient2.execute(columnBuilder.build(), callback2);
            // The timestamp is saved once both requests are queued, whether or not they later
            // succeed, so the next two hours skip fetching.
            appSettings.setMainUiDataTime(now);
        } else if (diff < -2 * 60 * 60 * 1000) {
            // A diff below minus two hours means the stored time is in the future relative to the
            // clock; resetting it to now lets the two-hour rule work again, without a fetch this
            // time.
            appSettings.setMainUiDataTime(now);
        }

        // Each break to this label leaves the try block with no upload, and execution continues to
        // the hover-config request below.
        uploadPlugData:
        try {
            long daliy_time = (Long) GenericPrefs.getPreference(getActivity(), "uploadPlugData_time", 0L);
            int daliy_nexttime = 1;
            // On the first run the current time is stored and the upload goes ahead at once with
            // nexttime 1.
            if (daliy_time == 0) {
                GenericPrefs.putPreference(getActivity(), "uploadPlugData_time", System.currentTimeMillis());
            } else {
                // With nexttime 28 the wait is 2,419,200,000 ms, beyond the int maximum of
                // 2,147,483,647, which is why the multiplication needs the long factor.
                daliy_nexttime = (Integer) GenericPrefs.getPreference(getActivity(), "uploadPlugData_nexttime", 1);
                // The wait is 24 h times nexttime (1, 7, 14 or 28 days), counted in long.
                if ((System.currentTimeMillis() - daliy_time) < 24 * 60 * 60 * 1000L * daliy_nexttime) {
                    break uploadPlugData;
                }
            }

            JSONArray array = new JSONArray();
            String userId = null;
            if (userInfo != null) {
                // userId stays null when no user info is available and is sent that way.
                userId = userInfo.getId() + "";
            }

            int code = 1;
            boolean oldplug = (Boolean) GenericPrefs.getPreference(getActivity(), "uploadPlugData_old", true);
            // When the "uploadPlugData_old" flag is false, every installed plugin id is sent with
            // nums 0, nexttime becomes -1 and the callback gets code 0; otherwise the stored
            // counts are sent with code 1.
            if (!oldplug) {
                List<PlugAppInfo> plugAppInfoList = PluginAppController.getPlugins();
                //                本地有输入数据
                if (plugAppInfoList.size() <= 0) {
                    break uploadPlugData;
                }

                for (int i = 0; i < plugAppInfoList.size(); i++) {
                    JSONObject modelObj = new JSONObject();
                    modelObj.put("modelId", plugAppInfoList.get(i).id);
                    modelObj.put("nums", 0);
                    array.put(modelObj);
                }

                daliy_nexttime = -1;
                code = 0;
            } else {
                Map<String, ?> plugMs = SpUtils.getTongJiEntries(getActivity());
                //                本地有输入数据
                if (plugMs.size() <= 0) {
                    break uploadPlugData;
                }

                for (Map.Entry<String, ?> entry : plugMs.entrySet()) {
                    String key = entry.getKey();
                    // Each stored count is cast to Integer; a value of another type throws
                    // ClassCastException, which the outer catch swallows, so nothing is uploaded.
                    int value = (Integer) entry.getValue();
                    JSONObject modelObj = new JSONObject();
                    modelObj.put("modelId", key);
                    modelObj.put("nums", value);
                    array.put(modelObj);
                }
            }

            // The JSON array is encrypted as a whole string before it is sent along with the
            // device id, user id and nexttime.
            String recordData = CryptoUtils.encrypt(array.toString());
            ApiRequests.requestDailyRecord(DeviceUtils.getDeviceId(getActivity()), userId, daliy_nexttime, recordData, new MingliCardUploadPlugDataCallback(this, code));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // activityRunning is fixed in onCreate from the creation time, so the app config, and
            // with it the hover button, is requested only when the fragment was created inside the
            // activity window.
            if (activityRunning) {
                ApiRequests.requestAppConfig(new MingliCardHoverCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBecomeVisible() {
        super.onBecomeVisible();
        // The null checks cover calls that arrive before initView has created the banner view.
        if (newsView != null) {
            newsView.refresh();
        }
    }

    @Override
    public final void onBecomeHidden() {
        super.onBecomeHidden();
        if (newsView != null) {
            newsView.stopScrolling();
        }
    }

    /**
     * Opens the online reading page; a card whose package name is "yuncheng" leads here.
     */
    final void openYuncheng() {
        openLingjiMiaosuan(this);
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Assigned from ApiRequestsHolder in initData.
     */
    private ApiRequests adManager;

    /**
     * Set when the fragment object is built, in seconds to match the activity bounds.
     */
    private long startupTimeSec = System.currentTimeMillis() / 1000;     // 创建时的时间(秒)

    private long activityStartTime = 1465142400; // 活动开始时间
    private long activityEndTime = 1467302400;  // 活动结束时间
    /**
     * Cleared in onCreate when the creation time falls outside the half-open range from start
     * (inclusive) to end (exclusive).
     */
    private boolean activityRunning = true;     // 当前是否在活动期间，默认为在活动期间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 从友盟获取活动时间
        String times = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), "activity_time");
        try {
            if (!StringUtils.isEmpty(times)) {
                JSONObject object = new JSONObject(times);
                // An "activity_time" online parameter overrides both bounds; a key missing from
                // its JSON falls back to the same built-in value, and bad JSON keeps both
                // defaults.
                activityStartTime = object.optLong("starttime", 1465142400L);
                activityEndTime = object.optLong("endtime", 1467302400L);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 根据创建时间判断当前是否处于活动期间
        if (startupTimeSec < activityStartTime || startupTimeSec >= activityEndTime) {
            activityRunning = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the banner scrolling and resuming refreshes it, mirroring onBecomeHidden
        // and onBecomeVisible.
        if (newsView != null) {
            newsView.stopScrolling();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (newsView != null) {
            newsView.refresh();
        }
    }

}
