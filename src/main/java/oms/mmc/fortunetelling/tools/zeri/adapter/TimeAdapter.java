/*
 * Adapter that renders each timestamp as a single line: Gregorian date, lunar month and day, and
 * weekday. getView converts the millisecond value through a Calendar in the device's default time
 * zone, then through CalendarUtil.solarToLunar, and joins the parts with String.format. Row views
 * are recycled with a TimeHolder stored as the view tag.
 */
package oms.mmc.fortunetelling.tools.zeri.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

/**
 * @description 时间的适配器
 */
public final class TimeAdapter extends BaseAdapter {

    /**
     * 适配器上下文对象
     */
    private Context context;

    private LayoutInflater inflater;

    /**
     * Epoch milliseconds, read on every getView call, so changes show after notifyDataSetChanged.
     */
    public List<Long> timestamps;

    public TimeAdapter(Context c , List<Long> timestamps) {
        context = c;
        inflater = LayoutInflater.from(context);
        this.timestamps = timestamps;
    }

    /**
     * 获取指定位置的时间戳
     */
    private Long getTimestampAt(int pos) {
        return timestamps.get(pos);
    }

    @Override
    public final int getCount() {
        return timestamps.size();
    }

    @Override
    public final Object getItem(int position) {
        return getTimestampAt(position);
    }

    @Override
    public final long getItemId(int position) {
        // Uses Long.hashCode, which folds the 64-bit value into an int, so distinct timestamps can
        // share an id.
        return timestamps.get(position).hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TimeHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zeri_yiji_time_result_listview_item, null);

            holder = new TimeHolder(this);

            holder.textView = (TextView) convertView
                .findViewById(R.id.zeri_yiji_time_result_textView_item);

            convertView.setTag(holder);
        } else {
            holder = (TimeHolder) convertView.getTag();
        }

        long timestamp = getTimestampAt(position);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        String year = "" + calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so index 2 becomes 3 and is then padded to "03".
        int month = calendar.get(Calendar.MONTH) + 1;
        String monthText = month < 10 ? "0" + String.valueOf(month) : String.valueOf(month);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayText = day < 10 ? "0" + String.valueOf(day) : String.valueOf(day);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday maps to index 0; the
        // zeri_weekday array must therefore hold seven names starting with Sunday.
        int weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        String weekday = context.getResources().getStringArray(R.array.zeri_weekday)[weekIndex];
        Lunar lunar = CalendarUtil.solarToLunar(calendar);
        // Two spaces separate the Gregorian date from the lunar text; single spaces separate the
        // rest.
        String text = String.format("%s-%s-%s  %s %s %s", year, monthText, dayText,
                Lunar.getLunarMonthString(context, lunar), Lunar.getLunarDayString(context, lunar), weekday);
        holder.textView.setText(text);


        return convertView;
    }
}
