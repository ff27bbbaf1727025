/*
 * Click listener that closes the OfferingDialog it was built with, whichever view it is attached
 * to.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {
	final OfferingDialog dialog;

	DismissClickListener(OfferingDialog offeringdialog) {
		dialog = offeringdialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
