/*
 * Shows a date and hour picker dialog that starts at the current date and hour as type 0. The
 * picker's type wheel is hidden, so the calendar type changes only through the lunar and solar
 * buttons. DatePickerClickListener reads the package-private picker and listener fields on confirm
 * and delivers the result through OnDatePickedListener.
 */
package intro;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Calendar;

import oms.mmc.util.ChannelUtils;
import oms.mmc.util.ViewFinder;
import oms.mmc.fu.view.LunarDatePicker;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.MMCAlertDialog;
import oms.mmc.widget.WheelScrollEndListener;

/**
 * 日期选择
 */
@SuppressWarnings("deprecation")
public final class DatePickerDialog extends MMCAlertDialog implements WheelScrollEndListener {
	OnDatePickedListener listener;
	LunarDatePicker picker;


	public DatePickerDialog(Context context, OnDatePickedListener onpick) {
		super(context, R.style.OMSMMCDialog);

		setCustomView(R.layout.fy_layout_fu_dialog_datepicker);
		
		// The width is changed only for an Activity context: screen width minus 10 dp, converted
		// by ChannelUtils.dipToPx.
		if (context instanceof Activity) {
			Activity activity =(Activity) context;
			Display display = activity.getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.width = display.getWidth() - ChannelUtils.dipToPx(context, 10.0F);
			getWindow().setAttributes(params);
		}

		
		DatePickerClickListener clickListener = new DatePickerClickListener(this);
		
		FrameLayout frameLayout = contentLayout;
		ViewFinder.findViewWithClick(frameLayout, R.id.fy_fu_dialog_picker_lunar, clickListener);
		ViewFinder.findViewWithClick(frameLayout, R.id.fy_fu_dialog_picker_solar, clickListener);
		ViewFinder.findViewWithClick(frameLayout, R.id.fy_fu_dialog_picker_confirm, clickListener);

		picker = (LunarDatePicker) ViewFinder.findView(frameLayout, R.id.fy_fu_dialog_lunarpicker);
		picker.getTypeWheelView().setVisibility(View.GONE);
		listener = onpick;

		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int sec = calendar.get(Calendar.SECOND);
		// Type 0 is the value the solar button sets, and confirm formats it with the calendar
		// month names.
		picker.setDate(0, year, month, day, hour);

		// Each of the four wheels reports the end of a scroll to onEnd below. The picked date is
		// read only when confirm is clicked.
		picker.yearWheel.addScrollEndListener(this);
		picker.monthWheel.addScrollEndListener(this);
		picker.dayWheel.addScrollEndListener(this);
		picker.hourWheel.addScrollEndListener(this);
	}

	@Override
	public final void onEnd() { // callback from WheelView.
	}
}
