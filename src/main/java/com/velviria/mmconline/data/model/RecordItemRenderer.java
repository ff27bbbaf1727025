/*
 * Fills one nested-list row for a couple record with each partner's name and birth text. The
 * record's people are split by gender, 0 as female and any other value as male. Views are filled
 * only when both partners are found; otherwise they keep whatever text they had before. Each birth
 * text is built with DateTextUtils from the calendar fields of the stored time, and is cut after
 * the first 日 when that person's isWeiZhi flag is set.
 */
package com.velviria.mmconline.data.model;

import android.content.Context;
import android.widget.TextView;

import com.velviria.mmconline.R;
import com.velviria.mmconline.view.NestFullListAdapter;
import com.velviria.mmconline.view.ViewHolder;

import java.util.Calendar;

import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;

public final class RecordItemRenderer extends NestFullListAdapter {
	private Context context;
	
	public RecordItemRenderer(Context context, int viewResource) {
		super(viewResource);
		this.context = context;
	}

	@Override
	public void bindView(Object data, ViewHolder viewHolder) {
		// data must be a RecordMap, or the cast throws.
		RecordMap record = (RecordMap) data;
		TextView maleName = (TextView) viewHolder.getView(R.id.com_velviria_online_male_name);
		TextView maleBirthday = (TextView) viewHolder.getView(R.id.com_velviria_online_male_birthday);
		
		TextView femaleName = (TextView) viewHolder.getView(R.id.com_velviria_online_female_name);
		TextView femaleBirthday = (TextView) viewHolder.getView(R.id.com_velviria_online_female_birthday);
		
		PersonMap male = null;
		PersonMap female = null;
		// With two people of the same gender, the later overwrites the earlier, leaving the other
		// partner null and the row unfilled.
		for (PersonMap p : record.getPersons()) {
			if (p.getGender() == 0) {
				female = p;
			} else {
				male = p;
			}
		}
		
		if (male != null && female != null) {
			maleName.setText("姓名：" + male.getName());
			femaleName.setText("姓名：" + female.getName());
			
			// One Calendar serves both people; each setTimeInMillis resets all fields before they
			// are read.
			Calendar c = Calendar.getInstance();
			
			c.setTimeInMillis(male.getDateTime());
	    	final int maleYear = c.get(Calendar.YEAR);
	    	final int maleMonth = c.get(Calendar.MONTH) + 1;
	    	final int maleDay = c.get(Calendar.DAY_OF_MONTH);
	    	final int maleHour = c.get(Calendar.HOUR_OF_DAY);
	    	String maleBirthdayStr = oms.mmc.util.DateTextUtils.getDateText(context, maleYear, maleMonth, maleDay, maleHour);
	    	if (male.getBoolean("isWeiZhi", false)) {
	    		// birth hour unknown: show the date only
	    		maleBirthdayStr = maleBirthdayStr.substring(0, maleBirthdayStr.indexOf("日") + 1);
	    	}
	    	maleBirthday.setText("生辰：" + maleBirthdayStr);
	    	
	    	c.setTimeInMillis(female.getDateTime());
	    	final int femaleYear = c.get(Calendar.YEAR);
	    	final int femaleMonth = c.get(Calendar.MONTH) + 1;
	    	final int femaleDay = c.get(Calendar.DAY_OF_MONTH);
	    	final int femaleHour = c.get(Calendar.HOUR_OF_DAY);
	    	String femaleBirthdayStr = oms.mmc.util.DateTextUtils.getDateText(context, femaleYear, femaleMonth, femaleDay, femaleHour);
	    	// As for the male: the text keeps everything up to the first 日, and text without 日
	    	// becomes empty.
	    	if (female.getBoolean("isWeiZhi", false)) {
	    		femaleBirthdayStr = femaleBirthdayStr.substring(0, femaleBirthdayStr.indexOf("日") + 1);
	    	}
	    	femaleBirthday.setText("生辰：" + femaleBirthdayStr);
		}
		
	}

}
