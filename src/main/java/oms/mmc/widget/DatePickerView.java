package oms.mmc.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.widget.wheel.NumericWheelAdapter;
import oms.mmc.widget.wheel.WheelAdapter;

/**
 * 年、月、日、时、分滚轮。dateType 1 为公历，2 为农历；农历的月份滚轮把闰月作为单独一项排在本月之后，
 * 所以 getMonthOfYear 在农历时返回的是滚轮上的序号（1 起），闰月之后的月份比月份数大 1。
 * setDateOpts 的各 4 位依次控制（从高到低）年、月、日、时、分滚轮是否显示。
 */
public class DatePickerView extends LinearLayout implements WheelScrollEndListener {

	public static final int DATE_TYPE_SOLAR = 1;
	public static final int DATE_TYPE_LUNAR = 2;

	public static final int MIN_YEAR = 1901;
	public static final int MAX_YEAR = 2049;

	/** 时辰滚轮上“不确定”的一项 */
	public static final int HOUR_NOT_SURE = 24;

	int dateType = DATE_TYPE_SOLAR;
	DatePickerItem[] solarMonths;
	DatePickerItem[] lunarMonths;

	protected WheelView yearWheel;
	protected WheelView monthWheel;
	protected WheelView dayWheel;
	protected WheelView hourWheel;
	protected WheelView minuteWheel;

	private WheelAdapter yearAdapter;
	private WheelAdapter monthAdapter;
	private WheelAdapter dayAdapter;

	private boolean accurateHour = false;

	public DatePickerView(Context context) {
		super(context);
		init(context);
	}

	public DatePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		yearWheel = addWheel(context, 1.4f);
		monthWheel = addWheel(context, 1f);
		dayWheel = addWheel(context, 1f);
		hourWheel = addWheel(context, 1.4f);
		minuteWheel = addWheel(context, 1f);

		Resources res = context.getResources();
		String[] months = res.getStringArray(R.array.oms_mmc_calendar_month);
		solarMonths = new DatePickerItem[12];
		for (int i = 0; i < 12; i++) {
			solarMonths[i] = new DatePickerItem(this, months[i], i + 1);
		}
		yearAdapter = new NumericWheelAdapter(context, MIN_YEAR, MAX_YEAR);
		yearWheel.setViewAdapter(yearAdapter);
		hourWheel.setViewAdapter(new HourAdapter(context));
		hourWheel.setCyclic(true);
		minuteWheel.setViewAdapter(new MinuteWheelAdapter(this, context, res));
		minuteWheel.setCyclic(true);

