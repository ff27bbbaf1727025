/*
 * FrameLayout holding one centered, full-width DatePickerView set to today's date; its getters
 * return the picked year, month and day from that view.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.Calendar;

public class WheelDatePicker extends FrameLayout {
    protected DatePickerView datePickerView;

    public WheelDatePicker(Context context) {
        super(context);
        initView(context);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    /**
     * Shared by both constructors, so every instance gets the same picker options and default
     * date.
     */
    private void initView(Context context) {
        datePickerView = new DatePickerView(context);        
        datePickerView.setDateOpts(1048320L);

        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to give months 1 to 12.
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerView.setDate(y, m, d);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER;
        addView(datePickerView, p);
    }
    
    public int getDayOfMonth() {
        return datePickerView.getDayOfMonth();
    }
    public int getMonth() {
        return datePickerView.getMonthOfYear();
    }
    public int getYear() {
        return datePickerView.getYear();
    }

}
