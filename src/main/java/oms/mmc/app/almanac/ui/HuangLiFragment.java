/*
 * Shows one day's almanac in a container with a red and a green day view, using red for holidays,
 * and fills a detail dialog for the section the user taps. Data arrives either through a one-shot
 * loader started in onViewCreated and destroyed once it delivers, or synchronously through
 * loadAlmanac when the parent refreshes. Both paths end in showAlmanac, which records the date and
 * data that the click handlers, sharing and state saving read later. The parent AlmanacFragment
 * supplies the AlmanacManager and the drawer layout, and the selected date survives recreation as
 * year, month and day in the saved state.
 */
package oms.mmc.app.almanac.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.app.almanac.AlmanacTextUtils;
import oms.mmc.app.almanac.view.AlmanacDetailView;
import oms.mmc.app.almanac.view.AlmanacViewsContainer;
import oms.mmc.app.almanac.view.BaseAlmanacView;
import oms.mmc.app.almanac.view.DrawerLayout;
import oms.mmc.app.almanac.view.JiuGongFeiXingView;
import oms.mmc.app.almanac.view.OnAlmanacListener;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.LingjiShareHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;

/**
 * 黄历详细信息.
 */
public class HuangLiFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<AlmanacData>, OnAlmanacListener {
	/**
	 * Fixed for the class, so initLoader and destroyLoader always refer to the same loader.
	 */
	private int loaderId = HuangLiFragment.class.hashCode();
	private AlmanacViewsContainer viewsContainer;
	/**
	 * Day being shown: set in onCreate, replaced by showAlmanac and saved in onSaveInstanceState.
	 * The parent also writes it directly before calling loadAlmanac.
	 */
	Calendar date;
	/**
	 * Last shown data; while it is null, detail and share clicks do nothing.
	 */
	private AlmanacData almanacData;
	/**
	 * Dialog view built on the first detail click and reused afterwards.
	 */
	private AlmanacDetailView almanacView;

	/**
	 * Returns the parent only when it is an AlmanacFragment, otherwise null.
	 */
	private AlmanacFragment getAlmanacFragment() {
		Fragment parentFragment = getParentFragment();
		return parentFragment != null && parentFragment instanceof AlmanacFragment ? (AlmanacFragment) parentFragment : null;
	}

	/**
	 * The loader reads the day in date through the parent's manager; with no AlmanacFragment
	 * parent, null is returned.
	 */
	@Override
	public final Loader<AlmanacData> onCreateLoader(int id, Bundle args) {
		AlmanacFragment almanacFragment = getAlmanacFragment();
		return almanacFragment != null ? new DayLoader(getActivity(), almanacFragment.getAlmanacManager(), date) : null;
	}

