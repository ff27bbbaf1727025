/*
 * Adapter for the plain-text period choices, one checkbox per row, with only the row at
 * selectedPosition checked. ZhouqiItemClickListener updates selectedPosition and refreshes;
 * getView then rebinds text and check state using a ZhouqiHolder stored as the view tag.
 */
package oms.mmc.fortunetelling.tools.zeri.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import oms.mmc.lingji.plug.R;

/**
 * @description 周期的适配器
 */
public final class ZhouqiAdapter extends BaseAdapter {

    /**
     * 适配器上下文对象
     */
    private Context context;

    private LayoutInflater inflater;

    /**
     * Held by reference; ZhouqiDialog fills it from a string array and ZhouqiItemClickListener
     * reads its size to bound selections.
     */
    public List<String> items;

    /**
     * 选择的Item位置
     */
    public int selectedPosition = 0;

    public ZhouqiAdapter(Context c , List<String> items) {
        context = c;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * 获取指定位置的数据对象
     */
    private String getItemAt(int pos) {
        return items.get(pos);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the String hash codes, so two rows with equal text share an id.
        return items.get(position).hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ZhouqiHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zeri_chaxun_zhouqi_listview_item, null);

            holder = new ZhouqiHolder(this);

            holder.textView = (TextView) convertView
                .findViewById(R.id.zeri_zhouqi_textView_item);

            holder.checkBox = (CheckBox) convertView
                .findViewById(R.id.zeri_zhouqi_checkBox_item);

            convertView.setTag(holder);
        } else {
            holder = (ZhouqiHolder) convertView.getTag();
        }

        String item = getItemAt(position);
        holder.textView.setText(item);

        // Cleared before the comparison because a recycled row may still be checked from its
        // earlier position.
        holder.checkBox.setChecked(false);
        if (selectedPosition == position){
            holder.checkBox.setChecked(true);
        }

        return convertView;
    }
}
