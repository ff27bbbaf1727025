/*
 * A list adapter that puts a pay icon at the right end of a row when EntryFragment's yaoStates
 * entry for that position equals 1.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import oms.mmc.fortunetelling.baselibrary.widget.SexFemaleClickListener;
import oms.mmc.lingji.plug.R;

final class PayIconListAdapter extends SexFemaleClickListener {
    final PayItemAdapterFactory parent;

	PayIconListAdapter(PayItemAdapterFactory parent, Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
		// yaoStates needs an entry for every position. Any other value clears the icons, so a
		// recycled row loses an icon drawn earlier.
		if (this.parent.fragment.yaoStates[position] == 1) {
			view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zyyc_pay_icon, 0);
		} else {
			view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		return view;
	}
}
