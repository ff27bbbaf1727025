/*
 * Shows a fortune-telling home tab made of a banner carousel, a category grid, three boards of one
 * big and two small images, two recommendation cards, a ranking drawer and a floating button that
 * appears only in a time window. initView binds the views and builds the ranking tabs from cached
 * JSON. initData then fills the other sections from JSON cached in LocalDataStore, keeps each
 * cached block's version number in a field, and fires version and config requests whose callbacks
 * receive this fragment plus an integer code. The loaders write into views that initView looks up,
 * so initView has to run first. onCreate sets activityEnabled, which initData reads to decide
 * whether to request the floating-button config.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.model.ItemDetail;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.baselibrary.widget.LingJiNewsView;
import oms.mmc.fortunetelling.baselibrary.widget.OnBannerItemClickListener;
import oms.mmc.fortunetelling.baselibrary.widget.SlideDetailsLayout;
import oms.mmc.fortunetelling.baselibrary.widget.SlideDetailsListener;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.LingHitOnLineMeaActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.adapter.FunctionBarAdapter;
import oms.mmc.fortunetelling.corelibrary.bean.BangDanEntity;
import oms.mmc.fortunetelling.corelibrary.bean.MainCateEntity;
import oms.mmc.fortunetelling.corelibrary.bean.MingLiTuiJianEntity;
import oms.mmc.fortunetelling.corelibrary.bean.NewHotEntity;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.util.SpUtils;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.bangdan.BangDanAdapter;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.security.CryptoUtils;
import oms.mmc.web.WebIntentParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 命理测算
 */

public class MingliFragment extends LoadFragment implements View.OnClickListener, OnBannerItemClickListener, SlideDetailsListener {
    //轮播图
    private LingJiNewsView newsView;
    //分类宫格
    private GridViewForScrollView gridView;
    /**
     * Used both as the grid's adapter and as its item click listener, as wired in initView.
     */
    private FunctionBarAdapter gridAdapter;
    //最新最热
    private ImageView yiqiwenBigImg, yiqiwenSmallImg1, yiqiwenSmallImg2,
            zuixinBigImg, zuixinSmallImg1, zuixinSmallImg2,
            zuireBigImg, zuireSmallImg1, zuireSmallImg2;
    //悬浮按钮
    ImageView hoverButton;
    //推荐
    private LinearLayout tuijianLayout1, tuijianLayout2;
    private ImageView tuijianImage1, tuijianImage2;
    private TextView tuijianTitle1, tuijianTitle2;
    //榜单
    private SlidingTabLayout bangdanTabLayout;
    private FirstInCallPagerChangeViewPager bangdanViewPager;
    ListView bangdanList;
    //普通的Tab布局
    SlidingTabLayout bangdanTab;
    /**
     * Parsed entries behind each board: index 0 backs the big image and indices 1 and 2 the small
     * ones. A list stays null while its cache is empty, which is why onClick checks for null
     * before reading it.
     */
    private List<NewHotEntity.NewHotInfo> yiqiwenList;
    private List<NewHotEntity.NewHotInfo> zuixinList;
    private List<NewHotEntity.NewHotInfo> zuireList;
    /**
     * Only indices 0 and 1 are shown, one per recommendation card.
     */
    private List<MingLiTuiJianEntity.DataBean> tuijianList;
    /**
     * Apps from every ranking category, joined in category order by loadBangDan.
     */
    List<BangDanEntity.DataBean.AppData> appDataList;
    private ApiRequests requestHelper;
    // 要参与解析的json字符串
    public String tuijianJson;
    // gson解析器对象单例进行获取
    private Gson gson;

    /**
     * Creates the Gson on first use and reuses it for every parse in this class. There is no
     * locking, so two threads entering at once could each build one.
     */
    final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
    private UserInfo userInfo;
    //版本号
    long categoryVersion = 1;
    /**
     * Each version starts at 1 and is replaced by the version inside the matching cached JSON
     * block. initData sends these values with its version requests.
     */
    private long yiqiwenVersion = 1;
    long zuixinVersion = 1;
    long zuireVersion = 1;
    long tuijianVersion = 1;
    long adVersion = 1;
    /**
     * Never reassigned here; onSlideStatusChanged sends it with the ranking version request.
     */
    long tagId = 1;

