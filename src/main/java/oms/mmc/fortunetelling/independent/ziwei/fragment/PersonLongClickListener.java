/*
 * Handles a long press on a person row. It records on the fragment whether that person is the
 * saved person and whether it is the default person. It then either refuses to delete an example
 * person or asks for confirmation and hands the deletion to DeleteConfirmListener.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;

final class PersonLongClickListener implements AdapterView.OnItemLongClickListener {
    final PersonListMainFragment fragment;

    PersonLongClickListener(PersonListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
        PersonInfo personInfo = (PersonInfo) adapter.getAdapter().getItem(position);
        String personId = personInfo.id;
        // This is the key that savePersonIds writes. It is null when nothing is saved, and
        // equals(null) is false, so the flag is then cleared.
        String yunchengid = PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity())
                .getString("main_yuncheng_person_ids", null);

        String currId = PrefsHelper.getDefaultPersonId(this.fragment.getActivity());
        // Both flags are set on every long press, before any deletion, so the reload after a
        // delete passes them on.
        if (personId.equals(yunchengid)) {
            this.fragment.isYunchengPerson = true;
        } else {
            this.fragment.isYunchengPerson = false;
        }
        if (personInfo.id.equals(currId)) {
            this.fragment.isCurrentPerson = true;
        } else {
            this.fragment.isCurrentPerson = false;
        }
        // Example entries are never offered for deletion here; only a toast is shown.
        if (personInfo.example) {
            Toast.makeText(this.fragment.getActivity(),
                    this.fragment.getActivity().getString(R.string.eightcharacters_delet_exanple),
                    Toast.LENGTH_LONG).show();
        } else {
            AlertDialog.Builder confirm = new AlertDialog.Builder(this.fragment.getActivity());
            confirm.setTitle(R.string.ziwei_plug_button_shanchu);
            confirm.setMessage(R.string.ziwei_plug_dialog_alert_message2);
            confirm.setPositiveButton(R.string.ziwei_plug_dialog_confirm,
                    new DeleteConfirmListener(this, personInfo));
            // A null listener makes the cancel button simply dismiss the dialog.
            confirm.setNegativeButton(R.string.ziwei_plug_dialog_cancel, null);
            confirm.show();
        }

        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
