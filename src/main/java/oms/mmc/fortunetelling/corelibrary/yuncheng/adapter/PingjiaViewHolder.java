/*
 * Holds the rating card's single button, found once by id when the holder is created.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import oms.mmc.fortunetelling.corelibrary.R;

final class PingjiaViewHolder extends RecyclerView.ViewHolder {
	public Button button;

	public PingjiaViewHolder(View v) {
		super(v);
		button = (Button) v.findViewById(R.id.lingji_pingjia_btn);
	}
}
