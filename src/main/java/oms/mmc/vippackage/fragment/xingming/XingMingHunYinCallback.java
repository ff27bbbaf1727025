/*
 * Receives the server reply for the marriage fragment. A status of "1" with all three sections
 * present saves them to the fragment's store and redraws it. A bad status or an unparseable reply
 * shows a network-error toast, and a missing section does nothing.
 */
package oms.mmc.vippackage.fragment.xingming;

import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.lingji.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Description: XingMingHunYinFragment的回调函数
 */
final class XingMingHunYinCallback implements ResultCallback {

    /**
     * Read only in onResult, for the fragment's person, dataCache and loadCachedData.
     */
    final XingMingHunYinFragment fragment;

    XingMingHunYinCallback(XingMingHunYinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        ApiResult result = (ApiResult) o;
        // Replies for a fragment that is no longer attached are ignored, which also keeps
        // getActivity() non-null for Toast.
        if (fragment.isAdded()) {
            new StringBuilder("result:").append(result);
            try {
                // A reply that is not JSON, or a failed request, comes with no content; it is read as
                // empty text, so it ends in the network-error toast below.
                JSONObject json = new JSONObject(result.getResponse() != null ? result.getResponse() : "");
                String resultStatus = json.optString("status");
                // StringUtils.isEmpty guards the equals call; a status such as "0" or "" shows the
                // toast.
                if (!StringUtils.isEmpty(resultStatus) && resultStatus.equals("1")) {
                    String marriage = json.optString("marriage");
                    String career = json.optString("career");
                    String wealth = json.optString("wealth");
                    // All three sections are saved together even though this fragment reads back
                    // only the marriage part; any empty section skips the save silently.
                    if (!StringUtils.isEmpty(marriage) && !StringUtils.isEmpty(career) && !StringUtils.isEmpty(wealth)) {
                        fragment.dataCache.saveMarriage(marriage, fragment.person.getID());
                        fragment.dataCache.saveCareer(career, fragment.person.getID());
                        fragment.dataCache.saveWealth(wealth, fragment.person.getID());
                        fragment.loadCachedData();
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
