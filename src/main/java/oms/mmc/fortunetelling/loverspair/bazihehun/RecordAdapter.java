/*
 * List adapter for the pairing history. Each row shows the first person as male and the second as
 * female, each with name, fixed gender label and birthday line, plus a paid icon when the record
 * has an order. Rows are recycled through a ViewHolder kept in the view's tag, so child views are
 * looked up once per inflated row. Each position then only resets texts and icon visibility. The
 * list is stored by reference, not copied, so later changes to it appear once the adapter is told
 * to refresh.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.loverspair.bazihehun.util.RecordItem;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;

/**
 * 配对历史记录适配器
 * */
class RecordAdapter extends BaseAdapter {
    final List<RecordItem> records;
    final LayoutInflater inflater;
    final BazihehunStartFragment fragment;

    RecordAdapter(BazihehunStartFragment fragment, Context context,
                            List<RecordItem> records) {
        this.fragment = fragment;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Builds the birthday line as a fixed prefix string followed by the time template filled with
     * year, month, day and hour. Calendar.MONTH counts from 0, hence the +1: a birth on 5 March at
     * 14:00 is formatted with the values year, 3, 5, 14.
     */
    private String formatBirthday(PersonMap p) {
        Calendar c = p.getCalendar();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        // HOUR_OF_DAY runs from 0 to 23, so 2 pm is passed as 14, not 2.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        StringBuilder s = new StringBuilder();
        s.append(fragment.getString(R.string.bazihehun_sarlor)).append(
                fragment.getString(R.string.bazihehun_time_string, year,
                        month, day, hour));
        return s.toString();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    private RecordItem getRecord(int position) {
        return records.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id moves to another record once an earlier record
        // is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordItem record = getRecord(position);
        PersonMap male = record.firstPerson;
        PersonMap female = record.secondPerson;
        boolean isPayed = record.hasOrder;
        ViewHolder holder;
        // A null convertView means there is no row to reuse. The code inflates a row and caches
        // its child views in a new holder set as the row's tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(R.layout.bazihehun_record_item,
                    null);
            holder.maleName = (TextView) convertView
                    .findViewById(R.id.male_name);
            holder.maleGender = (TextView) convertView
                    .findViewById(R.id.male_gender);
            holder.maleBirthday = (TextView) convertView
                    .findViewById(R.id.male_birthday);
            holder.femaleName = (TextView) convertView
                    .findViewById(R.id.female_name);
            holder.femaleGender = (TextView) convertView
                    .findViewById(R.id.female_gender);
            holder.femaleBirthday = (TextView) convertView
                    .findViewById(R.id.female_birthday);
            holder.paidIcon = (ImageView) convertView
                    .findViewById(R.id.userPaided_imageView);
            convertView.setTag(holder);
        } else {
            // A reused row already carries its holder, so the findViewById lookups are skipped.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.maleName.setText(male.getName());
        holder.maleGender.setText(R.string.bazihehun_male);
        holder.maleBirthday.setText(formatBirthday(male));

        holder.femaleName.setText(female.getName());
        holder.femaleGender.setText(R.string.bazihehun_female);
        holder.femaleBirthday.setText(formatBirthday(female));

        // Both branches set visibility, because a recycled row may still show the icon from a paid
        // record. INVISIBLE keeps the icon's space, so paid and unpaid rows line up.
        if (isPayed) {
            holder.paidIcon.setVisibility(View.VISIBLE);
        } else {
            holder.paidIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
