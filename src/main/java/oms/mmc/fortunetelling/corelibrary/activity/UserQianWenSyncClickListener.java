/*
 * Requests the record list from ServerApi with the stored user id and password. The activity's
 * loadCallback receives the result, and the clicked view is not used.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;

final class UserQianWenSyncClickListener implements View.OnClickListener {

    final UserQianWenRecordAvtivity activity;

    UserQianWenSyncClickListener(UserQianWenRecordAvtivity avtivity) {
        activity = avtivity;
    }

    @Override
    public final void onClick(View v) {
        ServerApi.getTagsList(activity.userManager.getProperty("userid"),
                activity.userManager.getProperty("password"), activity.loadCallback);
    }
}
