/*
 * The Calendar comes from Calendar.getInstance(), so minutes, seconds and milliseconds keep their
 * current-time values. The lunar flag and the date string are not used to build the Calendar.
 */
package oms.mmc.fortune;

import android.widget.TextView;

import java.util.Calendar;

import intro.OnDatePickedListener;

/**
 * 选好日期后，把日期存入 TextView 的 tag 并显示格式化后的文字
 */
final class LunarDateCallback implements OnDatePickedListener {
    final FyLingFuActivity activity;
    final TextView view;

    LunarDateCallback(FyLingFuActivity fyLingFuActivity, TextView textView) {
        this.activity = fyLingFuActivity;
        this.view = textView;
    }

    @Override
    public final void onDatePicked(int lunar, int year, int month, int day, int hour, String date) {
        new StringBuilder("lunar =").append(lunar).append(", year=").append(year).append(", month=").append(month).append(", day=").append(day).append(",  hour=").append(hour).append(", date=").append(date);
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so the picked month 1..12 is shifted down by one; for
        // example, month 3 becomes 2, which is MARCH.
        instance.set(Calendar.MONTH, month - 1);
        instance.set(Calendar.DAY_OF_MONTH, day);
        instance.set(Calendar.HOUR_OF_DAY, hour);
        this.view.setTag(instance);
        String dateText = FyLingFuActivity.formatLunarDate(this.activity, instance);
        this.view.setText(dateText);
    }
}
