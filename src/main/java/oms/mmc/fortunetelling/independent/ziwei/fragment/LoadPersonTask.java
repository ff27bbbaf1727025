/*
 * Loads stored persons off the UI thread and hands them to the person list adapter when done. Two
 * boolean flags decide whether the first loaded person's id is also saved through the fragment,
 * and whether that person becomes the default in preferences.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.os.AsyncTask;

import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;

final class LoadPersonTask extends AsyncTask<Boolean, Object, Object> {
    final PersonListMainFragment fragment;

    public LoadPersonTask(PersonListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Boolean... b) {

        // Stays null when the fragment is detached, and onPostExecute then leaves the adapter
        // unchanged.
        List<PersonInfo> persons = null;

        if (!this.fragment.isDetached()) {
            persons = PersonStore.loadPersons(this.fragment.getActivity());

            // save person id
            if (b[0])
                this.fragment.savePersonIds(persons.get(0).id);

            // save default person
            if (b[1]) {
                String id = persons.get(0).id;
                PrefsHelper.setDefaultPersonId(this.fragment.getActivity(), id);
            }
        }

        return persons;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // Runs on the UI thread, so updating the adapter here is allowed.
        List<PersonInfo> persons = (List<PersonInfo>) obj;
        if (persons != null) {
            this.fragment.adapter.setPersons(persons);
        }
    }
}
