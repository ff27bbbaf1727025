/*
 * Per-row holder. It inflates a layout into the given parent without attaching it and stores
 * itself as the root's tag. It also caches child views by id, so findViewById runs only once for
 * each id that is found.
 */
package oms.mmc.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ViewHolder
{
	private SparseArray<View> views;
    private Context context;
    private int layoutId;
    View root;
    /**
     * ViewHolderAdapter updates this when the row is recycled for another position.
     */
    int position;
    
    public ViewHolder(Context context, ViewGroup viewgroup, int layoutId, int position)
    {
        this.context = context;
        this.layoutId = layoutId;
        this.position = position;
        views = new SparseArray<>();
        root = LayoutInflater.from(context).inflate(layoutId, viewgroup, false);
        root.setTag(this);
    }
    
    public final <T extends View> T findView(int i)
    {
        View view = views.get(i);
        if(view == null)
        {
            view = root.findViewById(i);
            // A null result is stored too, but get returns null for it, so an id that is absent is
            // searched again on every call.
            views.put(i, view);
        }
        // The cast is unchecked, so a wrong type argument fails with ClassCastException where the
        // caller assigns the result.
        return (T)view;
    }
    
    public final ViewHolder setText(int i, String s)
    {
        ((TextView)findView(i)).setText(s);
        return this;
    }
}
