/*
 * A ListPickerDialog tied to an EntryFragment. Its createAdapter supplies a PayIconListAdapter, so
 * each row can show the pay icon from that fragment's yaoStates.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.Activity;

import oms.mmc.fortunetelling.baselibrary.widget.ListPickerDialog;
import oms.mmc.fortunetelling.baselibrary.widget.SexFemaleClickListener;

final class PayItemAdapterFactory extends ListPickerDialog {
    final EntryFragment fragment;

	PayItemAdapterFactory(EntryFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
    protected final SexFemaleClickListener createAdapter(Activity activity) {
		return new PayIconListAdapter(this, activity);
	}
}
