package oms.mmc.fu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import oms.mmc.widget.DatePickerView;
import oms.mmc.widget.WheelView;

/**
 * 签名用的日期时辰选择：公历/农历（type 0 公历，1 农历）、年、月（农历含闰月）、日、时辰。
 * 日期的换算与滚轮由 DatePickerView 完成；这里加上历法滚轮和时辰滚轮，并公开各个滚轮。
 */
public class LunarDatePicker extends DatePickerView {

	public static final int TYPE_SOLAR = 0;
	public static final int TYPE_LUNAR = 1;

	public WheelView yearWheel;
	public WheelView monthWheel;
	public WheelView dayWheel;
	public WheelView hourWheel;
	WheelView typeWheel;
	/** 历法滚轮的条目 */
	WheelItem[] wheelItems;

	public LunarDatePicker(Context context) {
		super(context);
		init(context);
	}

	public LunarDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		yearWheel = getYearWheelView();
		monthWheel = getMonthWheelView();
		dayWheel = getDayWheelView();
		hourWheel = getHourView();
		// 只选到时辰，不选分钟
		setDateOpts(0x11110L);
		hourWheel.setViewAdapter(new HourWheelAdapter(this, context));

		wheelItems = new WheelItem[] { new WheelItem(this, "公历", TYPE_SOLAR), new WheelItem(this, "农历", TYPE_LUNAR) };
		typeWheel = new WheelView(context);
		typeWheel.setViewAdapter(new TextWheelAdapter(this, context));
		addView(typeWheel, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
	}

	public View getTypeWheelView() {
		return typeWheel;
	}

	/** 0 公历，1 农历 */
	public int getType() {
		return getDateType() == DATE_TYPE_LUNAR ? TYPE_LUNAR : TYPE_SOLAR;
	}

	/**
	 * 先按当前历法定下日期，再切到 type 指定的历法（不同时把这一天换算过去）。
	 * 农历的 month 为滚轮序号（闰月排在该月之后）。
	 */
	public void setDate(int type, int year, int month, int day, int hour) {
		setDate(year, month, day);
		hourWheel.setCurrentItem(hour);
		setDateType(type == TYPE_LUNAR ? DATE_TYPE_LUNAR : DATE_TYPE_SOLAR);
		typeWheel.setCurrentItem(type == TYPE_LUNAR ? 1 : 0);
	}
}
