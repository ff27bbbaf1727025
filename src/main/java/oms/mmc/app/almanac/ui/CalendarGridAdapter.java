/*
 * Feeds a calendar grid whose first seven cells are weekday headers and whose remaining cells are
 * the entries of days, in list order. Header cells take their text from weekNames. Day cells show
 * the solar day, the lunar day and a holiday label. Their colours depend on whether the day's
 * solar month equals month and whether the day is a holiday. YueLiFragment sets year, month and
 * days, then notifies the adapter.
 */
package oms.mmc.app.almanac.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.lingji.plug.R;

final class CalendarGridAdapter extends BaseAdapter {
    /**
     * Shown year and 1-based month, set by YueLiFragment.updateMonth; only month is read when
     * colouring cells.
     */
    int year;
    int month;
    LayoutInflater inflater;

    /**
     * The adapter owns this list; the fragment clears and refills it in place. While it is empty
     * the grid has no cells at all, headers included.
     */
    List<AlmanacData> days;

    /**
     * Indexed by header position 0 to 6, so the array needs at least seven entries.
     */
    String[] weekNames;
    int currentMonthBg;
    int lastMonthBg;
    ColorStateList holidayColors;
    ColorStateList normalColors;
    ColorStateList lastMonthColors;

    final YueLiFragment fragment;

    CalendarGridAdapter(YueLiFragment fragment, Context context) {
        this.fragment = fragment;

        Resources r = fragment.getResources();
        days = new ArrayList<AlmanacData>();
        inflater = LayoutInflater.from(context);
        weekNames = r.getStringArray(R.array.almanac_week);
        currentMonthBg = r.getColor(R.color.almanac_yueli_current_month_bg_color);
        lastMonthBg = r.getColor(R.color.almanac_yueli_last_month_bg_color);
        holidayColors = r.getColorStateList(R.color.almanac_yueli_holiday_text);
        normalColors = r.getColorStateList(R.color.almanac_yueli_normal_text);
        lastMonthColors = r.getColorStateList(R.color.almanac_yueli_last_text);
    }

    /**
     * Maps a grid position to a day: positions 0 to 6 are headers and give null, position 7 gives
     * days[0], and position 7+n gives days[n].
     */
    public AlmanacData getDay(int position) {
        if (position < 7) { // 前面七个是表示星期
            return null;
        }
        return days.get(position - 7);
    }

    @Override
    public int getCount() {
        // Example: 35 days give 42 cells, while an empty list gives 0 rather than seven lone
        // headers.
        return days.size() == 0 ? 0 : days.size() + 7;
    }

    @Override
    public Object getItem(int position) {
        return getDay(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Header views are inflated fresh every time and never get a tag.
        if (position < 7) {
            convertView = inflater.inflate(R.layout.almanac_yueli_header_item, null);
            TextView week = (TextView) convertView.findViewById(R.id.huangli_week_text);
            week.setText(weekNames[position]);
            return convertView;
        }

        ItemHolder holders;
        // A view without an ItemHolder tag, whether new or a recycled header, is inflated anew;
        // otherwise its cached TextViews are reused.
        if (convertView == null || convertView.getTag() == null) {
            holders = new ItemHolder(this);
            convertView = inflater.inflate(R.layout.almanac_yueli_item_layout, null);
            holders.dayText = (TextView) convertView.findViewById(R.id.huangli_calendar_day_text);
            holders.lunarText = (TextView) convertView.findViewById(R.id.huangli_lunar_day_text);
            holders.holidayText = (TextView) convertView.findViewById(R.id.huangli_holiday_text);
            convertView.setTag(holders);
        } else {
            holders = (ItemHolder) convertView.getTag();
        }

        AlmanacData t = getDay(position);

        holders.dayText.setText(String.valueOf(t.getSolarDay()));
        holders.lunarText.setText(t.lunarDay);

        // Only the month number is compared, so days whose solar month differs from month get the
        // other-month background and text colours.
        boolean isThisMonth = this.month == t.getSolarMonth();
        if (isThisMonth) {
            convertView.setBackgroundColor(currentMonthBg);
            if (t.isHoliday()) {
                holders.dayText.setTextColor(holidayColors);
                holders.lunarText.setTextColor(holidayColors);
                holders.holidayText.setTextColor(holidayColors);
            } else {
                holders.dayText.setTextColor(normalColors);
                holders.lunarText.setTextColor(normalColors);
                holders.holidayText.setTextColor(normalColors);
            }
        } else {
            convertView.setBackgroundColor(lastMonthBg);
            holders.dayText.setTextColor(lastMonthColors);
            holders.lunarText.setTextColor(lastMonthColors);
            holders.holidayText.setTextColor(lastMonthColors);
        }

        // Every branch sets the label, the empty one included, because a recycled view would
        // otherwise keep the previous day's text; isPublicHoliday is checked before isDiaoXiu.
        if (t.isPublicHoliday()) {
            holders.holidayText.setText(R.string.almanac_holiday_text);
        } else if (t.isDiaoXiu()) {
            holders.holidayText.setText(R.string.almanac_diaoxiu_text);
        } else {
            holders.holidayText.setText("");
        }

        return convertView;
    }

}
