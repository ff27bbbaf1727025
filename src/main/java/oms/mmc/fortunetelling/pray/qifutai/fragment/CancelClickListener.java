/*
 * Click handler that only dismisses the dialog it was built with.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;

final class CancelClickListener implements View.OnClickListener {
	final MainQifuFragment fragment;
	final BaseDialog dialog;
	CancelClickListener(MainQifuFragment F,BaseDialog M){
		fragment = F;
		dialog = M;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
