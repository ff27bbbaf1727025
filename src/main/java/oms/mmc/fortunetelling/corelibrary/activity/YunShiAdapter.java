/*
 * List adapter that adds two things to SimpleAdapter's binding. Each row's lingji_jixiong label
 * gets the ji or xiong text and background from the row's "jiXiong" value. The row whose position
 * equals the parent's tag gets the current-time background.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.corelibrary.R;

final class YunShiAdapter extends SimpleAdapter {

    YunShiAdapter(UserYunShiActivity context, Context c, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(c, data, resource, from, to);
        activity = context;

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView view1 = (TextView) view.findViewById(R.id.lingji_jixiong);
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) getItem(position);
        Resources r = view1.getResources();
        // Each row map must hold an Integer under "jiXiong", or unboxing throws. 0 picks ji, and
        // any other value, such as 1 or -1, picks xiong.
        int c = (Integer) data.get("jiXiong");
        if (c == 0) {
            view1.setBackgroundResource(R.drawable.lingji_yunshi_ji_bg);
            setViewText(view1, r.getString(R.string.lingji_yunshi_ji));
        } else {
            view1.setBackgroundResource(R.drawable.lingji_yunshi_xiong_bg);
            setViewText(view1, r.getString(R.string.lingji_yunshi_xiong));
        }
        // the parent's tag holds the position of the current time slot
        if (position == (Integer) parent.getTag()) {
            view.setBackgroundResource(R.drawable.lingji_yunshi_current_time_bg);
        } else {
            view.setBackgroundResource(0);
        }
        return view;
    }

    final UserYunShiActivity activity;
}
