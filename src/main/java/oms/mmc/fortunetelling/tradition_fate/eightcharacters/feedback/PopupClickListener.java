/*
 * Click handler for MMCTopBarView's right button: it builds the popup if needed and shows it as a
 * drop-down anchored below that button.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.feedback;

import android.view.View;

import oms.mmc.lingji.plug.R;

final class PopupClickListener implements View.OnClickListener {
	final MMCTopBarView view;
	PopupClickListener(MMCTopBarView v) {
		this.view = v;
	}
	
	@Override
	public final void onClick(View v) {
		MMCTopBarView rightView = view;
		rightView.ensurePopupWindow();
		rightView.popupWindow.showAsDropDown(rightView.findViewById(R.id.oms_mmc_top_right_btn));
	}
}