	/**
	 * type, from 0 to 11, picks the section, matching the title resource set in each branch; any
	 * other value still shows the dialog, with the text cleared and the previous title kept.
	 */
	@Override
	public final void onDetailClick(int type) {
		if (almanacData != null) {
			if (almanacView == null) {
				almanacView = new AlmanacDetailView(getActivity());
			}
			AlmanacDetailView detailView = almanacView;
			AlmanacData huangli = almanacData;
			// Holidays use red text and other days green, the same choice showAlmanac makes for
			// the day view.
			int color = detailView.context.getResources().getColor(huangli.isHoliday() ? R.color.almanac_red : R.color.almanac_green);
			detailView.titleText.setTextColor(color);
			detailView.analysisText.setTextColor(color);
			// The text and the extra container are cleared first because the dialog view is reused
			// between clicks.
			detailView.analysisText.setText("");
			detailView.container.removeAllViews();
			if (type == 0) {
				detailView.appendYijiAnalysis(detailView.analysisText, AlmanacTextUtils.cleanDisplayText(huangli.getYi()));
				detailView.titleText.setText(R.string.almanac_huangli_yi_title);
			} else if (type == 1) {
				detailView.appendYijiAnalysis(detailView.analysisText, AlmanacTextUtils.cleanDisplayText(huangli.getJi()));
				detailView.titleText.setText(R.string.almanac_huangli_ji_title);
			} else if (type == 2) {
				TextView contentView = detailView.analysisText;
				// Read for indices 0 to 12, so it needs at least 13 entries; -1 marks an unlucky
				// period and any other value a lucky one.
				int[] luck = huangli.shichenJiXiong;
				if (luck != null && luck.length > 0) {
					Lunar nowLunar = CalendarUtil.solarToLunar(Calendar.getInstance());
					int year = huangli.getSolarYear();
					int month = huangli.getSolarMonth();
					int day = huangli.getSolarDay();
					Calendar now = Calendar.getInstance();
					int nowYear = now.get(Calendar.YEAR);
					int nowMonth = now.get(Calendar.MONTH) + 1;
					int nowDay = now.get(Calendar.DAY_OF_MONTH);
					// Index of the current period, compared with the loop index to mark it, but
					// only when the shown day is today.
					int currentTime = nowLunar.getLunarTime();
					boolean isToday = year == nowYear && month == nowMonth && day == nowDay;
					Resources resources = detailView.context.getResources();
					String xiong = resources.getString(R.string.almanac_xiong);
					String ji = resources.getString(R.string.almanac_ji);
					// 每个时辰的干支
					Calendar hourCalendar = Calendar.getInstance();
					// Each period's label comes from converting a sample time inside it at minute
					// 18: hour index*2, or 23 for index 12. For example, index 3 samples 06:18,
					// which falls inside 05:00 to 06:59.
					String[] cyclicalTimes = new String[13];
					for (int index = 0; index < 13; index++) {
						int hour = index * 2;
						if (index == 12) {
							hour = 23;
						}
						// month from the data is 1-based, so month - 1 gives Calendar's zero-based
						// month.
						hourCalendar.set(year, month - 1, day, hour, 18);
						Lunar hourLunar = CalendarUtil.solarToLunar(hourCalendar);
						cyclicalTimes[index] = Lunar.getCyclicalString(detailView.context, hourLunar.getCyclicalTime());
					}
					for (int index = 0; index < 13; index++) {
						int startHour;
						int endHour;
						String note;
						// Index 0 shows 00:00~00:59 and index 12 shows 23:00~23:59; any other
						// index i shows (2i-1):00~2i:59, e.g. index 1 gives 01:00~02:59.
						if (index == 0) {
							note = resources.getString(R.string.almanac_zaozi);
							startHour = 0;
							endHour = 0;
						} else if (index == 12) {
							note = resources.getString(R.string.almanac_wanzi);
							startHour = 23;
							endHour = 23;
						} else {
							endHour = index * 2;
							startHour = endHour - 1;
							note = "";
						}
						// Hours below 10 get a leading zero, e.g. 5 becomes "05".
						String start = startHour < 10 ? "0" + startHour : String.valueOf(startHour);
						String end = endHour < 10 ? "0" + endHour : String.valueOf(endHour);
						if (isToday && index == currentTime) {
							note = note + resources.getString(R.string.almanac_current_time);
						}
						// The two formats are the same; only the verdict word differs.
						String text = luck[index] == -1
								? String.format("%s(%s:00~%s:59) : %s%s", cyclicalTimes[index], start, end, xiong, note)
								: String.format("%s(%s:00~%s:59) : %s%s", cyclicalTimes[index], start, end, ji, note);
						SpannableString span = new SpannableString(text);
						if (isToday && index == currentTime) {
							// Today's current hour is blue, unlucky hours black, and other hours
							// keep the view's color.
							span.setSpan(new ForegroundColorSpan(Color.BLUE), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						} else if (luck[index] == -1) {
							span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						// Appends to the text cleared above, one line per period.
						contentView.append(span);
						contentView.append("\n");
					}
				}
				detailView.titleText.setText(R.string.almanac_huangli_shichen);
			} else if (type == 3) {
				detailView.appendJishenAnalysis(detailView.analysisText, AlmanacTextUtils.cleanDisplayText(huangli.getJiShen()));
				detailView.titleText.setText(R.string.almanac_huangli_jishen);
			} else if (type == 4) {
				detailView.showTaishen(detailView.analysisText, huangli);
				detailView.titleText.setText(R.string.almanac_huangli_taishen);
			} else if (type == 5) {
				TextView contentView = detailView.analysisText;
				// Both values go to the Lunar lookups as branch indices, and each appears twice in
				// the template, once as an animal and once as branch text.
				int dayZhi = huangli.getAnimal();
				int chongZhi = huangli.getZhengCongAnimal();
				String animal = Lunar.getAnimal(detailView.context, dayZhi);
				String chongAnimal = Lunar.getAnimal(detailView.context, chongZhi);
				String diZhi = Lunar.getDiZhiString(detailView.context, dayZhi);
				String chongDiZhi = Lunar.getDiZhiString(detailView.context, chongZhi);
				contentView.setText(detailView.resources.getString(R.string.almanac_zhengchong_analysis, animal, chongAnimal, diZhi,
						chongDiZhi));
				detailView.titleText.setText(R.string.almanac_huangli_zhengchong);
			} else if (type == 6) {
				detailView.appendXiongshenAnalysis(detailView.analysisText, AlmanacTextUtils.cleanDisplayText(huangli.getXiongShen()));
				detailView.titleText.setText(R.string.almanac_huangli_xiongshayiji);
			} else if (type == 7) {
				detailView.titleText.setText(R.string.almanac_huangli_zhirixingchen);
				detailView.showZhiriXingshen(detailView.analysisText, huangli);
			} else if (type == 8) {
				detailView.titleText.setText(R.string.almanac_wuxingjianchu_title);
				detailView.showWuxingAnalysis(detailView.analysisText, huangli);
			} else if (type == 9) {
				detailView.titleText.setText(R.string.almanac_jiugongfeixing_title);
				TextView contentView = detailView.analysisText;
				Resources resources = detailView.context.getResources();
				SpannableStringBuilder builder = new SpannableStringBuilder();
				builder.append(resources.getString(R.string.almanac_jiugongfeixing_analysis));
				builder.append("\n");
				// The chart goes into the emptied extra container and is half as tall as the
				// dialog is wide, e.g. a width of 600 gives a height of 300.
				int height = (int) (detailView.dialogWidth * 0.5);
				JiuGongFeiXingView feiXingView = new JiuGongFeiXingView(detailView.context);
				feiXingView.setLayoutParams(new ViewGroup.LayoutParams(detailView.dialogWidth, height));
				feiXingView.setAlmanacData(huangli);
				detailView.container.addView(feiXingView);
				// The second paragraph is HTML in the resource and is parsed before it is
				// appended.
				builder.append(Html.fromHtml(resources.getString(R.string.almanac_jiugongfeixing_analysis2)));
				contentView.setText(builder);
			} else if (type == 10) {
				detailView.titleText.setText(R.string.almanac_jishenfanwei_title);
				TextView contentView = detailView.analysisText;
				// The array's first four labels are paired in order with the four direction fields
				// in the template.
				String[] fanWei = detailView.resources.getStringArray(R.array.almanac_fanwei_analysis);
				contentView.setText(Html.fromHtml(AlmanacTextUtils.cleanDisplayText(detailView.resources.getString(
						R.string.almanac_jishenfanwei_analysis, huangli.xiShenFanWei, fanWei[0], huangli.guiShenFanWei, fanWei[1],
						huangli.caiShenFanWei, fanWei[2], huangli.shenMenFanWei, fanWei[3]))));
			} else if (type == 11) {
				detailView.titleText.setText(R.string.almanac_huangli_jinribazi);
				detailView.analysisText.setText(AlmanacTextUtils.cleanDisplayText(detailView.resources.getString(
						R.string.almanac_bazi_analysis, huangli.cyclicalYear, huangli.cyclicalMonth, huangli.cyclicalDay,
						huangli.cyclicalTime)));
			}
			// The dialog is shown only when the detail view holds one.
			if (almanacView.dialog != null) {
				almanacView.dialog.show();
			}
		}
	}

	@Override
	public final void onLoadFinished(Loader<AlmanacData> loader, AlmanacData data) {
		AlmanacData huangli = data;
		showAlmanac(date, huangli);
		// Destroying the loader after it delivers makes the next onViewCreated start a fresh load
		// for the current date instead of getting the cached result again.
		getLoaderManager().destroyLoader(loaderId);
	}

	@Override
	public final void onLoaderReset(Loader<AlmanacData> loader) {
	}

	/**
	 * Records the day and its data for later clicks and state saving, then fills the view that
	 * matches the holiday flag; huangli must not be null.
	 */
	private void showAlmanac(Calendar calendar, AlmanacData huangli) {
		this.date = calendar;
		almanacData = huangli;
		BaseAlmanacView dayView;
		// Only one of the red and green views is visible at a time.
		if ( huangli.isHoliday()){
			dayView = viewsContainer.getRedAlmanacView();
			viewsContainer.getGreenAlmanacView().setVisibility(View.INVISIBLE);
		} else {
			dayView = viewsContainer.getGreenAlmanacView();
			viewsContainer.getRedAlmanacView().setVisibility(View.INVISIBLE);
		}
		dayView.setVisibility(View.VISIBLE);
		dayView.setHuangLi(huangli);
	}

	/**
	 * Loads on the calling thread through the parent's manager, bypassing the loader, so this
	 * fragment must be attached under an AlmanacFragment.
	 */
	public final void loadAlmanac(Calendar calendar) {
		AlmanacFragment almanacFragment = getAlmanacFragment();
		AlmanacData data = almanacFragment.getAlmanacManager().getDayAlmanac(calendar);
		showAlmanac(calendar, data);
	}

	@Override
	public final String getPageName() {
		return null;
	}

	/**
	 * Looks up the target activity by class name at run time; if that class is not present, only
	 * the stack trace is printed.
	 */
	@Override
	public final void onFortuneCustomClick() { 
		try {
			Class<?> forName = Class.forName("oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.PersonManagerActivity");
			startActivity(new Intent(getActivity(), forName));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the share text from the solar date, lunar date, yi and ji, followed by the default
	 * link string resource. It shares that text together with this fragment's view, and does
	 * nothing when there is no data yet or no view.
	 */
	@Override
	public final void onShareClick() {
		AlmanacData huangli = almanacData;
		if (huangli != null) { 
			StringBuilder builder = new StringBuilder();
			builder.append(getString(R.string.almanac_share_content, 
					huangli.getSolarYear(),
					huangli.getSolarMonth(),
					huangli.getSolarDay(), 
					huangli.lunarDate)
					);
			builder.append("," + getString(R.string.almanac_share_yi, 
					AlmanacTextUtils.cleanDisplayText(huangli.getYi())));
			builder.append("," + getString(R.string.almanac_share_ji, 
					AlmanacTextUtils.cleanDisplayText(huangli.getJi())));
			builder.append(getString(R.string.lingji_share_default_load_url));
			FragmentActivity activity = getActivity();
			View view = getView();
			if (view != null) {
				LingjiShareHelper.shareWithView(activity, null, builder.toString(), null, null, view, 0, null);// 截图文字分享
			}
		}
	}

	/**
	 * Toggles the parent's bottom drawer, closing it if open and otherwise opening it.
	 */
	@Override
	public final void onSelectDateClick() {
		AlmanacFragment parentFragment = getAlmanacFragment();
		if (parentFragment != null) {
			if (parentFragment.drawerLayout.isDrawerOpen()) {
				parentFragment.drawerLayout.closeDrawers();
			} else {
				// 打开底部抽屉
				DrawerLayout drawerLayout = parentFragment.drawerLayout;
				// Bottom gravity is resolved against the layout direction before the drawer is looked
				// up.
				int gravity = GravityCompat.getAbsoluteGravity(Gravity.BOTTOM, ViewCompat.getLayoutDirection(drawerLayout));
				View drawerView = drawerLayout.findDrawerWithGravity(gravity);
				// A layout without a bottom drawer throws instead of being ignored.
				if (drawerView == null) {
					throw new IllegalArgumentException("No drawer view found with absolute gravity "
							+ DrawerLayout.gravityToString(gravity));
				}
				drawerLayout.openDrawer(drawerView);
			}
		}
	}

	/**
	 * Launches another installed app, chosen by this app's package name. When that app is missing,
	 * the first branch opens its market page and the second opens a web page.
	 */
	@Override
	public final void onProfessionalAlmanacClick() {
		Intent intent;
		if ("oms.mmc.fortunetelling_gm2".equals(getActivity().getPackageName())) {
			intent = getActivity().getPackageManager().getLaunchIntentForPackage("oms.mmc.fortunetelling.gmpay.almanac2");
			if (intent == null) {
				ChannelUtils.openMarket(getActivity(), "oms.mmc.fortunetelling.gmpay.almanac2");
			} else getActivity().startActivity(intent);
		} else {
			intent = getActivity().getPackageManager().getLaunchIntentForPackage("oms.mmc.app.almanac_inland");
			if (intent == null) {
				// 直接跳转到应用宝应用商店
				ChannelUtils.openBrowser(getActivity(), "http://a.app.qq.com/o/simple.jsp?pkgname=oms.mmc.app.almanac_inland&g_f=991653");
			} else getActivity().startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (DebugConfig.DEBUG) new StringBuilder("黄历 oncreate...").append(savedInstanceState == null);
		// Defaults to now; when restoring, the saved year, 1-based month and day replace the date
		// while the time of day stays current.
		date = Calendar.getInstance();
		if (savedInstanceState != null) {
			int year = savedInstanceState.getInt("year");
			int month = savedInstanceState.getInt("monthOfYear");
			int day = savedInstanceState.getInt("day");
			// month - 1 turns the saved 1-based month back into Calendar's zero-based form.
			date.set(year, month - 1, day);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (DebugConfig.DEBUG){ new StringBuilder("黄历 onCreateView...").append(savedInstanceState == null); }
		// The container itself is the root view, and it reports its clicks to this fragment.
		viewsContainer = new AlmanacViewsContainer(getActivity());
		viewsContainer.setOnAlmanacListener(this);
		return viewsContainer;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The month is stored 1-based, e.g. June as 6, which is how onCreate reads it back.
		outState.putInt("year", date.get(Calendar.YEAR));
		outState.putInt("monthOfYear", date.get(Calendar.MONTH) + 1);
		outState.putInt("day", date.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Reuse needs the same year and either the same month or the same day; otherwise the loader is
	 * started and onLoadFinished shows its result. After a view is recreated, the new container is
	 * filled either way.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		int year = date.get(Calendar.YEAR);
		int month = date.get(Calendar.MONTH) + 1;
		int day = date.get(Calendar.DAY_OF_MONTH);
		// 已有当天数据时直接显示
		if (almanacData != null && almanacData.getSolarYear() == year && (almanacData.getSolarMonth() == month || almanacData.getSolarDay() == day)) {
			showAlmanac(date, almanacData);
		} else {
			getLoaderManager().initLoader(loaderId, null, this);
		}
	}
}
