/*
 * Combines a DatePickerView, a solar/lunar radio group and a confirm button into one date-and-hour
 * chooser. Checking a radio button switches the picker's date type. Confirming reads the picker,
 * builds display text from its wheel adapters and string resources, converts lunar picks to solar
 * numbers, and passes both to the registered callback. Here type 0 is solar and 1 is lunar, while
 * the picker itself uses 1 and 2.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.numerology.CalendarUtil;

public class LunarDateTimeView extends FrameLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    protected DatePickerView datePicker;
    protected Button confirmButton;
    protected RadioGroup typeGroup;
    protected DateCallback dateSetListener;

    public LunarDateTimeView(Context context) {
        super(context);
        this.init(context);
    }

    public LunarDateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    /**
     * Syncs the radio group, then gives the picker type 2 for lunar and 1 for anything else.
     * check() fires onCheckedChanged, which calls back here, but checking the already-checked id
     * does not notify again, so the loop stops after one pass.
     */
    private void applyDateType(int type) {
        setCheckType(type);
        int datetype = type + 1;
        if (datetype == 2) {
            this.datePicker.setDateType(2);
        } else {
            this.datePicker.setDateType(1);
        }
    }

    private void init(Context context) {
        inflate(context, R.layout.oms_mmc_date_time_layout_new, this);
        this.datePicker = (DatePickerView) this.findViewById(R.id.lunar_datepicker_view);
        this.confirmButton = (Button) this.findViewById(R.id.lunar_date_confirm_btn);
        this.confirmButton.setOnClickListener(this);
        this.typeGroup = (RadioGroup) this.findViewById(R.id.lunar_date_radiogroup);
        this.typeGroup.setOnCheckedChangeListener(this);
        this.datePicker.setDateOpts(1048560L);
        Calendar cal = Calendar.getInstance();
        // MONTH is zero-based, so +1 gives 1 to 12.
        this.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * Any checked id other than the solar button, including no selection, counts as lunar (1).
     */
    private int getCheckType() {
        return this.typeGroup.getCheckedRadioButtonId() == R.id.lunar_date_solar_radiobtn ? 0 : 1;
    }

    private void setCheckType(int type) {
        this.typeGroup.check(type == 0 ? R.id.lunar_date_solar_radiobtn : R.id.lunar_date_lunar_radiobtn);
    }

    /**
     * Always resets to solar first, so the arguments are read as a solar date with month 1 to 12.
     */
    public final void setDate(int year, int month, int day, int time) {
        this.applyDateType(0);
        this.datePicker.setDateTime(year, month, day, time, 30);
    }

    public int getDayOfMonth() {
        return this.datePicker.getDayOfMonth();
    }

    public WheelView getDayWheelView() {
        return this.datePicker.getDayWheelView();
    }

    public WheelView getHourWheelView() {
        return this.datePicker.getHourView();
    }

    public int getMonthOfYear() {
        return this.datePicker.getMonthOfYear();
    }

    public WheelView getMonthWheelView() {
        return this.datePicker.getMonthWheelView();
    }

    public int getTime() {
        return this.datePicker.getHourOfDay();
    }

    /**
     * Maps the picker's 1 or 2 back to 0 or 1, which is also the index into oms_mmc_date_type.
     */
    public int getType() {
        return this.datePicker.getDateType() - 1;
    }

    public RadioGroup getTypeView() {
        return this.typeGroup;
    }

    public int getYear() {
        return this.datePicker.getYear();
    }

    public WheelView getYearWheelView() {
        return this.datePicker.getYearWheelView();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.applyDateType(this.getCheckType());
    }

    @Override
    public void onClick(View view) {
        // Does nothing unless the confirm button was clicked and a callback is set.
        if(view == this.confirmButton && this.dateSetListener != null) {
            int type = this.getType();
            int year = this.getYear();
            int month = this.getMonthOfYear();
            int day = this.getDayOfMonth();
            int time = this.getTime();
            Resources r = this.getContext().getResources();
            String timeformat = "%s %s" + r.getString(R.string.oms_mmc_year) + "%s" + "%s" + "%s";
            String timeTypeStr = this.getResources().getStringArray(R.array.oms_mmc_date_type)[type];
            // Names come from wheel positions, so year item 0 is 1901 and 1990 reads item 89. They
            // are read before the lunar conversion, so the text keeps lunar names while the
            // numbers sent become solar.
            CharSequence yearname = this.datePicker.getYearAdapter().getItemText(year - 1901);
            CharSequence monthname = this.datePicker.getMonthAdapter().getItemText(month - 1);
            CharSequence dayname = this.datePicker.getDayAdapter().getItemText(day - 1);
            // Lunar picks take the first two characters of the oms_mmc_time3 entry at index time;
            // solar picks show the hour number followed by the hour suffix.
            String timename = type == 1 ? r.getStringArray(R.array.oms_mmc_time3)[time].substring(0, 2) : time + r.getString(R.string.oms_mmc_hour);
            boolean isAccurate = true;
            if(type == 1) {
                // Convert the lunar date (with possible leap month) to the solar calendar
                boolean isRunYueFallback = false;
                // A leap month sits on the wheel right after its ordinary month. With leap month
                // 4, position 5 is the leap fourth month: it is flagged, lowered to 4 and sent as
                // 16, while position 6 becomes 5. Without a leap month, positions pass through
                // unchanged.
                int runYue = CalendarUtil.getLeapMonth(year);
                if(runYue > 0 && month == runYue + 1) {
                    isRunYueFallback = true;
                }

                if(runYue != 0 && month > runYue) {
                    --month;
                }

                if(isRunYueFallback) {
                    month += 12;
                }

                Calendar cal = CalendarUtil.lunarToSolar(year, month, day);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH) + 1;
                day = cal.get(Calendar.DAY_OF_MONTH);
            }

            // Hour 24 means the hour is unknown: the callback gets hour 0, isAccurate false and
            // the not-sure text instead of an hour name.
            if(time == 24) {
                time = 0;
                isAccurate = false;
                timename = " " + this.getContext().getString(R.string.oms_mmc_minute_not_sure);
            }

            String dateTimeFormat = String.format(timeformat, timeTypeStr, yearname, monthname, dayname, timename);
            // Only DateTimeSetListener gets the accuracy flag; a callback of any other
            // DateCallback type gets no call.
            if(this.dateSetListener instanceof DateSetListener) {
                DateSetListener dsl = (DateSetListener)this.dateSetListener;
                dsl.onDateSet(this, type, year, month, day, time, dateTimeFormat);
            } else if(this.dateSetListener instanceof DateTimeSetListener) {
                DateTimeSetListener dtsl = (DateTimeSetListener)this.dateSetListener;
                dtsl.onDateTimeSet(this, type, year, month, day, time, dateTimeFormat, isAccurate);
            }
        }

    }

    protected void setAccurateHour(boolean showMininGo) {
        this.datePicker.setAccurateHour(showMininGo);
    }

    public void setOnDateSetListener(DateCallback onDateSet) {
        this.dateSetListener = onDateSet;
    }
}
