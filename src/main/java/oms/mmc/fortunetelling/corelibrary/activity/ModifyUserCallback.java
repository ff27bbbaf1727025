/*
 * Handles the reply to a user-info change for ModifyUserActivity. A network error, or a parsed
 * status other than 1, shows the network-problem toast. Status 1 shows the success toast,
 * refreshes the user manager and closes the screen.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.R;

public final class ModifyUserCallback extends NoopHttpCallback {

    final ModifyUserActivity activity;

    public ModifyUserCallback(ModifyUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(HttpError error) {
        Toast.makeText(activity.getApplication(), R.string.lingji_netword_unusual, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public final void onSuccess(String result) {
        result.toString();
        ApiResult apiResult = ResponseParser.parseResult(result);
        // Only a status of exactly 1 counts as success, so 0 or -1 both reach the else branch.
        if (apiResult.getStatus() == 1) {
            // The toast uses the application context, which stays valid after finish() closes the
            // activity below.
            Toast.makeText(activity.getApplication(), R.string.lingji_user_modify_info_success, Toast.LENGTH_LONG)
                    .show();
            activity.userManager.refresh();
            activity.finish();
        } else {
            Toast.makeText(activity.getApplication(), R.string.lingji_netword_unusual, Toast.LENGTH_LONG)
                    .show();
        }
    }
}
