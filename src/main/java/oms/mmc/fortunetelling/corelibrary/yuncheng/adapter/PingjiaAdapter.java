/*
 * Adds a rating card to the delegate-based list. It claims entries of type ValueSix and inflates
 * the rating layout into a PingjiaViewHolder. On bind it only attaches PingjiaClickListener to the
 * button, so nothing from the list item reaches the views.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueSix;

@SuppressWarnings("unchecked")
public final class PingjiaAdapter extends BaseItemAdapter{

	/**
	 * Package-private so PingjiaClickListener can use it as its Context.
	 */
	Activity activity;
	private LayoutInflater layoutInflater;

	public PingjiaAdapter(Activity activity) {
		super(6);
		this.activity = activity;
        this.layoutInflater = this.activity.getLayoutInflater();
	}

	@Override
	public boolean isForViewType(Object item, int position) {
		List<Object> obj = (List<Object>) item;
		// Assumes item is the whole data list and position a valid index into it.
		return obj.get(position) instanceof ValueSix;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View v = layoutInflater.inflate(R.layout.lingji_yuncheng_listview_item_pingjia, parent, false);
		
		return new PingjiaViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
		final PingjiaViewHolder holder = (PingjiaViewHolder)viewHolder;
		// The card's content comes from the layout alone. A new listener per bind replaces any
		// left on a recycled holder.
		holder.button.setOnClickListener(new PingjiaClickListener(this));
	}

}
