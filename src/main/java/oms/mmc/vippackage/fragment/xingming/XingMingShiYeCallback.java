/*
 * Processes the reply to the request sent by the career fragment. Success needs status "1" and
 * non-empty marriage, career and wealth texts, which are then stored for the fragment's person
 * before the fragment redraws. A status other than "1", or unparseable text, brings up a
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
 * <p>Description: XingMingShiYeFragment的回调函数
 */
final class XingMingShiYeCallback implements ResultCallback {

    /**
     * Back-reference used for the person, dataCache and loadCachedData of the fragment that sent
     * the request.
     */
    final XingMingShiYeFragment fragment;

    XingMingShiYeCallback(XingMingShiYeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        ApiResult result = (ApiResult) o;
        // Skips replies once the fragment is detached, so no toast or view update targets a
        // missing activity.
        if (fragment.isAdded()) {
            new StringBuilder("result:").append(result);
            try {
                // A reply that is not JSON, or a failed request, comes with no content; it is read as
                // empty text, so it ends in the network-error toast below.
                JSONObject json = new JSONObject(result.getResponse() != null ? result.getResponse() : "");
                String resultStatus = json.optString("status");
                if (!StringUtils.isEmpty(resultStatus) && resultStatus.equals("1")) {
                    String marriage = json.optString("marriage");
                    String career = json.optString("career");
                    String wealth = json.optString("wealth");
                    // An empty section skips both the save and the toast.
                    if (!StringUtils.isEmpty(marriage) && !StringUtils.isEmpty(career) && !StringUtils.isEmpty(wealth)) {
                        fragment.dataCache.saveMarriage(marriage, fragment.person.getID());
                        fragment.dataCache.saveCareer(career, fragment.person.getID());
                        fragment.dataCache.saveWealth(wealth, fragment.person.getID());
                        // The redraw goes through the fragment's loadCachedData, which reads back
                        // from the store rather than using the strings here. If the store still
                        // has no career text, that method sends a new request.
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
