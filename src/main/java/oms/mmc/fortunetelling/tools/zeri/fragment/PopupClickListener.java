/*
 * Opens the shared lunar date popup at the bottom of the activity window's decor view when the
 * start-date button is tapped.
 */
package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.view.Gravity;
import android.view.View;

final class PopupClickListener implements View.OnClickListener {

	private final JiriChaxunFragment fragment;
	
	PopupClickListener(JiriChaxunFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.datePopup.showAt(fragment.getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0);
	}
	
}
