/*
 * Binds tabTitles from the owning DoubleSlidingTabLayout into radio-button tabs, each a quarter of
 * the screen wide. checkedStates, keyed by tab position as a string, decides which radio is
 * checked on bind. The owner's page listener and TabClickListener rewrite that map and call
 * notifyDataSetChanged to redraw.
 */
package oms.mmc.fortunetelling.corelibrary.widget;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;

import oms.mmc.fortunetelling.corelibrary.R;

final class TabAdapter extends RecyclerView.Adapter {
	
	private int tabWidth;
	final DoubleSlidingTabLayout owner;
	
	// tab position (as string) -> checked state
	HashMap<String, Boolean> checkedStates = new HashMap<String, Boolean>();
	
	public TabAdapter(DoubleSlidingTabLayout owner) {
		super();
		this.owner = owner;
		// The cast requires the owner's context to be an Activity; any other context throws
		// ClassCastException. On a 1080-pixel-wide display tabWidth is 270, so four tabs fill each
		// row's visible width.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) this.owner.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		tabWidth = metrics.widthPixels / 4;
	}

	@Override
	public final int getItemCount() {
		// This reads the owner's list directly, so setBaokuInfo must have created it before the
		// RecyclerView lays out.
		return owner.tabTitles.size();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new TabViewHolder(this, LayoutInflater.from(owner.getContext()).inflate(R.layout.lingji_mingliwall_tab_item_layout, parent, false));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TabViewHolder viewHolder = (TabViewHolder) holder;
		viewHolder.container.setLayoutParams(new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		viewHolder.radio.setText(owner.tabTitles.get(position));
		
		// A new listener is made on each bind so that it carries this bind's position and holder.
		viewHolder.radio.setOnClickListener(new TabClickListener(this, position, viewHolder));
		
		// A position without an entry gets one set to false, so every bound position is in the map
		// and is reset by the clearing loops in onPageSelected and TabClickListener.
		if (checkedStates.get(String.valueOf(position)) != null && checkedStates.get(String.valueOf(position)).booleanValue()) {
			viewHolder.radio.setChecked(true);
		} else {
			checkedStates.put(String.valueOf(position) , false);
			viewHolder.radio.setChecked(false);
		}
	}

}
