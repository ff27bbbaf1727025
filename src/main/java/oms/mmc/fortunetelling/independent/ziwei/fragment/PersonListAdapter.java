/*
 * Backs the person list. setPersons copies a loaded list into the adapter's own list in reverse
 * order. getView fills each row with the person's name, gender icon, birth date with its time
 * label, and an example badge. Rows are reused through a PersonListViewHolder kept as the view
 * tag.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.chart.TimeLabelHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

final class PersonListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private String keyword = null;
    /**
     * Owned by the adapter; setPersons refills this list in place rather than replacing it.
     */
    List<PersonInfo> persons = new ArrayList<PersonInfo>();
    final PersonListMainFragment fragment;

    public PersonListAdapter(PersonListMainFragment fragment, Context context) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);

        List<PersonInfo> ps = null;
        // A null list is ignored, so the adapter starts empty until LoadPersonTask supplies data.
        setPersons(ps);
    }

    private PersonInfo getPerson(int position) {
        return this.persons.get(position);
    }

    void setPersons(List<PersonInfo> persons) {
        if (persons != null) {
            this.persons.clear();
            // Reverse copy: [A, B, C] becomes [C, B, A], so the last loaded person sits at
            // position 0.
            for(int i=persons.size()-1; i>=0; i--) {
                this.persons.add(persons.get(i));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return this.persons.size();
    }

    @Override
    public final Object getItem(int position) {
        return getPerson(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift whenever the list is reloaded.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PersonListViewHolder holder = null;
        PersonInfo person = getPerson(position);
        if (convertView == null) {
            holder = new PersonListViewHolder(this, (byte)0);
            convertView = this.inflater.inflate(R.layout.ziwei_plug_person_list_item, null);
            holder.nameText = (TextView)convertView.findViewById(R.id.item_name_text);
            holder.genderImage = (ImageView)convertView.findViewById(R.id.item_gender_img);
            holder.dayText = (TextView)convertView.findViewById(R.id.item_day_text);
            holder.buyText = (TextView) convertView.findViewById(R.id.item_buy_or_not);

            convertView.setTag(holder);
        } else {
            holder = (PersonListViewHolder)convertView.getTag();
        }
        holder.nameText.setText(person.name);
        Calendar calendar = person.calendar;
        // One time label is built per row and used by both date formats.
        String timeLabel = TimeLabelHelper.getTimeLabel(
                fragment.getActivity(), person.lunarTime, person.unknownTime);

        String date;
        // Type 0 formats the solar calendar; any other type uses the stored lunar date.
        if (person.type == 0) {
            // Calendar months count from 0, so March (2) is shown as 3.
            date = fragment.getString(R.string.ziwei_plug_person_list_calendar_date_format,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    timeLabel);
        } else {
            Lunar lunar = person.lunarDate;
            date = fragment.getString(R.string.ziwei_plug_person_list_lunar_date_format,
                    Lunar.getLunarDateString(fragment.getActivity(), lunar),
                    timeLabel);
        }
        holder.dayText.setText(date);
        // Gender 1 picks the male icon; every other value picks the female one.
        holder.genderImage.setImageResource(person.gender == 1?
                R.drawable.lingji_vip_male: R.drawable.lingji_vip_female);

        // 如果是案例，显示案例标志，否则隐藏之。
        if (person.example) {
            holder.buyText.setVisibility(View.VISIBLE);
            holder.buyText.setText(R.string.eightcharacters_text_example);
            holder.buyText.setBackgroundResource(R.color.eightcharacters_color_example);
        } else {
            // GONE on non-example rows stops a reused row from keeping a previous person's badge.
            holder.buyText.setVisibility(View.GONE);
        }

        return convertView;
    }
}