		Calendar c = Calendar.getInstance();
		setDateTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
	}

	private WheelView addWheel(Context context, float weight) {
		WheelView wheel = new WheelView(context);
		wheel.addScrollEndListener(this);
		addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
		return wheel;
	}

	/** 年、月改变后重排月份和天数 */
	@Override
	public void onEnd() {
		refreshMonthsAndDays();
	}

	public void setDateOpts(long opts) {
		setWheelVisible(yearWheel, (opts >> 16) & 0xF);
		setWheelVisible(monthWheel, (opts >> 12) & 0xF);
		setWheelVisible(dayWheel, (opts >> 8) & 0xF);
		setWheelVisible(hourWheel, (opts >> 4) & 0xF);
		setWheelVisible(minuteWheel, opts & 0xF);
	}

	private static void setWheelVisible(View wheel, long flag) {
		wheel.setVisibility(flag != 0 ? View.VISIBLE : View.GONE);
	}

	public int getDateType() {
		return dateType;
	}

	/**
	 * 切换公历/农历，当前选中的日期换算成另一种历法
	 */
	public void setDateType(int type) {
		if (type == dateType) {
			return;
		}
		int year = getYear();
		int month = getMonthOfYear();
		int day = getDayOfMonth();
		if (type == DATE_TYPE_LUNAR) {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month - 1, day, 12, 0);
			Lunar lunar = CalendarUtil.solarToLunar(c);
			dateType = type;
			setLunarDate(lunar.getLunarYear(), lunar.getLunarMonth(), lunar.getLunarDay());
		} else {
			int lunarMonth = toLunarMonth(year, month);
			Calendar c = CalendarUtil.lunarToSolar(year, lunarMonth, day);
			dateType = type;
			setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		}
	}

	/** 农历滚轮序号转月份（闰月 +12） */
	private static int toLunarMonth(int year, int wheelMonth) {
		int leap = CalendarUtil.getLeapMonth(year);
		if (leap > 0 && wheelMonth > leap) {
			return wheelMonth == leap + 1 ? leap + 12 : wheelMonth - 1;
		}
		return wheelMonth;
	}

	private void setLunarDate(int year, int lunarMonth, int day) {
		int leap = CalendarUtil.getLeapMonth(year);
		int wheelMonth;
		if (lunarMonth > 12) {
			wheelMonth = lunarMonth - 12 + 1;
		} else {
			wheelMonth = leap > 0 && lunarMonth > leap ? lunarMonth + 1 : lunarMonth;
		}
		setDate(year, wheelMonth, day);
	}

	/** 按当前历法设置日期，month、day 从 1 起（农历月份为滚轮序号） */
	public void setDate(int year, int month, int day) {
		year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
		yearWheel.setCurrentItem(year - MIN_YEAR);
		refreshMonths();
		monthWheel.setCurrentItem(month - 1);
		refreshDays();
		dayWheel.setCurrentItem(Math.min(day, dayAdapter.getItemsCount()) - 1);
	}

	public void setDateTime(int year, int month, int day, int hour, int minute) {
		setDate(year, month, day);
		hourWheel.setCurrentItem(hour);
		minuteWheel.setCurrentItem(minute);
	}

	/** 时辰滚轮是否带“不确定”一项 */
	public void setAccurateHour(boolean showNotSure) {
		accurateHour = showNotSure;
		int hour = hourWheel.getCurrentItem();
		hourWheel.setViewAdapter(new HourAdapter(getContext()));
		hourWheel.setCurrentItem(hour);
	}

	private void refreshMonthsAndDays() {
		int month = monthWheel.getCurrentItem();
		int day = dayWheel.getCurrentItem();
		refreshMonths();
		monthWheel.setCurrentItem(Math.min(month, monthAdapter.getItemsCount() - 1));
		refreshDays();
		dayWheel.setCurrentItem(Math.min(day, dayAdapter.getItemsCount() - 1));
	}

	private void refreshMonths() {
		if (dateType == DATE_TYPE_LUNAR) {
			int year = getYear();
			int leap = CalendarUtil.getLeapMonth(year);
			Resources res = getResources();
			String[] names = res.getStringArray(R.array.oms_mmc_lunar_month);
			String[] leapNames = res.getStringArray(R.array.oms_mmc_leap_month);
			List<DatePickerItem> items = new ArrayList<DatePickerItem>();
			for (int m = 1; m <= 12; m++) {
				items.add(new DatePickerItem(this, names[m - 1], m));
				if (m == leap) {
					items.add(new DatePickerItem(this, leapNames[m - 1], m + 12));
				}
			}
			lunarMonths = items.toArray(new DatePickerItem[items.size()]);
		}
		monthAdapter = new DatePickerArrayAdapter(this, getContext());
		monthWheel.setViewAdapter(monthAdapter);
	}

	private void refreshDays() {
		int year = getYear();
		int month = getMonthOfYear();
		if (dateType == DATE_TYPE_LUNAR) {
			final int days = CalendarUtil.getLunarMonthDays(year, toLunarMonth(year, month));
			final String[] names = getResources().getStringArray(R.array.oms_mmc_lunar_day);
			dayAdapter = new WheelAdapter(getContext()) {
				@Override
				public int getItemsCount() {
					return days;
				}

				@Override
				public CharSequence getItemText(int index) {
					return index >= 0 && index < days ? names[index] : null;
				}
			};
		} else {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month - 1, 1);
			final int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
			final String suffix = getResources().getString(R.string.oms_mmc_day);
			dayAdapter = new WheelAdapter(getContext()) {
				@Override
				public int getItemsCount() {
					return days;
				}

				@Override
				public CharSequence getItemText(int index) {
					return index >= 0 && index < days ? (index + 1) + suffix : null;
				}
			};
		}
		dayWheel.setViewAdapter(dayAdapter);
	}

	public int getYear() {
		return MIN_YEAR + yearWheel.getCurrentItem();
	}

	public int getMonthOfYear() {
		return monthWheel.getCurrentItem() + 1;
	}

	public int getDayOfMonth() {
		return dayWheel.getCurrentItem() + 1;
	}

	public int getHourOfDay() {
		return hourWheel.getCurrentItem();
	}

	public int getMinute() {
		return minuteWheel.getCurrentItem();
	}

	public WheelAdapter getYearAdapter() {
		return yearAdapter;
	}

	public WheelAdapter getMonthAdapter() {
		return monthAdapter;
	}

	public WheelAdapter getDayAdapter() {
		return dayAdapter;
	}

	public WheelView getYearWheelView() {
		return yearWheel;
	}

	public WheelView getMonthWheelView() {
		return monthWheel;
	}

	public WheelView getDayWheelView() {
		return dayWheel;
	}

	public WheelView getHourView() {
		return hourWheel;
	}

	/** 公历显示“8时”，农历显示时辰名 */
	private final class HourAdapter extends WheelAdapter {

		HourAdapter(Context context) {
			super(context);
		}

		@Override
		public int getItemsCount() {
			return accurateHour ? 25 : 24;
		}

		@Override
		public CharSequence getItemText(int index) {
			Resources res = getResources();
			if (index == HOUR_NOT_SURE) {
				return res.getString(R.string.oms_mmc_minute_not_sure);
			}
			if (index < 0 || index > 23) {
				return null;
			}
			if (dateType == DATE_TYPE_LUNAR) {
				return res.getStringArray(R.array.oms_mmc_time3)[index];
			}
			return index + res.getString(R.string.oms_mmc_hour);
		}
	}
}
