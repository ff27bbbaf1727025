/*
 * Shows one constellation's weekly fortune: six star ratings, nine text sections, the
 * constellation icon, its name and a date line, plus an optional grid of recommended apps.
 * onCreate picks the starting constellation, the user's own or 4 for a guest, and builds the cache
 * that initData reads, so onCreate has to run before initData. initData draws any cached week data
 * at once and then requests fresh data with a WeekLoadCallback. updateViews draws whatever is in
 * fd. The change button opens the picker through a WeekDialogClickListener.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.AppTuiJianAdapter;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.AppRecommendManager;
import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.text.TextConverter;
import oms.mmc.fortunetelling.constellation.yuncheng.horoscope.cache.YunchengCache;
import oms.mmc.lingji.plug.R;

public class XingZuoWeekFragment extends LoadFragment {
    private CardView mRecentlyUsedCard;
    private GridViewForScrollView mRecommendGridView;
    private AppTuiJianAdapter mAppTuijianAdapter;
    private ScrollView mScrollView;
    private LinearLayout mLoadingLayout;
    private Button changeButton;

    /**
     * Parsed week fortune for the current constellation. It stays null until initData finds cached
     * content or a response is parsed.
     */
    oms.mmc.fortunetelling.baselibrary.model.FortuneData fd;

    private ImageView img_week_jiankan;
    private ImageView img_week_love_have;
    private ImageView img_week_love_no;
    private ImageView img_week_work;
    private ImageView img_week_xingyu;
    private ImageView img_week_zhongti;
    private ImageView imgae_icon;

    private TextView tv_week_backday;
    private TextView tv_week_jiankan;
    private TextView tv_week_love_have;
    private TextView tv_week_love_no;
    private TextView tv_week_redday;
    private TextView tv_week_title;
    private TextView tv_week_work;
    private TextView tv_week_xingyu;
    private TextView tv_week_zhongti;
    private TextView tv_xingzuo_name;
    private TextView tv_xingzuo_yunshi;
    /**
     * Constellation index used for the cache key, the request, the icon and the name. The 0 here
     * is replaced in onCreate.
     */
    int constellation = 0;



    @Override
    protected View createView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
        return paramLayoutInflater.inflate(R.layout.horoscope_week, paramViewGroup, false);
    }


    /**
     * Built in onCreate from the user session. initData reads stored week content through its
     * store.
     */
    YunchengCache cache;
    private ApiRequests apiRequests;
    private UserInfo userInfo;


    /**
     * Created when the fragment is constructed and holds a reference back to this fragment. It is
     * public, so other classes can read it.
     */
    public OnConstellationSelectedListener constellationListener = new WeekIndexListener(this);

    @Override
    protected void initView(View paramView) {
        this.img_week_jiankan = ((ImageView) paramView.findViewById(R.id.xingzuo_image_week_jiankan));
        this.img_week_love_have = ((ImageView) paramView.findViewById(R.id.xingzuo_image_week_love_have));
        this.img_week_love_no = ((ImageView) paramView.findViewById(R.id.xingzuo_image_week_love_no));
        this.img_week_work = ((ImageView) paramView.findViewById(R.id.xingzuo_image_week_work));
        this.img_week_xingyu = ((ImageView) paramView.findViewById(R.id.xingzuo_image_week_xingyu));
        this.img_week_zhongti = ((ImageView) paramView.findViewById(R.id.xingzuo_image_week_zhongti));
        this.imgae_icon = ((ImageView) paramView.findViewById(R.id.xingzuo_imgae_icon));
        this.tv_week_backday = ((TextView) paramView.findViewById(R.id.xingzuo_tv_week_backday));
        this.tv_week_jiankan = ((TextView) paramView.findViewById(R.id.xingzuo_tv_week_jiankan));
        this.tv_week_love_have = ((TextView) paramView.findViewById(R.id.xingzuo_tv_week_love_have));
        this.tv_week_love_no = ((TextView) paramView.findViewById(R.id.xingzuo_tv_week_love_no));
        this.tv_week_redday = ((TextView) paramView.findViewById(R.id.xingzuo_tv_week_redday));
        this.tv_week_title = ((TextView) paramView.findViewById(R.id.xingzuo_tv_week_title));
        this.tv_week_work = ((TextView) paramView.findViewById(R.id.xingzuo_tv_week_work));
        this.tv_week_xingyu = ((TextView) paramView.findViewById(R.id.xingzuo_tv_week_xingyu));
        this.tv_week_zhongti = ((TextView) paramView.findViewById(R.id.xingzuo_tv_week_zhongti));
        this.tv_xingzuo_name = ((TextView) paramView.findViewById(R.id.lingji_xingzuo_name));
        this.tv_xingzuo_yunshi = ((TextView) paramView.findViewById(R.id.xingzuo_tv_datetime));
        this.mScrollView = ((ScrollView) paramView.findViewById(R.id.horoscope_day_scrollview));
        this.mLoadingLayout = ((LinearLayout) paramView.findViewById(R.id.loading));
        changeButton = (Button) paramView.findViewById(R.id.xingzuo_change_btn);
        changeButton.setOnClickListener(new WeekDialogClickListener(this));

        // The recommendation grid is set up only when a non-empty string is stored under
        // main_app_tuijian. Otherwise mRecommendGridView and mRecentlyUsedCard stay null, which is
        // why updateViews checks the card for null.
        if (!StringUtils.isEmpty(LocalDataStore.getString("main_app_tuijian"))) {
            mRecommendGridView = (GridViewForScrollView) paramView.findViewById(R.id.grid_view_recent_main);
            mRecentlyUsedCard = (CardView) paramView.findViewById(R.id.lingji_recently_used);
            // The card is hidden here and shown by updateViews once fortune data has been drawn.
            mRecentlyUsedCard.setVisibility(View.GONE);

            mAppTuijianAdapter = new AppTuiJianAdapter(getActivity(), R.layout.lingji_tuijian_item);
            mRecommendGridView.setAdapter(mAppTuijianAdapter);
            // The same list goes to both the adapter and the click listener, so a clicked position
            // indexes the item shown in that cell.
            List<AppTuiJianEntity.DataBean.AppData> apps = AppRecommendManager.getInstance().getRecommendList("oms.mmc.fortunetelling.constellation.yuncheng");
            mAppTuijianAdapter.replaceItems(apps);
            mRecommendGridView.setOnItemClickListener(new WeekAppItemClickListener(this,apps));

        }

    }


    @Override
    protected void initData() {
        // show the cached week fortune first, then refresh it from the server
        String str = this.cache.store.getProperty("yuncheng_week" + this.constellation);
        if (!StringUtils.isEmpty(str)) {
            // Wraps the cached text in an ApiResult with code 1 so it goes through
            // FortuneDataParser.parse, the same parser the month callback applies to server
            // results.
            oms.mmc.fortunetelling.baselibrary.data.ApiResult successResult = new oms.mmc.fortunetelling.baselibrary.data.ApiResult();
            successResult.setContent(str);
            successResult.setCode(1);
            this.fd = oms.mmc.fortunetelling.baselibrary.api.data.FortuneDataParser.parse(successResult).data;
            updateViews();
        }
        // The request is sent even after a cache hit, so cached content is shown right away while
        // newer data is still fetched.
        ApiRequests.requestStarFortune(1, this.constellation, new WeekLoadCallback(this));
    }


    /**
     * Nothing happens while fd is null, so the loading layout stays visible until data is present.
     * An exception while filling the views is printed, and the views not yet reached keep their
     * previous content.
     */
    public void updateViews() {
        if (this.fd != null) {
            try {
                mScrollView.setVisibility(View.VISIBLE);
                mLoadingLayout.setVisibility(View.GONE);

                // Each star count maps through getStarDrawable: for example, 0 shows one star, 3
                // shows three and 8 shows five.
                this.img_week_jiankan.setImageResource(ConstellationResources.getStarDrawable(fd.healthStars));
                this.img_week_love_have.setImageResource(ConstellationResources.getStarDrawable(fd.loveHaveStars));
                this.img_week_love_no.setImageResource(ConstellationResources.getStarDrawable(fd.loveNoStars));
                this.img_week_work.setImageResource(ConstellationResources.getStarDrawable(fd.workStars));
                this.img_week_xingyu.setImageResource(ConstellationResources.getStarDrawable(fd.xingyuStars));
                this.img_week_zhongti.setImageResource(ConstellationResources.getStarDrawable(fd.overallStars));
                this.imgae_icon.setImageResource(ConstellationResources.getConstellationIcon(this.constellation));
                // The converted date text is followed by the lingji_xingzuo_yunshi string.
                this.tv_xingzuo_yunshi.setText(TextConverter.convert(getActivity(), fd.dateText) + getString(R.string.lingji_xingzuo_yunshi));
                this.tv_week_backday.setText(TextConverter.convert(getActivity(), fd.backDayText));
                this.tv_week_jiankan.setText(TextConverter.convert(getActivity(), fd.healthText));
                this.tv_week_love_have.setText(TextConverter.convert(getActivity(), fd.loveHaveText));
                this.tv_week_love_no.setText(TextConverter.convert(getActivity(), fd.loveNoText));
                this.tv_week_redday.setText(TextConverter.convert(getActivity(), fd.redDayText));
                this.tv_week_title.setText(TextConverter.convert(getActivity(), fd.titleText));
                this.tv_week_work.setText(TextConverter.convert(getActivity(), fd.workText));
                this.tv_week_xingyu.setText(TextConverter.convert(getActivity(), fd.xingyuText));
                this.tv_week_zhongti.setText(TextConverter.convert(getActivity(), fd.overallText));

                // The name comes from the constellation index, not from fd, so it follows the
                // current selection.
                this.tv_xingzuo_name.setText(FortuneFormatUtils.getConstellationName(getActivity(), this.constellation));
                if (mRecentlyUsedCard != null) {
                    mRecentlyUsedCard.setVisibility(View.VISIBLE);
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    }

    /**
     * Besides the base setup, this builds the cache from the user session, picks the starting
     * constellation and logs whether the viewer is a guest or logged in.
     */
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        this.apiRequests = oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder.getInstance();
        UserSession localUserSession = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
        this.cache = new YunchengCache(localUserSession);
        this.userInfo = localUserSession.getUserInfo();
        if (this.userInfo == null) {
            // Guests start on index 4 and are logged with the guest label. A logged-in user starts
            // on their own constellation and is logged with two labels.
            this.constellation = 4;
            MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.fortunetellingConstellation, AnalyticsEventKeys.labelGuest);
        } else {
            this.constellation = this.userInfo.getConstellation();
            MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.fortunetellingConstellation, AnalyticsEventKeys.labelLoggedIn);
            MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.fortunetellingConstellation, AnalyticsEventKeys.labelUserConstellation);
        }
    }
}
