/*
 * Shows one constellation's horoscope for the next day. It reuses the today screen's layout and
 * fills it from the tomorrow entry of the same cached JSON, and a network request then refreshes
 * it. onCreate picks the constellation from the logged-in user, or 4 when there is none, logs
 * analytics and builds the cache, link formatter and tile provider, so it has to run before
 * initData and bindData. initView finds the widgets, writes a date label for the next day and,
 * when stored recommendation data exists, fills the app grid. bindData switches from the loading
 * view to the content and writes every horoscope value, plus a fixed tomorrow caption.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import oms.mmc.link.TextFormatter;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.adapter.AppTuiJianAdapter;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.data.ConstellationParser;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.model.DailyHoroscope;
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

public class XingZuoTomorrowFragment extends LoadFragment {


    private TextView tvDianpinAiqing; //点评爱情

    private TextView tvDianpinCaiyun; //点评财运

    private TextView tvDianpingShiyue; //点评事业

    private TextView tvGuiren; //贵人

    /**
     * Set by bindData to a fixed caption string before any horoscope value, so it reads the same
     * for every constellation.
     */
    private TextView tvSuggest;

    /**
     * Holds the linkified tip text; bindData sets its movement method so the link spans react to
     * taps.
     */
    private TextView tvWuping;

    private TextView tvDayWorkText; //工作事业今日点评

    private TextView tvDayAiqingText;//爱情生活今日点评

    private TextView tvDayLicaiText;//理财投资今日点评

    private TextView tvDaySuggest; //开始说明文图片上面的文字

    private TextView tvDayXiaorenText;//今日小人

    private TextView tvJieshijiese; //解说角色

    /**
     * Motto heading, shown or hidden together with tvDayZhenyan according to whether the motto
     * text is empty.
     */
    private TextView dayZhenyan;//今日箴言

    /**
     * Hidden when the tile provider returns no tip; this class never makes it visible again.
     */
    private TextView tvKaiyunText;//今日开运提示

    private TextView tvDayZhenyan;//今日箴言

    private TextView tvFangwei; //方位

    private TextView tvLuckThing;//今日宜作什么

    private TextView luckFood;
    private TextView luckDrink;
    private TextView luckDress;

    private ImageView imageAiqing;//爱情☆

    private ImageView imageJiankan;//健康☆

    private ImageView imageLicai;//理财☆

    private ImageView imageShangtan;//商谈☆

    private ImageView imageWork;//工作☆

    private ImageView imageZhongti;//重体☆

    /**
     * Made visible and loadingLayout hidden only once bindData has a non-null dailyHoroscope.
     */
    private ScrollView dayScrollView;

    /**
     * Null until the cached tomorrow entry or a callback fills it; bindData does nothing while it
     * is null.
     */
    DailyHoroscope dailyHoroscope;

    private LinearLayout loadingLayout;

    private TextView luckText;
    private TextView nameText;
    private TextView tvDatetime;
    private Button changeBtn;

    private ImageView imageIcon;//星座icon

    private UserInfo userInfo;

    /**
     * Created in onCreate; its map's "tile" entry is the tip text, and a null map means no tip
     * exists.
     */
    private ConstellationTileProvider tileProvider;
    private TextFormatter textFormatter;
    private ApiRequests apiRequests;

    private GridViewForScrollView recentGrid;

    private AppTuiJianAdapter recentAdapter;

    /**
     * Found only when the stored recommendation string is non-empty; it starts hidden and bindData
     * shows it after every other value is set.
     */
    private CardView recentCard;

    /**
     * Built in onCreate from the user session and read per constellation in initData.
     */
    YunchengCache cache;

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the same layout as the today screen, so both fragments share widget ids.
        // attachToRoot is false, so the view is not yet added to parent.
        return inflater.inflate(R.layout.horoscope_today, parent, false);
    }

    /**
     * Constellation index: 0 until onCreate sets it, then used for the cache key, the request, the
     * name and icon, and the tip.
     */
    int constellation = 0;

    /**
     * bindData writes to these fields, so each must be found before it first runs.
     */
    @Override
    protected final void initView(View view) {

        tvDianpinAiqing = (TextView) view.findViewById(R.id.xingzuo_tv_dianpin_aiqing);

        tvDianpinCaiyun = (TextView) view.findViewById(R.id.xingzuo_tv_dianpin_caiyun);

        tvDianpingShiyue = (TextView) view.findViewById(R.id.xingzuo_tv_dianping_shiyue);

        tvGuiren = (TextView) view.findViewById(R.id.xingzuo_tv_guiren);

        tvSuggest=(TextView) view.findViewById(R.id.xingzuo_tv_suggest);

        tvWuping = (TextView) view.findViewById(R.id.xingzuo_tv_wuping);

        imageJiankan = (ImageView) view.findViewById(R.id.xingzuo_image_jiankan);

        imageAiqing = (ImageView) view.findViewById(R.id.xingzuo_image_aiqing);

        imageLicai = (ImageView) view.findViewById(R.id.xingzuo_image_licai);

        imageShangtan = (ImageView) view.findViewById(R.id.xingzuo_image_shangtan);

        imageWork = (ImageView) view.findViewById(R.id.xingzuo_image_work);

        imageZhongti = (ImageView) view.findViewById(R.id.xingzuo_image_zhongti);

        imageIcon = (ImageView) view.findViewById(R.id.xingzuo_imgae_icon);

        tvJieshijiese = (TextView) view.findViewById(R.id.xingzuo_tv_jieshijiese);

        tvFangwei = (TextView) view.findViewById(R.id.xingzuo_tv_fangwei);

        tvDaySuggest = (TextView) view.findViewById(R.id.xingzuo_tv_day_suggest);

        luckText = (TextView) view.findViewById(R.id.lingji_xingzuo_luck);

        nameText = (TextView) view.findViewById(R.id.lingji_xingzuo_name);

        tvDatetime = (TextView) view.findViewById(R.id.xingzuo_tv_datetime);

        tvDayWorkText = (TextView) view.findViewById(R.id.xingzuo_tv_day_work_text);

        tvDayAiqingText = (TextView) view.findViewById(R.id.xingzuo_tv_day_aiqing_text);

        tvDayZhenyan = (TextView) view.findViewById(R.id.xingzuo_tv_day_zhenyan);

        luckDress = (TextView) view.findViewById(R.id.lingji_xingzuo_luck_dress);

        tvDayLicaiText = (TextView) view.findViewById(R.id.xingzuo_tv_day_licai_text);

        luckDrink = (TextView) view.findViewById(R.id.lingji_xingzuo_luck_drink);

        luckFood = (TextView) view.findViewById(R.id.lingji_xingzuo_luck_food);

        tvDayXiaorenText = (TextView) view.findViewById(R.id.xingzuo_tv_day_xiaoren_text);

        tvLuckThing = (TextView) view.findViewById(R.id.xingzuo_tv_luck_thing);

        changeBtn = (Button) view.findViewById(R.id.xingzuo_change_btn);

        dayZhenyan = (TextView) view.findViewById(R.id.xingzuo_day_zhenyan);

        tvKaiyunText = (TextView) view.findViewById(R.id.xingzuo_kaiyun_text);

        dayScrollView = (ScrollView) view.findViewById(R.id.horoscope_day_scrollview);

        loadingLayout = (LinearLayout) view.findViewById(R.id.loading);

        Calendar calendar = Calendar.getInstance();
        // The time is cut to whole seconds and 86,400 seconds are added before converting back to
        // milliseconds. Calendar then recomputes month and date, so 31 December gives "01/01" and
        // 28 February in a non-leap year gives "03/01".
        calendar.setTimeInMillis(1000L * (calendar.getTimeInMillis() / 1000L + 24 * 3600L));
        // MONTH counts from 0, hence the +1; single digits get a leading zero, so month 2 becomes
        // "03".
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (month.length() == 1)
            month = "0" + month;
        String day = String.valueOf(calendar.get(Calendar.DATE));
        if (day.length() == 1)
            day = "0" + day;
        String datetime = month + "/" + day + getString(R.string.lingji_xingzuo_yunshi);

        tvDatetime.setText(datetime);
        changeBtn.setOnClickListener(new TomorrowDialogClickListener(this));

        // 应用推荐
        if (!StringUtils.isEmpty(LocalDataStore.getString("main_app_tuijian"))) {
            // Runs only when the stored "main_app_tuijian" string is non-empty; otherwise
            // recentGrid, recentCard and recentAdapter remain null.
            recentGrid = (GridViewForScrollView) view.findViewById(R.id.grid_view_recent_main);
            recentCard = (CardView) view.findViewById(R.id.lingji_recently_used);
            recentCard.setVisibility(View.GONE);
            recentAdapter = new AppTuiJianAdapter(getActivity(), R.layout.lingji_tuijian_item);
            recentGrid.setAdapter(recentAdapter);
            // The same list feeds the adapter and the click listener, so a clicked position
            // matches the drawn entry.
            List<AppTuiJianEntity.DataBean.AppData> listData = AppRecommendManager.getInstance().getRecommendList("oms.mmc.fortunetelling.constellation.yuncheng");
            recentAdapter.replaceItems(listData);
            recentGrid.setOnItemClickListener(new TomorrowAppItemClickListener(this, listData));
        }
    }

    /**
     * Binds any cached data first, then requests fresh data through a callback that holds this
     * fragment. With nothing cached and no earlier data, the loading view stays visible.
     */
    @Override
    protected final void initData() {
        String json = cache.getToday(constellation);
        if (!StringUtils.isEmpty(json)) {
            // Reads the same cache entry as the today screen (getToday) and keeps its tomorrow
            // part, so one cached response serves both days.
            dailyHoroscope = ConstellationParser.parse(json).tomorrow;
        }
        bindData();
        ApiRequests.requestStarInfo(constellation, new TomorrowLoadCallback(this));
    }

    /**
     * Each call rewrites every value it sets, so running it again after dailyHoroscope or
     * constellation changes refreshes the whole screen.
     */
    public final void bindData() {
        if (dailyHoroscope != null) {
            // The views switch before the try block, so the content shows even if a setter later
            // throws.
            dayScrollView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            // An exception stops the remaining setters and is printed; values set before it stay,
            // and recentCard stays hidden.
            try {
                tvSuggest.setText(getString(R.string.lingji_xingzuo_torrmorw));
                //星座名称
                nameText.setText(FortuneFormatUtils.getConstellationName(getActivity(), constellation));
                //星座图标
                imageIcon.setImageResource(ConstellationResources.getConstellationIcon(constellation));
                //明日爱情星星个数
                imageAiqing.setBackgroundResource(ConstellationResources.getStarDrawable(dailyHoroscope.aqys));
                //明日贵人
                tvGuiren.setText(dailyHoroscope.spxz);
                //明日健康星星个数
                imageJiankan.setBackgroundResource(ConstellationResources.getStarDrawable(dailyHoroscope.jkzs));
                //明日理财星星个数
                imageLicai.setBackgroundResource(ConstellationResources.getStarDrawable(dailyHoroscope.nctz));
                //明日工作星星个数
                imageWork.setBackgroundResource(ConstellationResources.getStarDrawable(dailyHoroscope.gzzk));
                //明日重体星星个数
                imageZhongti.setBackgroundResource(ConstellationResources.getStarDrawable(dailyHoroscope.zhys));
                //明日商谈星星个数
                imageShangtan.setBackgroundResource(ConstellationResources.getStarDrawable(dailyHoroscope.stzs));
                //明日说明文字
                tvDaySuggest.setText(TextConverter.convert(getActivity(), dailyHoroscope.zhpg));
                //明日幸运文字
                luckText.setText("" + dailyHoroscope.xysz);
                //明日工作文字
                tvDayWorkText.setText(TextConverter.convert(getActivity(), dailyHoroscope.workPoint));
                //明日爱情文字
                tvDayAiqingText.setText(TextConverter.convert(getActivity(), dailyHoroscope.lovePoint));
                // Heading and text are hidden together when the motto is empty. The else branch
                // shows both again, because an earlier call may have hidden them.
                if (StringUtils.isEmpty(dailyHoroscope.everyDayTalk)) {
                    dayZhenyan.setVisibility(View.GONE);
                    tvDayZhenyan.setVisibility(View.GONE);
                } else {
                    dayZhenyan.setVisibility(View.VISIBLE);
                    tvDayZhenyan.setVisibility(View.VISIBLE);
                    //明日箴言文字
                    tvDayZhenyan.setText(TextConverter.convert(getActivity(), dailyHoroscope.everyDayTalk));
                }
                //明日穿衣
                luckDress.setText(TextConverter.convert(getActivity(), dailyHoroscope.betterDress));
                //明日理财文字
                tvDayLicaiText.setText(TextConverter.convert(getActivity(), dailyHoroscope.moneyPoint));
                //明日饮品
                luckDrink.setText(TextConverter.convert(getActivity(), dailyHoroscope.luckyDrink));
                //明日食物
                luckFood.setText(TextConverter.convert(getActivity(), dailyHoroscope.luckyFood));
                //明日小人文字
                tvDayXiaorenText.setText(TextConverter.convert(getActivity(), dailyHoroscope.badZodiac));
                //明日宜作文字
                tvLuckThing.setText(TextConverter.convert(getActivity(), dailyHoroscope.betterTo));
                //解释角色，速配
                tvJieshijiese.setText(TextConverter.convert(getActivity(), dailyHoroscope.luckyColor + "" + dailyHoroscope.luckyTime));
                //明日方位
                tvFangwei.setText(TextConverter.convert(getActivity(), dailyHoroscope.direction));
                //开运提示
                Map<String, String> nameMap = tileProvider.getRandomTile(this.constellation);
                // A null map hides just the tip label; tvWuping is left unchanged.
                if (nameMap != null) {
                    // LinkMovementMethod lets taps on the link spans reach their click handlers.
                    SpannableStringBuilder spannable = textFormatter.linkify(nameMap.get("tile"));
                    tvWuping.setMovementMethod(LinkMovementMethod.getInstance());
                    tvWuping.setText(spannable);
                } else {
                    tvKaiyunText.setVisibility(View.GONE);
                }
                // Reached only when every earlier setter succeeded.
                recentCard.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Public constellation-selection handler, created with this fragment when the fragment is
     * constructed.
     */
    public OnConstellationSelectedListener listener = new TomorrowSelectListener(this);

    /**
     * Prepares what initData and bindData need: the cache, text formatter, tile provider and
     * constellation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiRequests = ApiRequestsHolder.getInstance();
        textFormatter = new TextFormatter(BaseLingJiApplication.getContext());
        // The cast requires the application to be a BaseLingJiApplication.
        UserSession userService = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
        cache = new YunchengCache(userService);
        userInfo = userService.getUserInfo();

        // With no user, the constellation falls back to 4 and a no-user event is logged. Otherwise
        // the user's constellation is taken and two events are logged: the tomorrow-page event and
        // a general user event.
        if (userInfo == null) {
            constellation = 4;
            MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.fortunetellingConstellation, AnalyticsEventKeys.labelNoUser);
        } else {
            constellation = userInfo.getConstellation();
            MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.fortunetellingConstellation, AnalyticsEventKeys.labelTomorrowUser);
            MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.fortunetellingConstellation, AnalyticsEventKeys.labelUser);
        }

        tileProvider = new ConstellationTileProvider(getActivity());
    }


}
