/*
 * Starts an app download when the update notice is tapped, then closes the notice. It passes the
 * activity's url, a fixed key string and the app-name string to the shared DownloadHelper.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.util.DownloadHelper;

final class AppUpdateNotifyClickListener implements View.OnClickListener {

    final AppUpdateNotifyActivity activity;

    AppUpdateNotifyClickListener(AppUpdateNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DownloadHelper.getInstance(activity)
                .download(activity.url, "lingjimiaosuan", activity.getString(R.string.lingji_app_name));
        activity.finish();
    }
}
