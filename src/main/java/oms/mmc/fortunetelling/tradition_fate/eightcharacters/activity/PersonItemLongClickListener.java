/*
 * Long-press handler for the person list. Persons flagged as examples are refused with a toast.
 * For all others it shows a confirmation dialog: its confirm button runs
 * DeletePersonConfirmListener and its cancel button runs DismissDialogListener.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;

final class PersonItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final PersonManagerActivity activity;

	PersonItemLongClickListener(PersonManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		PersonMap selectedPerson = ((PurchaseCart) adapterView.getItemAtPosition(position)).person;
        // 示例人物不能删除
        if (selectedPerson.getBoolean("key_person_is_example", false)) {
            // A missing flag counts as false, so only persons marked as examples reach this toast.
            Toast.makeText(activity, activity.getString(R.string.eightcharacters_delet_exanple) , Toast.LENGTH_LONG)
                    .show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.eightcharacters_delete_dialog_title);
            builder.setMessage(R.string.eightcharacters_delete_dialog_message);
            builder.setPositiveButton(R.string.eightcharacters_delete_dialog_confirm, new DeletePersonConfirmListener(activity, selectedPerson));
            builder.setNegativeButton(R.string.eightcharacters_delete_dialog_cancel, new DismissDialogListener(activity));
            builder.create().show();
        }
		// Returning true consumes the long press in both branches, so the list does not also
		// handle it as a normal item click.
		return true;
	}
}
