/*
 * Handles the server reply for the wealth fragment. If the fragment is still attached and the
 * reply's status is "1", it saves the marriage, career and wealth texts for the fragment's person
 * and has the fragment redraw from that store. A failed status or an unparseable reply shows a
 * network-error toast.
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
 * <p> Description : XingMingCaiYunFragment的回调函数
 */
final class XingMingCaiYunCallback implements ResultCallback {
    /**
     * Supplies the person and dataCache that the reply is saved under; the fragment's initData
     * sets both before it sends the request.
     */
    final XingMingCaiYunFragment fragment;

    XingMingCaiYunCallback(XingMingCaiYunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        ApiResult result = (ApiResult) o;
        // A reply that arrives after the fragment is detached is dropped, so getActivity() in the
        // toasts below is not null.
        if (fragment.isAdded()) {
            new StringBuilder("result:").append(result);
            try {
                // A reply that is not JSON, or a failed request, comes with no content; it is read as
                // empty text, so it ends in the network-error toast below.
                JSONObject json = new JSONObject(result.getResponse() != null ? result.getResponse() : "");
                String resultStatus = json.optString("status");
                // Only the exact text "1" counts as success; a missing status reads as empty
                // through optString and falls through to the toast.
                if (!StringUtils.isEmpty(resultStatus) && resultStatus.equals("1")) {
                    String marriage = json.optString("marriage");
                    String career = json.optString("career");
                    String wealth = json.optString("wealth");
                    // If any of the three is empty, e.g.
                    // {"status":"1","marriage":"a","career":"b"}, nothing is saved and no toast
                    // appears.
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
