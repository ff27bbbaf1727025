/*
 * Holds the caller's list by reference along with a layout id. For a new row, getView creates a
 * ViewHolder, which tags its own root; for a recycled row, it reads the holder from the tag. It
 * then updates the holder's position and hands it to bindView with the item at that position.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器，子类在 bindView 中把数据绑定到 ViewHolder。
 */
public abstract class ViewHolderAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected int layoutResId;
    protected LayoutInflater inflater;

    public ViewHolderAdapter(Context context, List<T> list, int layoutResId) {
        this.context = context;
        this.items = list;
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Binds an item to the view holder.
     *
     * @param holder The view holder.
     * @param item   The object to display.
     */
    public abstract void bindView(ViewHolder holder, T item);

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h = convertView == null ? new ViewHolder(context, parent, layoutResId, position) : (ViewHolder) convertView.getTag();
        // A recycled holder still carries the position of the row it showed before, so it is
        // overwritten here.
        h.position = position;
        bindView(h, getItem(position));
        return h.root;
    }
}
