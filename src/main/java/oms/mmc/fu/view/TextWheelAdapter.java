/*
 * Wheel adapter that shows the labels of the picker's wheelItems. The array reference is taken at
 * construction, so if the picker later assigns a new array, this adapter does not see it.
 */
package oms.mmc.fu.view;

import android.content.Context;

import oms.mmc.widget.wheel.WheelAdapter;

final class TextWheelAdapter extends WheelAdapter {
	final LunarDatePicker owner;
	WheelItem[] items;
	Context context;

	protected TextWheelAdapter(LunarDatePicker luanrdatepicker, Context context) {
		super(context);
		owner = luanrdatepicker;
		this.context = context;
		items = luanrdatepicker.wheelItems;
		padding = 8;
	}

	@Override
	public final int getItemsCount() {
		// A null array counts as zero items, and getItemText then returns null for every index, as
		// it does for out-of-range ones.
		return items == null ? 0 : items.length;
	}

	@Override
	public final CharSequence getItemText(int i) {
		return (i < 0 || items == null || i >= items.length) ? null
				: items[i].label;
	}

}
