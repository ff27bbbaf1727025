/*
 * Adapts a list of people for an Android list view. It inflates a user row layout and fills it the
 * same way as PersonItemRenderer: name, gender icon and label, and a birth text cut to the date
 * when isWeiZhi is set. A newly inflated row gets a PersonViewHolder stored as its tag. A recycled
 * row takes its holder back from that tag, so findViewById runs only once per row view. The
 * adapter keeps the list passed in, not a copy, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.velviria.mmconline.data.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.mmconline.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.user.PersonMap;

public final class PersonListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * The constructor always replaces this empty list with the caller's list; a null list makes
	 * getCount throw.
	 */
	public List<PersonMap> persons = new ArrayList<PersonMap>();
	
	public PersonListAdapter(Context context, List<PersonMap> users) {
		this.persons = users;
		this.context = context;
		
		inflater = LayoutInflater.from(context);
	}

	private PersonMap getPerson(int position) {
		return persons.get(position);
	}
	
	@Override
	public int getCount() {
		return persons.size();
	}

	@Override
	public Object getItem(int position) {
		return getPerson(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id shifts when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonViewHolder holder = null;
		
		if (convertView == null) {
			// With attachToRoot false, the row takes layout params from parent without being added
			// to it; the list view adds it itself.
			convertView = inflater.inflate(R.layout.com_velviria_online_user_item, parent, false);
			holder = new PersonViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.com_velviria_online_user_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.com_velviria_online_user_name);
			holder.genderView = (TextView) convertView.findViewById(R.id.com_velviria_online_user_gender);
			holder.birthdayView = (TextView) convertView.findViewById(R.id.com_velviria_online_user_birthday);
			convertView.setTag(holder);
		} else {
			holder = (PersonViewHolder) convertView.getTag();
		}
		
		PersonMap person = getPerson(position);
		
		boolean isWeiZhi = person.getBoolean("isWeiZhi", false);
		
		holder.nameView.setText("姓名：" + person.getName());
		
    	Calendar c = Calendar.getInstance();
    	
    	c.setTimeInMillis(person.getDateTime());
    	final int year = c.get(Calendar.YEAR);
    	// MONTH starts at 0: a December birth gives 11, shown as 12.
    	final int month = c.get(Calendar.MONTH) + 1;
    	final int day = c.get(Calendar.DAY_OF_MONTH);
    	final int hour = c.get(Calendar.HOUR_OF_DAY);
    	String birthdayStr = oms.mmc.util.DateTextUtils.getDateText(context, year, month, day, hour);
    	// Text without 日 gives indexOf -1 and becomes empty.
    	if (isWeiZhi) {
    		// birth hour unknown: show the date only
    		birthdayStr = birthdayStr.substring(0, birthdayStr.indexOf("日") + 1);
    	}
    	holder.birthdayView.setText("生辰：" + birthdayStr);

		// Gender 0 is female; any other value is shown as male.
		if (person.getGender() == 0) {
			holder.icon.setImageResource(com.velviria.mmconline.R.drawable.com_velviria_online_female);
			holder.genderView.setText("性别：女");
		} else {
			holder.icon.setImageResource(com.velviria.mmconline.R.drawable.com_velviria_online_male);
			holder.genderView.setText("性别：男");
		}
		
		return convertView;
	}

}
