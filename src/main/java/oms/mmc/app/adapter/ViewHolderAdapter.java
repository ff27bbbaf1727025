/*
 * Base adapter for lists that use one layout. It owns an ArrayList of items, lets callers append
 * items or replace them all, and refreshes the list after either change. Each row is built through
 * a ViewHolder, and the holder and item are passed to the subclass's bindView. Rows are recycled
 * through the holder kept as each root view's tag.
 */
package oms.mmc.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewHolderAdapter<T> extends BaseAdapter
{
	protected List<T> items;
    protected Context context; 
    protected LayoutInflater inflater;
    protected int layoutId;
    
    public ViewHolderAdapter(Context context, int layoutId)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.layoutId = layoutId;
    }
    
    /**
     * Called for every row, new or recycled, with the holder already set to the row's position.
     */
    public abstract void bindView(ViewHolder holder, T item);

    public final void addItems(List<T> list)
    {
        // Appends after the existing items; a null list throws NullPointerException from addAll.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void replaceItems(List<T> list)
    {
        items.clear();
        // Copies the elements into the adapter's own list, so later changes to the argument list
        // do not show until the next add or replace.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public T getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        Context ctx = context;
        int layout = layoutId;
        ViewHolder viewholder;
        if(view == null)
        {
            viewholder = new ViewHolder(ctx, viewgroup, layout, i);
        } else
        {
            // A convertView must be a root made by this adapter, whose tag is its ViewHolder; any
            // other tag fails this cast.
            viewholder = (ViewHolder)view.getTag();
            // The position must be updated here, because a recycled holder still carries the
            // position of the row it showed before.
            viewholder.position = i;
        }
        bindView(viewholder, getItem(i));
        // On the recycled path this is the convertView itself.
        return viewholder.root;
    }
}
