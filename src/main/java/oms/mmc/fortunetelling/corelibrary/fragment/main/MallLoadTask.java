/*
 * Loads the mall's plugin list off the main thread. doInBackground asks the PluginAppController
 * singleton for plugins of the fragment's type. onPostExecute then hands the resulting list to the
 * fragment's showList on the UI thread.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.os.AsyncTask;

import java.util.List;

import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

final class MallLoadTask extends AsyncTask {

    final MingLiMallFragment fragment;

    private MallLoadTask(MingLiMallFragment paramMingLiMallFragment) {
        this.fragment = paramMingLiMallFragment;
    }

    // Package-visible entry point used by the fragment to create the task.
    MallLoadTask(MingLiMallFragment paramMingLiMallFragment, byte marker) {
        this(paramMingLiMallFragment);
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject) {
        // type is read when the task runs, not when it is created.
        return PluginAppController.getInstance().getPluginsByType(this.fragment.type);
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
        List localList = (List) paramObject;
        MingLiMallFragment.showList(this.fragment, localList);
    }

}
