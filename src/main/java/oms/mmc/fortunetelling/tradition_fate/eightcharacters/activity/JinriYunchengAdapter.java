/*
 * List adapter for JinriYunchengActivity rows. SimpleAdapter binds the mapped fields, then getView
 * styles the ji or xiong label from each row's "jiXiong" value. It also highlights the row whose
 * position is stored as an Integer in the parent view's tag.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import oms.mmc.lingji.plug.R;

final class JinriYunchengAdapter extends SimpleAdapter {
	final JinriYunchengActivity activity;

	JinriYunchengAdapter(JinriYunchengActivity activity, Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// super.getView binds the mapped fields first, so setViewText below runs afterwards and
		// replaces any value the binding put into the same TextView.
		View view = super.getView(position, convertView, parent);
		Map map = (Map) getItem(position);
		TextView textView = (TextView) view.findViewById(R.id.jixiong_textView_jichen_item);
		Resources resources = textView.getResources();
		// Each row map must hold an Integer under "jiXiong". Only 1 selects the ji style; every
		// other value, 0 included, gets the xiong style.
		int intValue = ((Integer) map.get("jiXiong")).intValue();
		if (intValue == 1) {
			textView.setBackgroundResource(R.drawable.eightcharacters_yunshi_bg_ji);
			setViewText(textView, resources.getString(R.string.eightcharacters_ji));
		} else {
			textView.setBackgroundResource(R.drawable.eightcharacters_yunshi_bg_xiong);
			setViewText(textView, resources.getString(R.string.eightcharacters_xiong));
		}
		// 父视图的tag保存当前时辰的位置
		if (position == ((Integer) parent.getTag()).intValue()) {
			// Rows are recycled, so the background is cleared for every other row.
			view.setBackgroundResource(R.drawable.eightcharacters_yunshi_bg_current_time);
		} else {
			// Passing 0 as the resource id removes the background drawable from a recycled row.
			view.setBackgroundResource(0);
		}
		return view;
	}
}
