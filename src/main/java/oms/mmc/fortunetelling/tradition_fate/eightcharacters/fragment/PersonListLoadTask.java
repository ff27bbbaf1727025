/*
 * Loads the stored persons in the background and, on the main thread, hands the purchase carts
 * built for the activity to the fragment's person adapter. If the activity is gone or finishing,
 * nothing is loaded and the adapter is left as it was. With no persons stored, the task passes an
 * empty id to the fragment and broadcasts a change action. Otherwise the flags passed to execute
 * act on the first stored person.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

final class PersonListLoadTask extends AsyncTask<Boolean, Object, Object> {
    final PersonListMainFragment fragment;

    public PersonListLoadTask(PersonListMainFragment fragment, Activity activity) {
        this.fragment = fragment;
        // The activity is held weakly so a pending task does not keep a closed activity alive;
        // doInBackground checks it before loading.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected final Object doInBackground(Boolean... paramArgs) {
        // The caller must pass at least two Booleans (typed, so execute builds a Boolean[]; a raw
        // task got an Object[] that the cast refused).
        Boolean[] flags = paramArgs;
        List<PurchaseCart> purchaseCarts;
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            purchaseCarts = null;
        } else {
            List<PersonMap> allPersons = UserDataManager.getAllPersons(BaseLingJiApplication.getContext());
            if (allPersons.isEmpty()) {
                fragment.showMessage("");
                Intent intent = new Intent("oms.mmc.fortunetelling.fate.baziyunshi.action.change.bazi");
                fragment.getActivity().sendBroadcast(intent);
            } else {
                // first flag: select the first person, second flag: store it as the main person
                if (flags[0]) {
                    fragment.showMessage(allPersons.get(0).getID());
                }
                if (flags[1]) {
                    PersonMap personMap = allPersons.get(0);
                    String id = personMap.getID();
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
                    sharedPreferences.edit().putString("main_yuncheng_person_ids", id).apply();
                }
            }
            // Carts are built on both branches, so an empty person store still reaches the adapter
            // with whatever buildPurchases returns.
            purchaseCarts = ChartBuilder.buildPurchases(activity);
        }
        return purchaseCarts;
    }

    @Override
    protected final void onPostExecute(Object result) {
        List<PurchaseCart> carts = (List) result;
        // A null result, as returned when the activity was gone or finishing, leaves the adapter's
        // current data in place.
        if (carts != null) {
            fragment.personAdapter.setPersons(carts);
        }
    }

    private final WeakReference<Activity> activityRef;
}
