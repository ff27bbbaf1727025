/*
 * Close-icon handler for GuideDialog; it dismisses the dialog whatever page is showing.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.view.View;

final class GuideCloseListener implements View.OnClickListener {
	final GuideDialog dialog;

	GuideCloseListener(GuideDialog guidedialog) {
		dialog = guidedialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}
}
