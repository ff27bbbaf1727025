/*
 * A click handler for the index screen's enter button that opens a fresh InputFragment through the
 * fragment's showFragment, passing null as the second argument.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.view.View;

final class IndexClickListener implements View.OnClickListener {
	final IndexFragment fragment;

	IndexClickListener(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		InputFragment inputFragment = new InputFragment();
		fragment.showFragment(inputFragment, null);
	}
}
