/*
 * Base list adapter that serves items from a replaceable list and leaves getView to subclasses,
 * which use the inflater and ViewFactory passed in. A null list counts as empty.
 */
package oms.mmc.app.adapter;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseDataAdapter<T> extends BaseAdapter
{
	protected List<T> items = null;
    protected LayoutInflater inflater = null;
    protected ViewFactory<T> factory = null;

    public BaseDataAdapter(LayoutInflater inflater, ViewFactory<T> factory)
    {
        this.items = null;
        this.inflater = null;
        this.factory = null;
        this.inflater = inflater;
        this.factory = factory;
    }

    /**
     * Stores the list by reference and does not call notifyDataSetChanged, so callers must notify
     * after swapping lists.
     */
    public final void setItems(List<T> list)
    {
        items = list;
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int i)
    {
        // Returns null when no list is set; an index outside the list throws from List.get.
        return items != null ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i)
    {
        // The id is just the position, so it does not follow an item when the list changes.
        return (long)i;
    }
}
