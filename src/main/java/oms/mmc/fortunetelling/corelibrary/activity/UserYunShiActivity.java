/*
 * Builds the personal daily fortune screen. A pull-to-zoom header shows the avatar, name and birth
 * time. Below it come a calendar block, the almanac yi and ji texts, a score and comment text,
 * lucky items, a twelve-slot hour grid and a seven-point weekly chart. onCreate wires the views
 * and, when no user is logged in, loads a sample profile in example mode. showUserInfo fills
 * LunarCalendarState from the profile, builds YunShiData from today's and the birth moment's
 * cyclical values, and renders every block; fillShichenGrid and onCheckedChanged read that
 * YunShiData, so they only work after showUserInfo has run. A broadcast receiver re-runs
 * showUserInfo when user data changes.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oms.mmc.app.almanac.AlmanacTextUtils;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.TimeUtils;
import oms.mmc.fortunetelling.baselibrary.adapter.AppTuiJianAdapter;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.AppRecommendManager;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.baselibrary.widget.RoundImageView;
import oms.mmc.fortunetelling.baselibrary.widget.pulltoZoom.PullToZoomScrollViewEx;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.data.JiuGongCalculator;
import oms.mmc.fortunetelling.corelibrary.data.MascotPicker;
import oms.mmc.fortunetelling.corelibrary.data.YunShiData;
import oms.mmc.fortunetelling.corelibrary.data.YunShiDataHolder;
import oms.mmc.fortunetelling.corelibrary.data.YunShiScorer;
import oms.mmc.fortunetelling.corelibrary.data.YunShiSelection;
import oms.mmc.fortunetelling.corelibrary.data.DailyProverb;
import oms.mmc.fortunetelling.corelibrary.yunshi.YunShiChartView;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.widget.graphics.engine.DrawManager;

// ------------------------------------------------------------
// 个人运势
// ------------------------------------------------------------

public class UserYunShiActivity extends FragmentHostActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Set in onDestroy; the receiver checks it so a broadcast arriving after destruction does not
	 * touch the finished screen's views.
	 */
	boolean destroyed;
	/**
	 * True while the sample profile is shown; showUserInfo uses it to choose between the example
	 * icon, badge and login button and the real avatar.
	 */
	boolean exampleMode = false;
	/**
	 * Holds today's calendar and lunar values plus the profile's birth fields, which showUserInfo
	 * overwrites on every call.
	 */
	private LunarCalendarState yunShiData;
	UserInfo userInfo;
	/**
	 * Rebuilt by each showUserInfo call; fillShichenGrid and onCheckedChanged pass it through
	 * Objects.requireNonNull, so calling them before the first showUserInfo throws.
	 */
	private YunShiData ganZhiData;
	private View zoomView;

	private YunShiViews views;

	/**
	 * Loaded once in onCreate, before any showUserInfo call, so every redraw shows the same
	 * proverb.
	 */
	public String zhanYanText;


    /**
     * Only created when a stored recommendation list exists; otherwise this and gridLayout stay
     * null.
     */
    private AppTuiJianAdapter adapter;
    private GridViewForScrollView gridLayout;
    private PullToZoomScrollViewEx scrollView;
    private View contentView;
    private LingJiUserManager userManage;
    private RoundImageView iv;
    private TextView nickName;
    private TextView nickDesc;
    private ImageView iv_example;
    private ImageView backgound;

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.lingji_yuncheng_login_btn) {

        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lingji_pull_to_zoom_scroll_view);

		// The header and body are inflated without a parent and handed to the zoom view, which
		// takes care of placing them.
		PullToZoomScrollViewEx p = (PullToZoomScrollViewEx) findViewById(R.id.scroll_view);
		zoomView = LayoutInflater.from(this).inflate(R.layout.lingj_yunshi_profile_zoom_view, null, false);
		contentView = LayoutInflater.from(this).inflate(R.layout.lingji_user_yunshi, null, false);
		p.setZoomView(zoomView);
		p.setScrollContentView(contentView);


		// 内容
		views = new YunShiViews(this);
		views.calendar = contentView.findViewById(R.id.yunshi_calendar);
		views.caiyun = contentView.findViewById(R.id.yunshi_caiyun);
		views.taohuayun = contentView.findViewById(R.id.yunshi_taohuayun);
		views.jixingse = contentView.findViewById(R.id.yunshi_jixingse);
		views.xingyunshu = contentView.findViewById(R.id.yunshi_xingyunshu);
		views.yi = contentView.findViewById(R.id.yunshi_yi);
		views.ji = contentView.findViewById(R.id.yunshi_ji);
		views.kaiyunshiwu = contentView.findViewById(R.id.yunshi_kaiyunshiwu);
		views.duanping = contentView.findViewById(R.id.yunshi_duanping);
		views.shichenTitle = contentView.findViewById(R.id.lingji_yunshi_shichen_title);
		views.score = contentView.findViewById(R.id.lingji_yunshi_score);
		views.jixiongGrid = contentView.findViewById(R.id.lingji_yunshiu_jixiong);
		views.zhanyan = contentView.findViewById(R.id.lingji_yunshi_zhanyan);
		views.subjectGroup = contentView.findViewById(R.id.lingji_yunshi_chart_subject);
		views.chart = contentView.findViewById(R.id.lingji_yunshiu_chart);
		views.loginButton = contentView.findViewById(R.id.lingji_yuncheng_login);
		// The listener gets the whole views holder rather than the activity.
		views.loginButton.setOnClickListener(new YunChengDialogClickListener(views));

        // The recommendation grid is filled only when a non-empty list string is stored under
        // "main_app_tuijian"; the items themselves come from AppRecommendManager for the "个人运势"
        // label.
        String listString = LocalDataStore.getString("main_app_tuijian");
        if (!StringUtils.isEmpty(listString)) {
            gridLayout = contentView.findViewById(R.id.grid_view_recent_main);
            adapter = new AppTuiJianAdapter(this, R.layout.lingji_tuijian_item);
            gridLayout.setAdapter(adapter);
            List<AppTuiJianEntity.DataBean.AppData> itemsApp = AppRecommendManager.getInstance().getRecommendList("个人运势");
            adapter.replaceItems(itemsApp);

            // The click listener gets the same list the adapter shows, so positions in the grid
            // match entries in the list.
            gridLayout.setOnItemClickListener(new AppRecommendClickListener(this, itemsApp));
        }



        zhanYanText = DailyProverb.getDailyProverb(this);

        scrollView = findViewById(R.id.scroll_view);
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.heightPixels;
        screenWidth = dm.widthPixels;

        //图片宽度
        int imageWidth = screenWidth;
        //图片高度
        int imageHeight = (int) (9 * (imageWidth / 16f));
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(screenWidth, imageHeight);
        scrollView.setHeaderLayoutParams(localObject);

		// Must exist before showUserInfo, which writes the profile fields into it and reads its
		// lunarToday and calendar.
		yunShiData = new LunarCalendarState(this);

        userInfo = LingJiUserManager.getInstance().getUserInfo();

		// 监听用户信息变化
		this.userInfoReceiver = new BroadUserInfo(this);
		// Registered before the first showUserInfo so a login during setup still triggers a
		// redraw; onDestroy unregisters it.
		LingJiUserManager.registerReceiver(this, userInfoReceiver);

		if (userInfo == null) {
			// With no logged-in user a fixed sample profile is shown in example mode. Calendar
			// months are zero-based, so 7 is the same August as setMonth(8).
			Calendar startCal = Calendar.getInstance();
			startCal.set(1995, 7, 8, 8, 0);

			UserInfo info = new UserInfo();
			info.setName(getString(R.string.lingji_example_text1));
			// The sample profile's sex value 1 is also what onCheckedChanged falls back to,
			// because userInfo stays null in example mode.
			info.setSex(1);
			info.setYear(1995);
			info.setMonth(8);
			info.setDay(8);
			info.setHour(8);
			info.setBirthdayDate(startCal.getTimeInMillis());

			exampleMode = true;
			showUserInfo(info);

			// The same event key is sent in both branches, and only the label tells sample views
			// apart from real-user views.
			MobclickAgent.onEvent(this, AnalyticsEventKeys.fortunetellingExample, AnalyticsEventKeys.labelExample);
		} else {
			showUserInfo(userInfo);
			MobclickAgent.onEvent(this, AnalyticsEventKeys.fortunetellingExample, AnalyticsEventKeys.labelUser);
		}

		((ScrollView) findViewById(R.id.lingji_yushi_dizhi_scrollview)).pageScroll(ScrollView.FOCUS_UP);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;
		// The null check covers a destroy that happens before onCreate reached the registration.
		if (userInfoReceiver != null) {
			LingJiUserManager.unregisterReceiver(this, userInfoReceiver);
		}
	}

	private BroadUserInfo userInfoReceiver;

	/**
	 * A static class holding an explicit activity reference. A broadcast re-reads the current user
	 * and, only if one exists, leaves example mode and redraws; when the user becomes null, the
	 * screen keeps its current content.
	 */
	public static class BroadUserInfo extends BroadcastReceiver {
		final UserYunShiActivity activity;

		public BroadUserInfo(UserYunShiActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (!activity.destroyed) {
				activity.userInfo = LingJiUserManager.getInstance().getUserInfo();
				if (activity.userInfo != null) {
					activity.exampleMode = false;
					activity.showUserInfo(activity.userInfo);
				}
			}
		}
	}

	public final void showUserInfo(UserInfo info) {
		// The profile is copied field by field into the shared state, and minutes are always fixed
		// at 0 because UserInfo carries only the hour.
		yunShiData.secondIndex = info.getSex();
		yunShiData.label = info.getName();
		yunShiData.lunarYear = info.getYear();
		yunShiData.lunarMonth = info.getMonth();
		yunShiData.lunarDay = info.getDay();
		yunShiData.hourIndex = info.getHour();
		yunShiData.minuteIndex = 0;
		{
			Calendar calendar = Calendar.getInstance();
			// UserInfo months are 1-based while Calendar months are 0-based, so the sample month 8
			// becomes Calendar month 7, the same August as in onCreate.
			calendar.set(yunShiData.lunarYear, yunShiData.lunarMonth - 1, yunShiData.lunarDay, yunShiData.hourIndex, yunShiData.minuteIndex, 0);

			String string = TimeUtils.formatTime(calendar.getTimeInMillis());
			new StringBuilder(" ------->").append(string);

			// The birth moment's lunar date supplies the second set of cyclical values below.
			yunShiData.lunarDate = CalendarUtil.solarToLunar(calendar);
		}

		// The first array is today's cyclical year, month, day and time and the second is the
		// birth moment's, in that same order, so the two must not be swapped.
		this.ganZhiData = new YunShiData(this.yunShiData.context,
				new int[]{
						this.yunShiData.lunarToday.getCyclicalYear(),
						this.yunShiData.lunarToday.getCyclicalMonth(),
						this.yunShiData.lunarToday.getCyclicalDay(),
						this.yunShiData.lunarToday.getCyclicalTime()
				},
				new int[]{
						this.yunShiData.lunarDate.getCyclicalYear(),
						this.yunShiData.lunarDate.getCyclicalMonth(),
						this.yunShiData.lunarDate.getCyclicalDay(),
						this.yunShiData.lunarDate.getCyclicalTime()
				}
		);

        userManage = LingJiUserManager.getInstance();

        //头像
        iv = zoomView.findViewById(R.id.lingji_yunshi_headimage);
        //昵称
        nickName = zoomView.findViewById(R.id.lingji_yunshi_user_name);
        //生日
        nickDesc = zoomView.findViewById(R.id.lingji_yunshi_user_date);

        iv_example = zoomView.findViewById(R.id.lingji_yunshi_headimage_example);

        backgound = zoomView.findViewById(R.id.lingji_yunshi_backgound);
        // The background is chosen by the current month: Calendar.MONTH runs 0 to 11, so January
        // gets bg_01 and May (4) gets the id four above bg_01. This only works while the twelve
        // month images keep consecutive resource ids.
        if (backgound != null) {
            int month = Calendar.getInstance().get(Calendar.MONTH);
            backgound.setImageResource(R.drawable.lingji_yuncheng_bg_01 + month);
        }

        // Example mode shows the fixed icon, the example badge and the login button; a real user
        // gets the avatar from their image URL with a default placeholder and no badge or button.
        if (exampleMode) {
            iv.setImageResource(R.drawable.lingji_example_icon);
            iv_example.setVisibility(View.VISIBLE);
            views.loginButton.setVisibility(View.VISIBLE);
        } else {
            ImageLoaderHolder.getInstance().displayImage(info.getImagUrl(), iv, R.drawable.lingji_default_user_img_big);
            iv_example.setVisibility(View.GONE);
            views.loginButton.setVisibility(View.GONE);
        }
        nickName.setText(info.getName());
        nickDesc.setText(DateUtils.formatChineseDateTime(this, info.getBirthdayDate()));


		// 日期
        SpannableStringBuilder timeDateText = new SpannableStringBuilder();
        // Each of the four lines pairs a label in the default color with a value painted black by
        // colorText.
        timeDateText.append(getString(R.string.lingji_yunshi_date) + "：");
        {
            // The date pattern comes from resources, and " EEEE" appends the full weekday name.
            String formater = yunShiData.context.getString(R.string.lingji_yunshi_date_format) + " EEEE";
            String text = new SimpleDateFormat(formater).format(yunShiData.calendar.getTime()) + "\n";
            timeDateText.append(colorText(text));
        }
        timeDateText.append(getString(R.string.lingji_yunshi_lunar) + "：");
        {

            String text = Lunar.getLunarDateString(yunShiData.context, yunShiData.lunarToday) + "\n";
            timeDateText.append(colorText(text));
        }
        timeDateText.append(getString(R.string.lingji_yunshi_ganzhi) + "：");
        {
            String formater = yunShiData.context.getString(R.string.lingji_yunshi_date_format);
            String yearText = Lunar.getCyclicalString(yunShiData.context, yunShiData.lunarToday.getCyclicalYear());
            String monthText = Lunar.getCyclicalString(yunShiData.context, yunShiData.lunarToday.getCyclicalMonth());
            String dayText = Lunar.getCyclicalString(yunShiData.context, yunShiData.lunarToday.getCyclicalDay());
            // The same date pattern is reused as a template: yyyy, MM and dd are swapped for the
            // cyclical names of today's year, month and day, so the resource must contain those
            // tokens for each name to appear.
            String text = formater.replace("yyyy", yearText);
            text = text.replace("MM", " " + monthText);
            text = text.replace("dd", " " + dayText);
            timeDateText.append(colorText(text + "\n"));
        }
        timeDateText.append(getString(R.string.lingji_yunshi_zhengchong) + "：");
        {
            // Takes the day's branch index (cyclical day mod 12) plus six, wrapped to 0 to 11; for
            // a cyclical day of 14 this gives (2 + 6) % 12 = 8, used both for the branch name and
            // for Lunar.getAnimal.
            int lch = (yunShiData.lunarToday.getCyclicalDay() % 12 + 6) % 12;
            String text = yunShiData.context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[lch];
            text += Lunar.getAnimal(yunShiData.context, lch);
            timeDateText.append(colorText(text));
        }
        views.calendar.setText(timeDateText);

		// 段评

		YunShiScorer yunShiScorer = new YunShiScorer(Objects.requireNonNull(ganZhiData));

		// 吉星
		JiuGongCalculator yunShiJiuGong = new JiuGongCalculator(Objects.requireNonNull(this.ganZhiData));

		new YunShiSelection(Objects.requireNonNull(this.ganZhiData));


		// 宜吉
		String[] result8 = this.ganZhiData.getAlmanacPair();
		String ziSeYi = result8[0];
		String ziSeJi = result8[1];
		ziSeYi = AlmanacTextUtils.cleanText(ziSeYi);
		ziSeJi = AlmanacTextUtils.cleanText(ziSeJi);
		views.yi.setText(ziSeYi);
		views.ji.setText(ziSeJi);

		// 幸运数字 吉星色
		MascotPicker config = new MascotPicker(Objects.requireNonNull(this.ganZhiData));
		// Only entries 1, 2 and 3 of the picked array are read below, for lucky number, color and
		// item.
		String[] mascot = config.pickMascot();

		// 分数
		views.score.setText("" + yunShiScorer.getOverallScore(info.getSex()));

		CharSequence score = yunShiScorer.buildPingYuText(this, info.getSex());
		views.duanping.setText(score);
		// LinkMovementMethod is required for any clickable spans in the built comment text to
		// react to taps.
		views.duanping.setMovementMethod(LinkMovementMethod.getInstance());


		// 置入图标数据
		views.caiyun.setText(yunShiJiuGong.getJiuGongText(7));
		views.taohuayun.setText(yunShiJiuGong.getJiuGongText(8));
		views.jixingse.setText(mascot[2]);
		views.xingyunshu.setText(mascot[1]);



		views.kaiyunshiwu.setText(mascot[3]);

		views.zhanyan.setText(this.zhanYanText);


		// Runs after ganZhiData is rebuilt above, so the hour grid always matches the current
		// profile.
		fillShichenGrid();

		// 先清除再选中，以便图表重新绘制
		views.subjectGroup.setOnCheckedChangeListener(null);
		{
			// getCheckedRadioButtonId returns -1 when nothing is checked, as on the first call, in
			// which case subject1 becomes the default tab.
			int checkedIndex = views.subjectGroup.getCheckedRadioButtonId();
			if (checkedIndex == -1) checkedIndex = R.id.lingji_yunshi_subject1;
			views.subjectGroup.clearCheck();
			views.subjectGroup.setOnCheckedChangeListener(this);
			views.subjectGroup.check(checkedIndex);
		}


	}

	/**
	 * Builds the hour-grid title with two colored chips, then twelve rows, each holding the hour
	 * pillar, its clock range and a sign from YunShiData's month signs.
	 */
	private void fillShichenGrid() {
		String ji = getString(R.string.lingji_yunshi_shichen_ji);
		String xiong = getString(R.string.lingji_yunshi_shichen_xiong);
		SpannableStringBuilder titleText = new SpannableStringBuilder();
		titleText.append(getString(R.string.lingji_yunshi_shichen_jixiong));
		titleText.append("（");
		{
			Spannable text = new SpannableString(ji);
			// The two chips differ only in background: the tab indicator color for the ji chip and
			// gray for the xiong chip, both with white text.
			text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.oms_mmc_white)), 0, ji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.lingji_tab_indicator_color)), 0, ji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			titleText.append(text);
		}
		titleText.append(" ");
		{
			Spannable text = new SpannableString(xiong);
			text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.oms_mmc_white)), 0, xiong.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.lingji_yunshi_gray)), 0, xiong.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			titleText.append(text);
		}
		titleText.append("）");
		views.shichenTitle.setText(titleText);

		List<Map<String, Object>> data = new ArrayList<>();

		YunShiDataHolder holder = new YunShiDataHolder(Objects.requireNonNull(ganZhiData));

		// Zeroing minutes, seconds and milliseconds puts each of the twelve lookups exactly on
		// today's even hours, 0, 2 and so on up to 22.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		for (int i = 0; i < 12; i++) {
			calendar.set(Calendar.HOUR_OF_DAY, i * 2);
			// Each even hour lies inside the slot labelled next, so its lunar hour pillar names
			// that slot.
			Lunar lunar = CalendarUtil.solarToLunar(calendar);

			Map<String, Object> map = new HashMap<>();
			map.put("ganZhi", Lunar.getCyclicalString(this, lunar.getCyclicalTime()));
			// Slot i covers 2i-1 to 2i+1 o'clock, wrapped to 24 hours; i = 0 gives "23-1" and i =
			// 11 gives "21-23".
			map.put("shiChen", ((2 * i - 1 + 24) % 24) + "-" + (2 * i + 1) % 24);

			// With the value at [1][2] of getBirthStemBranch written as v, the offset is ((v + 10)
			// % 12) * 2; for v = 3 this is 2, so slot 0 reads sign (0 - 2 + 24) % 12 = 10. The
			// added 24 keeps the sum non-negative because the offset is at most 22.
			int ladderIndex = (i - (YunShiData.getBirthStemBranch(holder.yunShi)[1][2] + 10) % 12 * 2 + 24) % 12;
			map.put("jiXiong", YunShiData.getMonthSigns()[ladderIndex]);
			data.add(map);
		}

		// 当前时辰的序号
		views.jixiongGrid.setTag((yunShiData.calendar.get(Calendar.HOUR_OF_DAY) + 1) % 24 / 2);
		// The key array and the id array are matched by position, so each map value lands in the
		// view with the same index.
		YunShiAdapter adapter = new YunShiAdapter(this, this, data, R.layout.lingji_yunshi_jixiong_item, new String[]{"ganZhi", "shiChen", "jiXiong"}, new int[]{R.id.lingji_ganzhi, R.id.lingji_time, R.id.lingji_jixiong});
		views.jixiongGrid.setAdapter(adapter);
	}

	/**
	 * Paints the whole string black so values stand out from their labels in the calendar block.
	 */
	private static SpannableString colorText(String str) {
		SpannableString spanString = new SpannableString(str);
		ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
		spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanString;
	}

	@Override
	protected final void onTitleReady(TextView title) {
		title.setText(R.string.lingji_yunshi_geren);
	}




	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request code 13456, a successful result redraws with the stored user, and any other
		// result closes the screen.
		if (requestCode == 13456 && resultCode == Activity.RESULT_OK) {
			showUserInfo(userInfo);
		} else if (requestCode == 13456) {
			finish();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Skips -1, which clearCheck reports before showUserInfo checks a tab again.
		if (checkedId != -1) {
			DrawManager chartManager = views.chart.getDrawManager();

			// Earlier chart elements are removed first, so each tab change draws only the new
			// element; the margin is 9 dp converted to pixels.
			chartManager.clearAll();
			chartManager.putAttribute("margin", ChannelUtils.dipToPx(this, 9.0F));

			final YunShiScorer yunShiScorer = new YunShiScorer(Objects.requireNonNull(ganZhiData));

			// Uses the logged-in user's sex when there is one, otherwise the sex stored from the
			// shown profile, such as the sample's 1.
			int currentSex = yunShiData.secondIndex;
			if (userInfo != null) currentSex = userInfo.getSex();

			// Each tab turns seven 0 to 100 scores into levels: 90 and above give 5, 80 to 89 give
			// 4, 70 to 79 give 3, 60 to 69 give 2, 1 to 59 give 1, and 0 or below gives 0.
			if (checkedId == R.id.lingji_yunshi_subject1) {
				int[] points = new int[7];
				int weekIndex = YunShiData.getCalendar(yunShiScorer.yunShi).get(Calendar.DAY_OF_WEEK);

				// 以周一为一周的开始
				switch (weekIndex) {
					case Calendar.SUNDAY:
						weekIndex = 6;
						break;
					case Calendar.MONDAY:
						weekIndex = 0;
						break;
					case Calendar.TUESDAY:
						weekIndex = 1;
						break;
					case Calendar.WEDNESDAY:
						weekIndex = 2;
						break;
					case Calendar.THURSDAY:
						weekIndex = 3;
						break;
					case Calendar.FRIDAY:
						weekIndex = 4;
						break;
					case Calendar.SATURDAY:
						weekIndex = 5;
						break;
					default:
						break;
				}
				// Moving back weekIndex days reaches the Monday of the scorer's week; a Wednesday,
				// index 2, goes back two days.
				Calendar startDate = Calendar.getInstance();
				startDate.setTimeInMillis(YunShiData.getCalendar(yunShiScorer.yunShi).getTimeInMillis());
				startDate.add(Calendar.DAY_OF_MONTH, -1 * weekIndex);
				for (int i = 0; i < 7; i++) {
					int sex = currentSex;
					// Sex values above 1 use row 1 of getScoreMatrix2.
					if (sex > 1) sex = 1;

					int[] weeks = yunShiScorer.getWeekdayIndices();

					int b = YunShiData.getScoreRow()[weeks[i]];

					int c = YunShiData.getScoreRow2()[weeks[i]];

					int d = YunShiData.getScoreMatrix2()[sex][weeks[i]];

					// 3个值取平均
					int value = (d + (b + c)) / 3;

					if (value >= 90) {
						points[i] = 5;
					} else if (value >= 80) {
						points[i] = 4;
					} else if (value >= 70) {
						points[i] = 3;
					} else if (value >= 60) {
						points[i] = 2;
					} else {
						if (value > 0) {
							points[i] = 1;
						} else {
							points[i] = 0;
						}
					}

					startDate.add(Calendar.DAY_OF_MONTH, 1);
				}

				// This tab combines the three score tables without the lunar-day adjustment the
				// other three tabs apply.
				chartManager.putAttribute("yunshi_piont", points);
			} else if (checkedId == R.id.lingji_yunshi_subject4) {
				int[] weeks = yunShiScorer.getWeekdayIndices();
				int[] points = new int[7];
				for (int i = 0; i < 7; i++) {
					int value = YunShiData.getScoreRow2()[weeks[i]];
					// The subject4 tab uses getScoreRow2 alone, adjusted with mode 3.
					value = YunShiScorer.adjustByLunarDay(value, 3);
					if (value >= 90) {
						points[i] = 5;
					} else if (value >= 80) {
						points[i] = 4;
					} else if (value >= 70) {
						points[i] = 3;
					} else if (value >= 60) {
						points[i] = 2;
					} else {
						if (value > 0) {
							points[i] = 1;
						} else {
							points[i] = 0;
						}
					}
				}

				chartManager.putAttribute("yunshi_piont", points);
			} else if (checkedId == R.id.lingji_yunshi_subject2) {
				int sex = currentSex;
				// Sex values of 2 and above fall back to row 0 of getScoreMatrix2.
				if (sex >= 2) sex = 0;
				if (sex > 1) sex = 1;

				final int[] weeks = yunShiScorer.getWeekdayIndices();
				int[] points = new int[7];
				for (int i = 0; i < 7; i++) {
					int value = YunShiData.getScoreMatrix2()[sex][weeks[i]];

					value = YunShiScorer.adjustByLunarDay(value, 2);

					if (value >= 90) {
						points[i] = 5;
					} else if (value >= 80) {
						points[i] = 4;
					} else if (value >= 70) {
						points[i] = 3;
					} else if (value >= 60) {
						points[i] = 2;
					} else {
						if (value > 0) {
							points[i] = 1;
						} else {
							points[i] = 0;
						}
					}
				}

				chartManager.putAttribute("yunshi_piont", points);
			} else if (checkedId == R.id.lingji_yunshi_subject3) {

				int[] weeks = yunShiScorer.getWeekdayIndices();
				int[] points = new int[7];
				for (int i = 0; i < 7; i++) {
					int value = YunShiData.getScoreRow()[weeks[i]];

					// The subject3 tab uses getScoreRow alone, adjusted with mode 1.
					value = YunShiScorer.adjustByLunarDay(value, 1);

					if (value >= 90) {
						points[i] = 5;
					} else if (value >= 80) {
						points[i] = 4;
					} else if (value >= 70) {
						points[i] = 3;
					} else if (value >= 60) {
						points[i] = 2;
					} else {
						if (value > 0) {
							points[i] = 1;
						} else {
							points[i] = 0;
						}
					}
				}

				chartManager.putAttribute("yunshi_piont", points);
			}

			// The chart element is added only after the points attribute is stored. It is still
			// added for a checked id outside the four tabs, and then no points are set after
			// clearAll.
			chartManager.addElement(new YunShiChartView());

		}
	}


}
