/*
 * Click listener that only closes the lamp menu dialog of QifuMyMingDengFragment.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	
	final QifuMyMingDengFragment fragment;

	DismissClickListener(QifuMyMingDengFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.lampMenuDialog.dismiss();
	}
}
