/*
 * Forwards clicks on the start view to EntryFragment.onLuckyClick, after first passing the view to
 * StringUtils.preventDoubleClick.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.view.View;

import oms.mmc.util.StringUtils;

final class StartClickListener implements View.OnClickListener {
    final EntryFragment fragment;

	StartClickListener(EntryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(View v) {
		StringUtils.preventDoubleClick(v);
		this.fragment.onLuckyClick();
	}
}
