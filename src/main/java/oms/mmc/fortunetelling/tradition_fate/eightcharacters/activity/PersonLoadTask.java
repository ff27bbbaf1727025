/*
 * Refreshes the person list off the main thread. It reads all stored persons, keeps the
 * default-person preference in line with them and builds the purchase list through ChartBuilder;
 * back on the main thread it hands that list to the screen's person adapter. The background work
 * uses the activity field directly, while delivery goes through a weak reference.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

final class PersonLoadTask extends AsyncTask {

    private final WeakReference<PersonManagerActivity> activityRef;

    final PersonManagerActivity activity;


    public PersonLoadTask(PersonManagerActivity personmanageractivity, PersonManagerActivity targetActivity) {

        activity = personmanageractivity;

        activityRef = new WeakReference(targetActivity);

    }

    protected final Object doInBackground(Object aobj[]) {

        List list;

        // Returning null here makes onPostExecute do nothing.
        if (activity == null || activity.isFinishing()) {

            list = null;

        } else {

            List list1 = UserDataManager.getAllPersons(activity.getApplicationContext());

            // With no persons left, the default id is cleared and a broadcast announces that the
            // chart data changed.
            if (list1.isEmpty()) {

                PrefsHelper.setDefaultPersonId(activity, "");

                Intent intent = new Intent("oms.mmc.fortunetelling.fate.baziyunshi.action.change.bazi");

                activity.sendBroadcast(intent);

            } else if (activity.dataChanged) {

                PrefsHelper.setDefaultPersonId(activity, ((PersonMap) list1.get(0)).getID());

            }

            list = ChartBuilder.buildPurchases(activity);

        }

        return list;

    }

    protected final void onPostExecute(Object obj) {

        List list = (List) obj;

        if (list != null) {

            PersonManagerActivity personmanageractivity = (PersonManagerActivity) activityRef.get();

            // The activity may have finished while the task ran; in that case the adapter update
            // is skipped.
            if (personmanageractivity != null && !personmanageractivity.isFinishing()) {

                personmanageractivity.personAdapter.setPersons(list);

            }

        }

    }

}