    //添加抽屉布局
    private SlideDetailsLayout slideLayout;
    /**
     * Taken once, in seconds, when the fragment object is constructed. onCreate compares it
     * against the activity window, which is also in seconds.
     */
    private long nowSeconds = System.currentTimeMillis() / 1000;
    /**
     * Fallback window bounds, replaced in onCreate when the online "activity_time" config parses.
     */
    private long activityStartTime = 1465142400;
    private long activityEndTime = 1467302400;
    /**
     * Stays true unless onCreate finds nowSeconds outside the window. When false, initData skips
     * the floating-button request.
     */
    private boolean activityEnabled = true;

    /**
     * The container supplies layout params, but the view is not attached (false), since the
     * fragment machinery adds the returned view itself.
     */
    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.lingji_fragment_mingli_cesuan, container, false);
    }

    /**
     * Only writes a log line; no data is loaded here.
     */
    public final void onLoadPage() {
        Logger.log("Lingji", "命理测算  onLoadPage");

    }

    /**
     * Looks up every view and attaches click handlers. It ends by building the ranking section,
     * which needs the tab, pager and list views found just before.
     */
    @Override
    protected final void initView(View view) {
        //轮播图初始化
        newsView = (LingJiNewsView) view.findViewById(R.id.main_lingji_news_viwe);
        newsView.setOnBannerItemClickListener(this);
        //分类宫格
        gridView = (GridViewForScrollView) view.findViewById(R.id.grid_view_cesuan_main);
        gridAdapter = new FunctionBarAdapter(getActivity(), R.layout.lingji_mingli_cesuan_item);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(gridAdapter);
        hoverButton = (ImageView) view.findViewById(R.id.lingji_hoverIv);

        // The three boards include the same layout with identical ids, so each lookup is scoped to
        // its own section root. A lookup on the whole view would return the first board's views
        // three times.
        View yiqiwenView = view.findViewById(R.id.view_cesuan_main_qiyiwen);
        TextView yiqiwenTitle = (TextView) yiqiwenView.findViewById(R.id.tv_zuixin_zuire_title);
        yiqiwenTitle.setText(R.string.lingji_main_yiqiwen);
        yiqiwenBigImg = (ImageView) yiqiwenView.findViewById(R.id.iv_zui_xinre_big_img);
        yiqiwenBigImg.setOnClickListener(this);
        yiqiwenSmallImg1 = (ImageView) yiqiwenView.findViewById(R.id.iv_zui_xinre_small_img);
        yiqiwenSmallImg1.setOnClickListener(this);
        yiqiwenSmallImg2 = (ImageView) yiqiwenView.findViewById(R.id.iv_zui_xinre_small_img2);
        yiqiwenSmallImg2.setOnClickListener(this);

        View zuixinView = view.findViewById(R.id.view_cesuan_main_zuixin);
        TextView zuixinTitle = (TextView) zuixinView.findViewById(R.id.tv_zuixin_zuire_title);
        zuixinTitle.setText(R.string.lingji_main_zuixin);
        zuixinBigImg = (ImageView) zuixinView.findViewById(R.id.iv_zui_xinre_big_img);
        zuixinBigImg.setOnClickListener(this);
        zuixinSmallImg1 = (ImageView) zuixinView.findViewById(R.id.iv_zui_xinre_small_img);
        zuixinSmallImg1.setOnClickListener(this);
        zuixinSmallImg2 = (ImageView) zuixinView.findViewById(R.id.iv_zui_xinre_small_img2);
        zuixinSmallImg2.setOnClickListener(this);

        View zuireView = view.findViewById(R.id.view_cesuan_main_zuire);
        TextView setZuireTitle = (TextView) zuireView.findViewById(R.id.tv_zuixin_zuire_title);
        setZuireTitle.setText(R.string.lingji_main_zuire);
        zuireBigImg = (ImageView) zuireView.findViewById(R.id.iv_zui_xinre_big_img);
        zuireBigImg.setOnClickListener(this);
        zuireSmallImg1 = (ImageView) zuireView.findViewById(R.id.iv_zui_xinre_small_img);
        zuireSmallImg1.setOnClickListener(this);
        zuireSmallImg2 = (ImageView) zuireView.findViewById(R.id.iv_zui_xinre_small_img2);
        zuireSmallImg2.setOnClickListener(this);

        //推荐
        View tuijianView = view.findViewById(R.id.view_cesuan_main_tuijian);
        tuijianLayout1 = (LinearLayout) tuijianView.findViewById(R.id.lingji_mingli_tuijian_layout1);
        tuijianLayout2 = (LinearLayout) tuijianView.findViewById(R.id.lingji_mingli_tuijian_layout2);
        tuijianImage1 = (ImageView) tuijianView.findViewById(R.id.lingji_mingli_tuijian_iv1);
        tuijianImage2 = (ImageView) tuijianView.findViewById(R.id.lingji_mingli_tuijian_iv2);
        tuijianTitle1 = (TextView) tuijianView.findViewById(R.id.lingji_mingli_tuijian_tv1);
        tuijianTitle2 = (TextView) tuijianView.findViewById(R.id.lingji_mingli_tuijian_tv2);
        tuijianLayout1.setOnClickListener(this);
        tuijianLayout2.setOnClickListener(this);
        //榜单
        View bangudnView = view.findViewById(R.id.view_cesuan_main_bangdan);
        bangdanTabLayout = (SlidingTabLayout) bangudnView.findViewById(R.id.lingji_common_tablayout);

        bangdanViewPager = (FirstInCallPagerChangeViewPager) bangudnView.findViewById(R.id.lingji_mingli_bangdan_viewpager);
        //排行列表
        bangdanList = (ListView) bangudnView.findViewById(R.id.lingji_bangdan_list);
        //排行列表顶部色块导航
        bangdanTab = (SlidingTabLayout) bangudnView.findViewById(R.id.lingji_bangdan_tab);
        // Called here rather than in initData because it needs the ranking views bound just above.
        loadBangDan();
        //初始化抽屉布局数据
        slideLayout = (SlideDetailsLayout) view.findViewById(R.id.lingji_mingli_slideDetailsLayout);
        slideLayout.setOnSlideDetailsListener(this);

    }


    /**
     * The banner's target string is passed unchanged to MainActivity.showLingHitUrl.
     */
    @Override
    public final void onBannerItemClick(String target) {
        MainActivity.showLingHitUrl(getActivity(), target);

    }

    @Override
    public final void onSlideStatusChanged(SlideDetailsLayout.Status status) {
        // Only opening the drawer triggers a network request (callback code 5); closing records an
        // analytics event only. Any other status does nothing.
        if (status == SlideDetailsLayout.Status.OPEN) {
            ApiRequests.requestVersionUpdate(tagId + "", new MingliDataCallback(this, 5));
            MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.lingjiRanking, AnalyticsEventKeys.rankingOpen);
        } else if (status == SlideDetailsLayout.Status.CLOSE) {
            MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.lingjiRanking, AnalyticsEventKeys.rankingClose);
        }
    }

    /**
     * Fills sections from the cache, then sends the network requests.
     */
    @Override
    protected final void initData() {
        // Read first because uploadPlugData, called near the end, takes the user id from it.
        userInfo = LingJiUserManager.getInstance().getUserInfo();
        loadBanner();
        loadCategory();

        String json = LocalDataStore.get("main_zui_yiqiwen");
        if (Logger.enabled) {
            Logger.log("Lingji", "yiqiwen content：" + json);
        }
        // With an empty cache the version keeps its default and the images keep what the layout
        // gives them.
        if (!StringUtils.isEmpty(json)) {
            NewHotEntity response = getGson().fromJson(json, NewHotEntity.class);
            yiqiwenVersion = response.getVersion();
            yiqiwenList = response.getData();
            // Only the first three entries reach the screen. Extra entries are ignored, and with
            // fewer than three the remaining slots are left untouched.
            for (int i = 0; i < yiqiwenList.size(); i++) {
                NewHotEntity.NewHotInfo newHotInfo = yiqiwenList.get(i);
                if (i == 0) {
                    ImageLoaderHolder.getInstance().displayImage(newHotInfo.getIcon(), yiqiwenBigImg, R.drawable.lingji_zuixin_qifutai_big);


                } else if (i == 1) {
                    ImageLoaderHolder.getInstance().displayImage(newHotInfo.getIcon(), yiqiwenSmallImg1, R.drawable.lingji_zuixin_qifutai_big);

                } else if (i == 2) {
                    ImageLoaderHolder.getInstance().displayImage(newHotInfo.getIcon(), yiqiwenSmallImg2, R.drawable.lingji_zuixin_qifutai_big);
                }
            }

        }
        //加载最新
        loadZuiXin();
        //加载最热
        loadZuiRe();
        //加载推荐
        loadTuiJian();

        requestHelper = ApiRequestsHolder.getInstance();
        ApiRequests.requestChannelConfig(new MingliDataCallback(this, 0));
        AppSettings l = AppSettings.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis - l.getMainUiDataTime();
        // This request (code 6) is sent on every initData call, whether or not the two-hour check
        // below passes.
        ApiRequests.requestTypeVersion(adVersion, new MingliDataCallback(this, 6));
        //超过2小时分类数据从网络加载,分类版本号请求
        if (time > 2 * 60 * 60 * 1000) {
            ApiRequests.requestChannelVersion(categoryVersion, new MingliDataCallback(this, 1));
            //最新
            ApiRequests.requestTypedVersion(zuixinVersion, new MingliDataCallback(this, 2), 1);
            //最热
            ApiRequests.requestTypedVersion(zuireVersion, new MingliDataCallback(this, 3), 2);
            //推荐
            ApiRequests.requestVersionInfo(tuijianVersion, new MingliDataCallback(this, 4));
            //广告版本请求
            ApiRequests.requestTypeVersion(adVersion, new MingliDataCallback(this, 6));

            // Stamping only after dispatch makes any call within the next two hours skip the
            // version requests.
            l.setMainUiDataTime(currentTimeMillis);
            //时间不对,做一下保护
        } else if (time < -2 * 60 * 60 * 1000) {
            l.setMainUiDataTime(currentTimeMillis);
        }
        //统计插件每天打开使用次数
        try {
            // Wrapped so that a failure in the plugin upload or the hover request cannot abort
            // initData.
            uploadPlugData();
            if (activityEnabled) {
                //请求悬浮按钮接口
                ApiRequests.requestAppConfig(new MingliHoverCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载轮播图
     */
    final void loadBanner() {

        // Any cached banner list replaces the carousel contents. An empty cache leaves the
        // carousel as it is.
        String content = LocalDataStore.get("main_banner");
        if (Logger.enabled) {
            Logger.log("Lingji", "banner content："+content);
        }
        if (!StringUtils.isEmpty(content)) {
            List<ItemDetail> bannerList = ResponseParser.parseBannerList(content);
            newsView.setNewsList(bannerList);
        }
    }

    /**
     * 加载分类的版本号
     */
    final void loadCategory() {
        // Only the version number is taken from the cached category JSON; the grid's items are not
        // filled here.
        String catContent = LocalDataStore.get("main_category");
        if (Logger.enabled) {
            Logger.log("Lingji", "grid content：" + catContent);
        }
        DebugConfig.log("Tongson content:" + catContent);
        if (!StringUtils.isEmpty(catContent)) {
            MainCateEntity mainCateEntity = getGson().fromJson(catContent, MainCateEntity.class);
            categoryVersion = mainCateEntity.getVersion();
        }
    }

    /**
     * 加载最新
     */
    final void loadZuiXin() {
        // Same flow as the yiqiwen block in initData, but each slot has its own placeholder. The
        // third slot is not given the entry's icon.
        String json = LocalDataStore.get("main_zui_xin");
        if (!StringUtils.isEmpty(json)) {
            NewHotEntity response = getGson().fromJson(json, NewHotEntity.class);
            zuixinVersion = response.getVersion();
            zuixinList = response.getData();
            for (int i = 0; i < zuixinList.size(); i++) {
                NewHotEntity.NewHotInfo newHotInfo = zuixinList.get(i);
                if (i == 0) {
                    ImageLoaderHolder.getInstance().displayImage(newHotInfo.getIcon(), zuixinBigImg, R.drawable.lingji_zuixin_qifutai_big);
                } else if (i == 1) {
                    ImageLoaderHolder.getInstance().displayImage(newHotInfo.getIcon(), zuixinSmallImg1,R.drawable.lingji_zuixin_ziwei);
                } else if (i == 2) {
                    ImageLoaderHolder.getInstance().displayImage("", zuixinSmallImg2,R.drawable.lingji_zuire_qifumingdengbnew);

                }
            }

        }
    }

    /**
     * Mirrors loadZuiXin for the hottest board; again the third slot does not use the entry's
     * icon.
     */
    final void loadZuiRe() {
        String json = LocalDataStore.get("main_zui_re");
        if (!StringUtils.isEmpty(json)) {
            NewHotEntity response = getGson().fromJson(json, NewHotEntity.class);
            zuireVersion = response.getVersion();
            zuireList = response.getData();
            for (int i = 0; i < zuireList.size(); i++) {
                NewHotEntity.NewHotInfo newHotInfo = zuireList.get(i);
                if (i == 0) {
                    ImageLoaderHolder.getInstance().displayImage(newHotInfo.getIcon(), zuireBigImg, R.drawable.lingji_zuire_dade_big);
                } else if (i == 1) {
                    ImageLoaderHolder.getInstance().displayImage(newHotInfo.getIcon(), zuireSmallImg1, R.drawable.lingji_zuire_bazi);
                } else if (i == 2) {
                    ImageLoaderHolder.getInstance().displayImage("", zuireSmallImg2, R.drawable.lingji_zuire_online);
                }
            }

        }
    }

    /**
     * Each card gets its icon and takes its title from the entry's description, not from a title
     * field.
     */
    final void loadTuiJian() {
        tuijianJson = LocalDataStore.get("main_tuijian");
        if (Logger.enabled) {
            Logger.log("Lingji", "tuijian content："+tuijianJson);
        }
        if (!StringUtils.isEmpty(tuijianJson)) {
            MingLiTuiJianEntity response = getGson().fromJson(tuijianJson, MingLiTuiJianEntity.class);
            tuijianVersion = response.getVersion();
            tuijianList = response.getData();
            for (int i = 0; i < tuijianList.size(); i++) {
                MingLiTuiJianEntity.DataBean tuijianEntity = tuijianList.get(i);
                if (i == 0) {
                    ImageLoaderHolder.getInstance().displayImage(tuijianEntity.getIcon(), tuijianImage1, R.drawable.lingji_main_tuijian_image1);
                    tuijianTitle1.setText(tuijianEntity.getDescription());

                } else if (i == 1) {
                    ImageLoaderHolder.getInstance().displayImage(tuijianEntity.getIcon(), tuijianImage2, R.drawable.lingji_main_tuijian_image2);
                    tuijianTitle2.setText(tuijianEntity.getDescription());

                }
            }
        }
    }

    /**
     * Sends plugin usage counts at most once per nextTime days, measured from the stored
     * "uploadPlugData_time". It returns early when nothing is due or there is nothing to send. Any
     * exception, including a failed cast, ends up in the catch, so nothing is sent in that case.
     */
    private void uploadPlugData() {
        try {
            long lastTime = (Long) GenericPrefs.getPreference(getActivity(), "uploadPlugData_time", 0l);
            int nextTime = 1;
            // First run: records the current time and proceeds straight to an upload, with
            // nextTime left at 1.
            if (lastTime == 0) {
                GenericPrefs.putPreference(getActivity(), "uploadPlugData_time", System.currentTimeMillis());
            } else {
                nextTime = (Integer) GenericPrefs.getPreference(getActivity(), "uploadPlugData_nexttime", 1);
                // The 24L makes the product long. Example: with nextTime = 2 and the last upload
                // 30 hours ago, 30 h is less than 48 h, so the method returns. In int arithmetic,
                // nextTime = 25 would give 2,160,000,000, which overflows.
                if (System.currentTimeMillis() - lastTime < nextTime * 24L * 60 * 60 * 1000) {
                    return;
                }
            }
            int dataType = -1;
            JSONArray jsonArray = new JSONArray();
            // Null when no user is logged in; the request is still sent.
            String userId = userInfo != null ? userInfo.getId() + "" : null;
            //新版数据
            boolean is_first_upload = (boolean) GenericPrefs.getPreference(getActivity(), "uploadPlugData_old", true);
            if (!is_first_upload) {
                dataType = 0;//统计类型 0全部应用 1旧版
                // New format: lists every plugin id with a count of 0, and sends nothing if there
                // are no plugins.
                List<PlugAppInfo> list = PluginAppController.getPlugins();
                if (list.size() <= 0) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("modelId", list.get(i).id);
                    jsonObject.put("nums", 0);
                    jsonArray.put(jsonObject);
                }
                // The new format sends -1 in place of the day interval.
                nextTime = -1;

            } else {
                //旧版数据
                dataType = 1;
                // Old format: counts come from the entries SpUtils stores. A value that is not an
                // Integer throws at the cast and is caught below.
                Map<String, ?> map = SpUtils.getTongJiEntries(getActivity());
                if (map.size() <= 0) {
                    return;
                }
                Iterator iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String key = (String) entry.getKey();
                    int val = (int) entry.getValue();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("modelId", key);
                    jsonObject.put("nums", val);
                    jsonArray.put(jsonObject);

                }
            }
            // The JSON array is encoded before it is sent with the device id. The callback
            // receives dataType (0 new, 1 old).
            String dataList = CryptoUtils.encode(jsonArray.toString());

            ApiRequests.requestDailyRecord(DeviceUtils.getDeviceId(getActivity()),
                    userId, nextTime, dataList, new UploadPlugDataCallback(this, dataType));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one tab page per ranking category, plus a single flat list of all apps. Tabs, pager
     * and list are all derived from the same parsed data.
     */
    final void loadBangDan() {
        try {
            List<Integer> countList = new ArrayList<>();
            List<String> titleList = new ArrayList<>();

            String bangdanStr = LocalDataStore.get("main_bangdan");
            if (Logger.enabled) {
                Logger.log("Lingji", "bangdan content："+bangdanStr);
            }
            if (!StringUtils.isEmpty(bangdanStr)) {
                // Recreated on every call so that a repeated load does not append duplicate apps.
                appDataList = new ArrayList<>();
                //解析排行
                List<BangDanEntity.DataBean> bangdanEntity = getGson().fromJson(bangdanStr, BangDanEntity.class).getData();
                //设置viewpager的适配器
                TabPagerAdapter bangdanTabAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), getActivity());
                // Each page's bundle carries its category index and the whole ranking JSON, so a
                // page can find its own category.
                for (int i = 0; i < bangdanEntity.size(); i++) {
                    Bundle bangdanBundle = new Bundle();
                    bangdanBundle.putInt("category", i);
                    bangdanBundle.putString("bangdan_data", bangdanStr);
                    String tag = "android:switcher:" + bangdanViewPager.getId() + ":" + 0;
                    bangdanTabAdapter.addTab(tag, bangdanFragment.class, bangdanBundle);
                    titleList.add(bangdanEntity.get(i).getTitle());
                    // Example: categories holding 5 and 3 apps give an appDataList of 8 apps and a
                    // countList of [5, 3]. The positions of one category's apps in the flat list
                    // follow from these counts.
                    appDataList.addAll(bangdanEntity.get(i).getData());
                    countList.add(bangdanEntity.get(i).getData().size());
                }
                // The colour-block navigation gets only the titles. Its select listener also gets
                // the per-category counts.
                bangdanTab.setViewPager(titleList.toArray(new String[titleList.size()]));
                bangdanTab.setOnTabSelectListener(new TabSelectListener(this, titleList, countList));
                //为viewpager设置适配器
                bangdanViewPager.setAdapter(bangdanTabAdapter);
                bangdanTabLayout.setViewPager(bangdanViewPager, titleList.toArray(new String[titleList.size()]));
                // Sets the offscreen limit to the page count, so every ranking page stays alive
                // instead of being rebuilt on swipe.
                bangdanViewPager.setOffscreenPageLimit(bangdanTabAdapter.fragments.size());
                //更新ListView的数据
                BangDanAdapter appAdapter = new BangDanAdapter(getActivity(), R.layout.lingji_mingli_cesuan_sub_item);
                bangdanList.setAdapter(appAdapter);
                appAdapter.replaceItems(appDataList);
                bangdanList.setOnItemClickListener(new AppItemClickListener(this));
                // The scroll listener receives the same counts as the tab listener, so both work
                // from the same category boundaries.
                bangdanList.setOnScrollListener(new MingliScrollListener(this, countList));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载悬浮按钮，只在配置的时间段内显示
     */
    static void loadHoverButton(MingliFragment fragment) {
        // Static and given the fragment explicitly, so it can be called with whatever fragment
        // instance is passed. Shows the button for a cached entry whose window contains the
        // current time in seconds.
        String hoverContent = LocalDataStore.get("tenyear_hover_button");
        if (Logger.enabled) {
            Logger.log("Lingji", "hoverbutton content：" + hoverContent);
        }
        if (!StringUtils.isEmpty(hoverContent)) {
            try {
                JSONArray jsonArray = new JSONArray(hoverContent);
                // The window is inclusive at both ends. When several entries match, each one
                // overwrites the listener and icon, so the last match wins.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    // optLong returns 0 for a missing key. An entry without endTime therefore
                    // never matches, because the current time is past 0.
                    long startTime = jsonObject.optLong("startTime");
                    long endTime = jsonObject.optLong("endTime");
                    long now = System.currentTimeMillis() / 1000;
                    if (now >= startTime && now <= endTime) {
                        String iconUrl = jsonObject.optString("iconUrl");
                        String action = jsonObject.optString("action");
                        String actionContent = jsonObject.optString("actioncontent");
                        fragment.hoverButton.setOnClickListener(new MingliItemClickListener(fragment, action, actionContent));
                        ImageLoaderHolder.getInstance().displayImage(iconUrl, fragment.hoverButton);
                        fragment.hoverButton.setVisibility(View.VISIBLE);
                    }
                }
                // Returns even when no entry matched, so the button is hidden only when the cache
                // is empty or parsing throws.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fragment.hoverButton.setVisibility(View.GONE);
    }

    /**
     * The null check covers a call before initView has bound the carousel.
     */
    @Override
    public final void onBecomeVisible() {
        super.onBecomeVisible();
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
     * Each section first requires a non-empty list. The small slots also check the list size
     * before indexing, except the third slot of the newest and hottest boards, which use no list
     * data.
     */
    @Override
    public void onClick(View v) {
        if (yiqiwenList != null && !yiqiwenList.isEmpty()) {
            if (v == yiqiwenBigImg) {
                yiqiwenList.get(0).getActiont_ype();
                String target = yiqiwenList.get(0).getTarget();

                // Yiqiwen slots open through openYiqiwen with only the entry's target, not through
                // the type-based open used by the other boards.
                PluginAppController.openYiqiwen(getActivity(), target);


            } else if (v == yiqiwenSmallImg1 && yiqiwenList.size() > 1) {
                yiqiwenList.get(1).getActiont_ype();
                String target = yiqiwenList.get(1).getTarget();

                PluginAppController.openYiqiwen(getActivity(), target);

            } else if (v == yiqiwenSmallImg2 && yiqiwenList.size() > 2) {
                yiqiwenList.get(2).getActiont_ype();
                String target = yiqiwenList.get(2).getTarget();
                PluginAppController.openYiqiwen(getActivity(), target);

            }
        }
        //判断最新
        if (zuixinList != null && !zuixinList.isEmpty()) {
            if (v == zuixinBigImg) {
                MobclickAgent.onEvent(hostActivity, AnalyticsEventKeys.divinationNewestBoard, AnalyticsEventKeys.newestFirst);
                int actionType = zuixinList.get(0).getActiont_ype();
                String target = zuixinList.get(0).getTarget();
                PluginAppController.openPluginByType(getActivity(), actionType, target);
            } else if (v == zuixinSmallImg1 && zuixinList.size() > 1) {
                MobclickAgent.onEvent(hostActivity, AnalyticsEventKeys.divinationNewestBoard, AnalyticsEventKeys.newestSecond);
                int actionType = zuixinList.get(1).getActiont_ype();
                String target = zuixinList.get(1).getTarget();
                PluginAppController.openPluginByType(getActivity(), actionType, target);
            } else if (v == zuixinSmallImg2) {
                MobclickAgent.onEvent(hostActivity, AnalyticsEventKeys.divinationNewestBoard, AnalyticsEventKeys.newestThird);
                MobclickAgent.onEvent(hostActivity, AnalyticsEventKeys.qifumingdeng, AnalyticsEventKeys.qifumingdengFromNewest);
                // The third newest slot always opens the same plugin with type 2 and records two
                // analytics events, whatever the list holds.
                PluginAppController.openPluginByType(getActivity(), 2, "oms.mmc.fortunetelling.qifumingdeng");
            }
        }
        //判断最热
        if (zuireList != null && !zuireList.isEmpty()) {
            if (v == zuireBigImg) {
                MobclickAgent.onEvent(hostActivity, AnalyticsEventKeys.divinationHotestBoard, AnalyticsEventKeys.hotestFirst);
                int actionType = zuireList.get(0).getActiont_ype();
                String target = zuireList.get(0).getTarget();
                PluginAppController.openPluginByType(getActivity(), actionType, target);
            } else if (v == zuireSmallImg1 && zuireList.size() > 1) {
                MobclickAgent.onEvent(hostActivity, AnalyticsEventKeys.divinationHotestBoard, AnalyticsEventKeys.hotestSecond);
                int actionType = zuireList.get(1).getActiont_ype();
                String target = zuireList.get(1).getTarget();
                PluginAppController.openPluginByType(getActivity(), actionType, target);
            } else if (v == zuireSmallImg2) {
                MobclickAgent.onEvent(hostActivity, AnalyticsEventKeys.divinationHotestBoard, AnalyticsEventKeys.hotestThird);
                // The third hottest slot opens an online web page with fixed product settings and
                // the current pay channel, not an item from the list.
                WebIntentParams params = new WebIntentParams();
                params.productId = "cn_lingjimiaosuan";
                params.channel = LingJiPayHelper.channelId;
                params.loginEnabled = true;
                params.fullScreen = false;
                params.shareEnabled = true;
                LingHitOnLineMeaActivity.start(getActivity(), params);
            }
        }
        // Both cards require at least two entries, so a single recommendation makes neither card
        // clickable.
        if (tuijianList != null && !tuijianList.isEmpty()&&tuijianList.size()>1) {
            try {
                if (v == tuijianLayout1) {
                    int actionType = tuijianList.get(0).getAction_type();
                    String target = tuijianList.get(0).getTarget();
                    PluginAppController.openPluginByType(getActivity(), actionType, target);
                } else if (v == tuijianLayout2) {
                    int actionType = tuijianList.get(1).getAction_type();
                    String target = tuijianList.get(1).getTarget();
                    PluginAppController.openPluginByType(getActivity(), actionType, target);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the activity window from online config before the view is built. Example: with
     * starttime 100 and endtime 200, a nowSeconds of 200 falls outside, because the end is
     * exclusive here, so activityEnabled becomes false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取友盟后台配置活动时间
        String activityTime = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), "activity_time");
        try {
            if (!StringUtils.isEmpty(activityTime)) {
                JSONObject jsonObject = new JSONObject(activityTime);
                // A missing key falls back to the field defaults. Malformed JSON is caught and
                // leaves the defaults in place.
                activityStartTime = jsonObject.optLong("starttime", 1465142400);
                activityEndTime = jsonObject.optLong("endtime", 1467302400);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (nowSeconds < activityStartTime || nowSeconds >= activityEndTime) {
            activityEnabled = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops carousel scrolling while paused; onResume restarts it. The null checks cover calls
     * before initView.
     */
    @Override
    public void onPause() {
        super.onPause();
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
