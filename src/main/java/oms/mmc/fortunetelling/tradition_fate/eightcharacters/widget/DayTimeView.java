/*
 * Time picker built from an inflated layout holding two cyclic wheels, one for hours and one for
 * minutes, plus confirm and cancel buttons. Wheel labels come from string-array resources and are
 * shown through item layouts. The selected values are read back as wheel positions through
 * getHours and getMinutes. The confirm button is wired to DayTimeClickListener.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.WheelScrollEndListener;
import oms.mmc.widget.WheelView;
import oms.mmc.widget.wheel.ArrayWheelAdapter;

/**
 * 选择小时、分钟的View
 */
public class DayTimeView extends LinearLayout implements WheelScrollEndListener {

	private WheelView hourWheel, minuteWheel;// 小时、分钟
	private String[] hourItems,// 小时
			minuteItems;// 分钟
	private ArrayWheelAdapter<String> hourAdapter,// 小时
			minuteAdapter;// 分钟

	// 确定 取消按钮
	private Button confirmButton, cancelButton;

	/**
	 * Field initialisers run before the constructor body, so this listener already exists when the
	 * confirm button is wired below.
	 */
	OnClickListener confirmListener = new DayTimeClickListener(this);
	OnTimeSetListener timeListener; // 设置时间的接口

	public DayTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.eightcharacters_time_layout_main, this);
		Resources resources = context.getResources();

		// 初始化的View
		hourWheel = (WheelView) this.findViewById(R.id.time_hour);
		minuteWheel = (WheelView) this.findViewById(R.id.time_minute);
		confirmButton = (Button) this.findViewById(R.id.time_confirm_btn);
		cancelButton = (Button) this.findViewById(R.id.time_cancel_btn);

		confirmButton.setOnClickListener(confirmListener);

		// 小时、分钟
		hourItems = resources.getStringArray(R.array.eightcharacters_day_hour);
		minuteItems = resources.getStringArray(R.array.eightcharacters_day_minute);

		hourAdapter = new ArrayWheelAdapter<String>(context, hourItems);
		minuteAdapter = new ArrayWheelAdapter<String>(context, minuteItems);

		hourAdapter.setItemResource(R.layout.eightcharacters_time_layout_item);
		hourAdapter.setItemTextResource(R.id.date_text_time_item);

		minuteAdapter.setItemResource(R.layout.eightcharacters_time_layout_item);
		minuteAdapter.setItemTextResource(R.id.date_text_time_item);

		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.addScrollEndListener(this);
		// Cyclic wheels wrap around, so scrolling past the last entry returns to the first.
		hourWheel.setCyclic(true);

		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.addScrollEndListener(this);
		minuteWheel.setCyclic(true);
	}

	public int getHours() {
		// Returns the index into the hour string array, not a parsed hour; position 0 is the
		// array's first entry.
		return hourWheel.getCurrentItem();
	}

	public int getMinutes() {
		// Like getHours, this is an index into the minute string array.
		return minuteWheel.getCurrentItem();
	}

	@Override
	public final void onEnd() {
	}

	public WheelView getmHourView() {
		return hourWheel;
	}

	public WheelView getmMinuteView() {
		return minuteWheel;
	}

	public void setOnTimeSetListener(OnTimeSetListener listener) {
		timeListener = listener;
	}
}
