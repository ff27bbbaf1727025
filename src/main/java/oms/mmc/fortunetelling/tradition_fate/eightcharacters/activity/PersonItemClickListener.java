/*
 * Selecting a person in the list makes that person the default. The row's PurchaseCart gives the
 * PersonMap, whose ID is saved as the default. The bazi-change broadcast is then sent, so every
 * open BaseDrawerActivity runs onBaziChanged, and the screen closes.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.user.PersonMap;

final class PersonItemClickListener implements AdapterView.OnItemClickListener {
	final PersonManagerActivity activity;

	PersonItemClickListener(PersonManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		PersonMap person = ((PurchaseCart) adapterView.getItemAtPosition(position)).person;
        // The default ID is saved before the broadcast, so anything that reacts to the broadcast
        // and reads it sees the new person.
        PrefsHelper.setDefaultPersonId(activity, person.getID());
        Intent intent = new Intent("oms.mmc.fortunetelling.fate.baziyunshi.action.change.bazi");
        activity.sendBroadcast(intent);
        activity.finish();
	}
}
