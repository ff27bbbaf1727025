/*
 * A base list adapter that keeps its own list of items and leaves the binding of each row to a
 * subclass's bindView. It reuses the ViewHolder stored on a recycled view.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qiandeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯Adapter。
 * 由使用者自己确实Item对应的是哪一个灯
 */
public abstract class LampItemAdapter<T> extends BaseAdapter {
    protected Context context; // 上下文
    protected LayoutInflater inflater; // Inflater
    protected List<T> items; // 集合
    protected int layoutId;

    public LampItemAdapter(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<T>();
        this.layoutId = layoutId;
    }

    /**
     * The given items are copied in, so later changes to the caller's list do not reach the
     * adapter until setItems is called again. An empty list clears every row.
     */
    public final void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged(); // 刷新数据
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an item's id changes whenever the items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        Context context = this.context;
        int layoutId = this.layoutId;
        // A recycled view must carry its ViewHolder as its tag. That holder still shows the
        // previous row's state, so bindView has to set every view it uses, not only the views that
        // differ.
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // The holder's position is updated on reuse so it matches the row being bound.
            holder.position = position;
        }
        bindView(holder, getItem(position));
        return holder.rootView;
    }

    /**
     * 通过实现这个接口来通过holder对来bind UI
     *
     * @param holder ViewHolder
     * @param item   Data
     */
    public abstract void bindView(ViewHolder holder, T item);
}
