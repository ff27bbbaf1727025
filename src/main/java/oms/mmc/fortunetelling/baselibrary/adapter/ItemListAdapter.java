/*
 * Generic BaseAdapter that owns a private copy of its rows and leaves binding to subclasses
 * through convert. Each row is inflated once by a ViewHolder and found again through the row
 * view's tag when the list recycles it.
 */
package oms.mmc.fortunetelling.baselibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {
    public Context context;

    protected List<T> items;

    protected LayoutInflater inflater;

    protected int layoutId;

    public ItemListAdapter(Context context, int layoutId) {
        this(context, null, layoutId);
    }

    /**
     * Copying the list means later changes to the caller's list do not reach the adapter; null
     * starts it empty.
     */
    public ItemListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = new ArrayList<>(items);
        }
        this.layoutId = layoutId;
    }

    /**
     * A null list throws NullPointerException. Otherwise the items are appended and the view
     * refreshes.
     */
    public final void addItems(final List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh ViewHolder inflates the layout and tags the view with itself. A recycled view
        // gets its holder back from that tag, and its position is updated so click tags name the
        // current row.
        if (convertView == null) {
            viewHolder = new ViewHolder(context, parent, layoutId, position);
        } else {
            // 复用已有的 ViewHolder
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.position = position;
        }
        convert(viewHolder, getItem(position));
        return viewHolder.convertView;
    }

    /**
     * Passing the adapter's own items list empties it, because clear runs before addAll.
     */
    public final void replaceItems(final List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public abstract void convert(final ViewHolder viewHolder, final T item);
}
