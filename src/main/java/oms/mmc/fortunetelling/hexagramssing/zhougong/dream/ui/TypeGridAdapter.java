/*
 * Adapter showing plain strings in a grid from the list given to the constructor, one text view
 * per cell. Cells are recycled: a new cell is inflated only when no convertView is supplied. Its
 * TypeHolder is kept in the view tag, so later calls reuse the text view without another
 * findViewById.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import oms.mmc.lingji.plug.R;

public final class TypeGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so later changes to the caller's list appear once
     * notifyDataSetChanged is called.
     */
    private List<String> items;
    private LayoutInflater inflater;

    public TypeGridAdapter(Context context, List<String> items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the string's hashCode, so equal strings get equal ids.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView is trusted to carry a TypeHolder tag set in the first branch.
        TypeHolder holder = null;
        View view = convertView;
        if (convertView == null) {
            view = inflater.inflate(R.layout.dream_type_gridview_item, null);
            holder = new TypeHolder(this);
            holder.textView = (TextView) view.findViewById(R.id.type_of_dream_textView_type_item);
            view.setTag(holder);
        } else {
            holder = (TypeHolder) view.getTag();
        }

        String item = items.get(position);
        holder.textView.setText(item);
        return view;
    }
}
