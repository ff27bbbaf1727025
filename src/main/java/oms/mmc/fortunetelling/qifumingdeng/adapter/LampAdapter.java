/*
 * Lists lamps in a RecyclerView, with each item a quarter of the screen width. Each item shows the
 * lamp's name, a thumbnail loaded from its URL with a drawable chosen by lamp name as the
 * fallback, and a hot badge when flag is 1. A tap on a thumbnail reports the item's position to
 * clickListener through LampItemClickListener. selectedIndex picks the lamp marked as clicked on
 * every bind.
 */
package oms.mmc.fortunetelling.qifumingdeng.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampDrawables;
import oms.mmc.lingji.plug.R;

public final class LampAdapter extends RecyclerView.Adapter {

    public List<Lamp> lampList = null;
    /**
     * Must be a valid index whenever the list is non-empty, since every bind calls
     * get(selectedIndex).
     */
    public int selectedIndex = 0;
    public OnLampClickListener clickListener;

    public LampAdapter(List<Lamp> lampList) {
        this.lampList = lampList;
    }

    @Override
    public final int getItemCount() {
        // lampList must be non-null, because size() is called on it directly.
        return lampList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qifumingdeng_layout_qingdeng_recycler_item, parent, false);
        // Casting to Activity requires the RecyclerView to have been inflated with an Activity
        // context.
        Activity activity = (Activity) parent.getContext();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080-pixel-wide display gives 270-pixel items, so four fit across.
        int width = dm.widthPixels / 4;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        LampViewHolder holder = new LampViewHolder(itemView);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LampViewHolder itemHolder = (LampViewHolder) holder;
        if (lampList.size() > 0) {
            // Sets the click flag only on the selected lamp and never clears it on other lamps.
            lampList.get(selectedIndex).setIsClick(true);
            Lamp lamp = lampList.get(position);
            itemHolder.nameView.setText(lamp.getLampName());
            ImageLoaderHolder.getInstance().displayImage(lamp.getLampThumbUrl(), itemHolder.thumbView, LampDrawables.getSmallLampDrawable(lamp.getLampName()));
            itemHolder.hotView.setVisibility(lamp.getFlag() == 1 ? View.VISIBLE : View.GONE);
            // A new listener is created on each bind and captures the position at bind time.
            itemHolder.thumbView.setOnClickListener(new LampItemClickListener(this, position));
        }
    }

}
