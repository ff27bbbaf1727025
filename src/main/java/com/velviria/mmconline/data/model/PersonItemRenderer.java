/*
 * Fills one nested-list row for a person with a name, a gender icon and label, and a birth text.
 * The birth text is built by DateTextUtils from the local calendar fields of the stored time. When
 * the person's isWeiZhi flag is set, the text is cut after the first 日.
 */
package com.velviria.mmconline.data.model;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.mmconline.R;
import com.velviria.mmconline.view.NestFullListAdapter;
import com.velviria.mmconline.view.ViewHolder;

import java.util.Calendar;

import oms.mmc.user.PersonMap;

public final class PersonItemRenderer extends NestFullListAdapter {
	private Context context;
	
	public PersonItemRenderer(Context context, int viewResource) {
		super(viewResource);
		this.context = context;
	}

	@Override
	public void bindView(Object data, ViewHolder viewHolder) {
		// data must be a PersonMap; any other type makes the cast throw ClassCastException.
		PersonMap person = (PersonMap) data;
		
		ImageView icon = (android.widget.ImageView) viewHolder.getView(R.id.com_velviria_online_user_iv);
		TextView nameView = (TextView) viewHolder.getView(R.id.com_velviria_online_user_name);
		TextView genderView = (TextView) viewHolder.getView(R.id.com_velviria_online_user_gender);
		TextView birthdayView = (TextView) viewHolder.getView(R.id.com_velviria_online_user_birthday);
		
		boolean isWeiZhi = person.getBoolean("isWeiZhi", false);
		
		nameView.setText("姓名：" + person.getName());

    	Calendar c = Calendar.getInstance();

    	c.setTimeInMillis(person.getDateTime());
    	final int year = c.get(Calendar.YEAR);
    	// Calendar months start at 0, so 1 is added: a March birth has MONTH 2 and gives month 3.
    	final int month = c.get(Calendar.MONTH) + 1;
    	final int day = c.get(Calendar.DAY_OF_MONTH);
    	final int hour = c.get(Calendar.HOUR_OF_DAY);
    	String birthdayStr = oms.mmc.util.DateTextUtils.getDateText(context, year, month, day, hour);
    	// If the formatted text holds no 日, indexOf returns -1 and the substring becomes empty.
    	if (isWeiZhi) {
    		// birth hour unknown: show the date only
    		birthdayStr = birthdayStr.substring(0, birthdayStr.indexOf("日") + 1);
    	}
    	birthdayView.setText("生辰：" + birthdayStr);
		
		// Gender 0 shows as female; every other value, including unknown codes, shows as male.
		if (person.getGender() == 0) {
			icon.setImageResource(com.velviria.mmconline.R.drawable.com_velviria_online_female);
			genderView.setText("性别：女");
		} else {
			icon.setImageResource(com.velviria.mmconline.R.drawable.com_velviria_online_male);
			genderView.setText("性别：男");
		}
	}

}
