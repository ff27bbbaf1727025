/*
 * Handles a long press on a person in the list. Sample entries are refused; any other person gets
 * a confirmation dialog before deletion. The person's id is compared with the stored default
 * person id and with a stored preference value, and the results are kept on the fragment as
 * includeLocal and includeRemote. The dialog's confirm button hands the person to
 * PersonDeleteClickListener, and cancel uses DialogDismissListener.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;

final class PersonListItemLongClickListener
        implements AdapterView.OnItemLongClickListener {
    PersonListItemLongClickListener(final PersonListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(final AdapterView<?> adapterView, final View view, int i, long itemid) {
        boolean flag = true;
        PersonMap person = ((PurchaseCart) adapterView.getItemAtPosition(i)).person;
        // People flagged as examples only get a long toast and are never offered for deletion.
        if (person.getBoolean("key_person_is_example", false)) {
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.eightcharacters_delet_exanple),
                    Toast.LENGTH_LONG).show();
            return flag;
        }
        String s = person.getID();
        PersonListMainFragment fragment2 = fragment;
        String s1 = PrefsHelper.getDefaultPersonId(fragment2.getActivity());
        // When the preference is missing, s2 is null and s.equals(null) is false, so includeRemote
        // ends up false.
        String s2 = PreferenceManager.getDefaultSharedPreferences(fragment2.getActivity()).getString("main_yuncheng_person_ids", null);
        boolean flag1;
        boolean flag2;
        // Both flags are set before the dialog is built, so they already hold this person's values
        // when either button is pressed.
        if (s.equals(s1)) {
            flag1 = true;
        } else {
            flag1 = false;
        }
        fragment2.includeLocal = flag1;
        if (s.equals(s2)) {
            flag2 = flag;
        } else {
            flag2 = false;
        }
        fragment2.includeRemote = flag2;
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(fragment2.getActivity());
        builder.setTitle(R.string.eightcharacters_delete_dialog_title);
        builder.setMessage(R.string.eightcharacters_delete_dialog_message);
        builder.setPositiveButton(R.string.eightcharacters_delete_dialog_confirm, new PersonDeleteClickListener(fragment2, person));
        builder.setNegativeButton(R.string.eightcharacters_delete_dialog_cancel, new DialogDismissListener(fragment2));
        builder.create().show();
        // Returning true, as the example branch also does, marks the long press as consumed, so
        // the list does not also deliver a normal item click.
        return true;
    }

    private final PersonListMainFragment fragment;
}
