/*
 * Shows the fragment's period picker, whose index comes back through the fragment's
 * onSelected(int).
 */
package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.view.View;

final class ZhouqiClickListener implements View.OnClickListener {
	
	final JiriChaxunFragment fragment;
	
	ZhouqiClickListener(JiriChaxunFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.zhouqiPicker.show();
	}
}
