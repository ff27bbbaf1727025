/*
 * Shows the fragment's item picker, whose choice comes back through the fragment's
 * onSelected(boolean, String).
 */
package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.view.View;

final class ShixiangClickListener implements View.OnClickListener {
	
	final JiriChaxunFragment fragment;
	
	ShixiangClickListener(JiriChaxunFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.shixiangPicker.show();
	}
}
