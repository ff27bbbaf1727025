/*
 * Builds a fresh InfoFragment on every click and shows it through EntryFragment.showFragment, with
 * null as the second argument.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.view.View;

final class OpenInfoClickListener implements View.OnClickListener {
    final EntryFragment fragment;

	OpenInfoClickListener(EntryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(View v) {
        InfoFragment f = new InfoFragment();
		this.fragment.showFragment(f, null);
	}
}
