/*
 * Opens an explanatory AlertDialog when an InfoFragment button is clicked: the title is the
 * button's label, the message is a fixed resource, and there is a single cancel button.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import oms.mmc.lingji.plug.R;

final class BianGuaDialogClickListener implements View.OnClickListener {
    final InfoFragment fragment;

	BianGuaDialogClickListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(View v) {
		AlertDialog dialog = new AlertDialog.Builder(this.fragment.getActivity()).create();
        dialog.setIcon(R.drawable.zyyc_ic_launcher);
		// The clicked view must be a Button, since its text becomes the title.
		dialog.setTitle(((Button) v).getText());
		dialog.setMessage(this.fragment.getString(R.string.zyyc_bengua_hugua_biangua_content));
		dialog.setButton(this.fragment.getResources().getString(R.string.zyyc_cancel),
                new BianGuaDialogCancelListener(this, dialog));
		dialog.show();
	}
}
