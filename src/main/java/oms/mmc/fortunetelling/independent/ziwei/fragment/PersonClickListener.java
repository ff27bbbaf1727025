/*
 * Picks a person when a row is tapped. The row's id is saved as the selected person id, and the
 * user moves on to ChoiceActivity, which also finishes the host activity.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;

final class PersonClickListener implements AdapterView.OnItemClickListener {
    final PersonListMainFragment fragment;

    PersonClickListener(PersonListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        PersonInfo personInfo = (PersonInfo) adapter.getAdapter().getItem(position);
        this.fragment.savePersonIds(personInfo.id);
        this.fragment.goToChoice();
    }
}
