/*
 * Adapter whose rows come from a ViewFactory. It creates a row only when the recycled view is
 * missing or has no ViewTag under tag_holder_default. Every row, new or recycled, is then bound to
 * the current item.
 */
package oms.mmc.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewFactoryAdapter<T> extends BaseDataAdapter<T>
{

	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
    {
        T t;
        ViewTag viewtag;
        // A recycled view is reused only if it carries a ViewTag under this key; any other view is
        // replaced rather than reused.
        if(view != null && (view.getTag(oms.mmc.R.id.tag_holder_default) instanceof ViewTag))
        {
            viewtag = (ViewTag)view.getTag(oms.mmc.R.id.tag_holder_default);
            t = getItem(i);
        } else
        {
            View newView;
            viewtag = new ViewTag();
            ViewFactory<T> viewfactory = factory;
            LayoutInflater layoutinflater = inflater;
            t = getItem(i);
            newView = viewfactory.createView(layoutinflater);
            viewtag.view = newView;
            // The tag marks the view so the next getView call reuses it when the list passes it
            // back as convertView.
            newView.setTag(oms.mmc.R.id.tag_holder_default, viewtag);
            view = newView;
        }
        // Binding runs on both paths, so a reused row always shows the item at position i.
        factory.bindView(viewtag.view, i, getItem(i));
        return view;
    }

    public ViewFactoryAdapter(LayoutInflater inflater, ViewFactory<T> factory)
    {
        super(inflater, factory);
    }
}
