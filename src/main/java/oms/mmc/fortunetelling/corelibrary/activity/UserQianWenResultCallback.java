package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;
import android.widget.Toast;

import java.util.Collections;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.community.YaoQianListResult;
import oms.mmc.util.DebugConfig;

/**
 * A status of 1 replaces the records and reverses the list. Status -5 shows a hint, and any other
 * status shows the reload view.
 */
final class UserQianWenResultCallback implements ResultCallback {

    final UserQianWenRecordAvtivity activity;

    UserQianWenResultCallback(UserQianWenRecordAvtivity avtivity) {
        activity = avtivity;
    }

    @Override
    public final void onResult(Object data) {
        ApiResult apiResult = (ApiResult) data;
        if (DebugConfig.DEBUG) {
            new StringBuilder("result:").append(apiResult.toString());
        }
        if (apiResult.getStatus() == 1) {
            activity.reloadLayout.setVisibility(View.GONE);
            YaoQianListResult yaoQianListResult = YaoQianListResult.parse(apiResult);
            // The existing list is replaced by the new records before the list is reversed, so a
            // repeated load leaves no earlier entries behind.
            activity.records.clear();
            activity.records.addAll(yaoQianListResult.yaoQianFiles);
            Collections.reverse(activity.records);
            activity.recordAdapter.notifyDataSetChanged();
        } else if (apiResult.getStatus() == -5) {
            Toast.makeText(activity.statsHelper.activity, R.string.lingji_qianwen_tip_text,
                    Toast.LENGTH_LONG).show();
        } else {
            activity.reloadLayout.setVisibility(View.VISIBLE);
            Toast.makeText(activity.statsHelper.activity, R.string.lingji_netword_unusual,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
