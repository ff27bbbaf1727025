/*
 * Done-button handler for GuideDialog that dismisses it. The dialog keeps the button unclickable
 * until the last page is selected.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.view.View;

final class GuideDoneListener implements View.OnClickListener {
	final GuideDialog dialog;

	GuideDoneListener(GuideDialog guidedialog) {
		dialog = guidedialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}
}
