/*
 * List adapter for YiJiItem rows, each showing a title, an analysis text and a checkbox; only the
 * row at selectedPosition is checked. Owners change selectedPosition and call
 * notifyDataSetChanged, or call replaceItems, and getView then rebinds the visible rows. Each row
 * keeps its child views in a ShixiangHolder stored as the view tag.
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

import oms.mmc.fortunetelling.tools.zeri.model.YiJiItem;
import oms.mmc.lingji.plug.R;

/**
 * @description 事项的适配器
 */
public final class ShixiangAdapter extends BaseAdapter {

    /**
     * 适配器上下文对象
     */
    private Context context;

    private LayoutInflater inflater;

    /**
     * Kept by reference, so replaceItems changes the caller's list object as well.
     */
    public List<YiJiItem> items;

    /**
     * 选择的Item位置
     */
    public int selectedPosition = 0;

    public ShixiangAdapter(Context c , List<YiJiItem> items) {
        context = c;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * 获取指定位置的数据对象
     */
    private YiJiItem getItemAt(int pos) {
        return items.get(pos);
    }

    /**
     * 替换items
     */
    public final void replaceItems(List<YiJiItem> items) {
        // Refills the same list object, so the argument must be a different list: clearing first
        // would empty a shared one before addAll runs. selectedPosition is kept, so the same index
        // stays checked in the new contents.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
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
        // Ids come from the item's hashCode, so they are only as distinct as those hash values.
        return items.get(position).hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShixiangHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zeri_chaxun_shixiang_listview_item, null);

            holder = new ShixiangHolder(this);

            holder.titleView = (TextView) convertView
                .findViewById(R.id.zeri_yiji_textView_item);

            holder.analysisView = (TextView) convertView
                .findViewById(R.id.zeri_yiji_analysis_textView_item);

            holder.checkBox = (CheckBox) convertView
                .findViewById(R.id.zeri_shixiang_checkBox_item);

            convertView.setTag(holder);
        } else {
            holder = (ShixiangHolder) convertView.getTag();
        }

        YiJiItem item = getItemAt(position);
        holder.titleView.setText(item.title);
        holder.analysisView.setText(item.analysis);

        // Reset first because a recycled view may still carry the check from the row it showed
        // before.
        holder.checkBox.setChecked(false);
        if (selectedPosition == position){
            holder.checkBox.setChecked(true);
        }

        return convertView;
    }
}
