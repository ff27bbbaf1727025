/*
 * Turns the activity's records list into rows, reading each record as a YaoQianFile only when its
 * row is drawn. Changes to the list therefore appear after notifyDataSetChanged. Each row shows
 * the class name, the content inside a formatted string and the formatted date.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.YaoQianFile;

final class UserQianWenRecordAdapter extends BaseAdapter {

    final UserQianWenRecordAvtivity activity;

    UserQianWenRecordAdapter(UserQianWenRecordAvtivity avtivity) {
        activity = avtivity;
    }

    @Override
    public final int getCount() {
        return activity.records.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.records.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        YaoQianFile fileInfo = (YaoQianFile) activity.records.get(position);
        View view = convertView;
        // A recycled row is reused as it is, and a new one is inflated only when none is given.
        // The null parent leaves the new row unattached.
        if (view == null) {
            view = LayoutInflater.from(activity.context).inflate(
                    R.layout.lingji_user_record_yaoqian, null);
        }
        TextView type = (TextView) view.findViewById(R.id.user_record_yaoqian_name);
        TextView date = (TextView) view.findViewById(R.id.user_record_yaoqian_date);
        TextView indext = (TextView) view.findViewById(R.id.user_record_yaoqian_num);
        type.setText(fileInfo.getClassname());
        indext.setText(activity.getString(R.string.lingji_custom_yaoqian,
                fileInfo.getYaoQiancontent()));
        // The date is stored as text and parsed as a long time value before formatting.
        date.setText(FortuneFormatUtils.formatTime(Long.parseLong(fileInfo.getDate()), activity.context));
        return view;
    }
}
