/*
 * Adapter showing plain strings from the list given to the constructor, one text view per row.
 * Rows are recycled: a new row is inflated only when no convertView is supplied. Its
 * ResolutionHolder is stored in the view tag, so later calls reuse the text view without another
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

public final class ResolutionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so later changes to the caller's list appear once
     * notifyDataSetChanged is called.
     */
    private List<String> items;
    private LayoutInflater inflater;

    public ResolutionAdapter(Context context, List<String> items) {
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

        // A recycled convertView is trusted to carry a ResolutionHolder tag set in the first
        // branch.
        ResolutionHolder holder = null;
        View view = convertView;
        if (convertView == null) {
            view = inflater.inflate(R.layout.dream_type_resolution_listview_item, null);
            holder = new ResolutionHolder(this);
            holder.textView = (TextView) view.findViewById(R.id.type_resolution_of_dream_textView_type_resolution_item);
            view.setTag(holder);
        } else {
            holder = (ResolutionHolder) view.getTag();
        }

        String item = items.get(position);
        holder.textView.setText(item);
        return view;
    }
}
