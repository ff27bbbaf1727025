/*
 * Selects an existing person from the list. The tapped PurchaseCart's person id goes to
 * showMessage, a change broadcast is sent, and the fragment returns to its choice state. These are
 * the same closing steps the save listener runs after adding a person.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.user.PersonMap;

final class PersonListItemClickListener
        implements AdapterView.OnItemClickListener {
    PersonListItemClickListener(final PersonListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long itemid) {
        PurchaseCart purchaseCart = (PurchaseCart) adapterView.getItemAtPosition(i);
        PersonMap person = purchaseCart.person;
        PersonListMainFragment fragment2 = fragment;
        fragment2.showMessage(person.getID());
        // The broadcast carries only the action string, no extras, so receivers must match on this
        // exact action.
        fragment2.getActivity().sendBroadcast(new Intent("oms.mmc.fortunetelling.fate.baziyunshi.action.change.bazi"));
        fragment2.returnToChoice();
    }

    private final PersonListMainFragment fragment;
}
