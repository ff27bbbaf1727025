/*
 * Feeds a list of guide pages. Each page is an image picked from a fixed drawable table and
 * carries an action button. The fragment's showItems array sets the page count, and for each
 * position it gives the index into that table. Unless the fragment's showTop flag is set, only the
 * last page shows the button. Rows are reused through a GuideViewHolder stored as the view tag, so
 * each row's views are found only once.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import oms.mmc.lingji.plug.R;

final class GuideAdapter extends BaseAdapter {
    View.OnClickListener buttonListener;
    /**
     * Indexed by the values in showItems, so every one of those values must lie in 0 to 5.
     */
    private int[] imageIds = new int[]{R.drawable.ziwei_plug_guide_0, R.drawable.ziwei_plug_guide_1,
            R.drawable.ziwei_plug_guide_2, R.drawable.ziwei_plug_guide_3, R.drawable.ziwei_plug_guide_4,
            R.drawable.ziwei_plug_guide_5};
    private LayoutInflater inflater;
    final GuideFragment fragment;

    public GuideAdapter(GuideFragment fragment, Context context) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
    }

    private Integer getImageIndex(int position) {
        return this.fragment.showItems[position];
    }

    @Override
    public final int getCount() {
        return this.fragment.showItems.length;
    }

    @Override
    public final Object getItem(int position) {
        return getImageIndex(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GuideViewHolder holder = null;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.ziwei_plug_guide_layout, null);
            holder = new GuideViewHolder(this, (byte) 0);
            holder.image = (ImageView) convertView.findViewById(R.id.guide_img);

            holder.button = (Button) convertView.findViewById(R.id.guide_button);
            // The listener is read only when a row is first inflated, so buttonListener must be
            // set before the list builds its first row; changing it later leaves existing rows on
            // the old listener.
            holder.button.setOnClickListener(this.buttonListener);

            convertView.setTag(holder);
        } else {
            holder = (GuideViewHolder) convertView.getTag();
        }
        int imageIndex = this.getImageIndex(position).intValue();
        int imageId = this.imageIds[imageIndex];
        holder.image.setImageResource(imageId);

        // With showTop set, the button keeps whatever visibility the inflated or reused row
        // already had. Otherwise, with four items, only position 3 shows it and the rest are GONE.
        if (!this.fragment.showTop) {
            // set button visibility
            if (position == this.getCount() - 1) {
                holder.button.setVisibility(View.VISIBLE);
            } else {
                holder.button.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
