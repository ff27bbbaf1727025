/*
 * Runs when the delete dialog is confirmed. It removes the person from PersonStore by id, then
 * reloads the list on the fragment behind the long-click listener.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PersonLongClickListener outer;
    final PersonInfo item;

    DeleteConfirmListener(PersonLongClickListener listener, PersonInfo personInfo) {
        this.outer = listener;
        this.item = personInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        PersonStore.deletePerson(this.outer.fragment.getActivity(), this.item.id);
        // The reload passes the flags that PersonLongClickListener set just before this dialog
        // opened.
        this.outer.fragment.loadPersonList();

    }
}
