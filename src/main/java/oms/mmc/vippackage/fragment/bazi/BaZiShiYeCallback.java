/*
 * Handles the server's birth-chart reply for BaZiShiYeFragment. It parses the reply as JSON and
 * checks the status. When the status is "1" and all four sections are non-empty, it stores each
 * section in the fragment's dataCache under the person's ID and has the fragment redraw from that
 * cache. It reads the fragment's dataCache and person fields, so initData must set them before the
 * request is sent. Any other status, or content that fails to parse, ends in a short network-error
 * toast.
 */
package oms.mmc.vippackage.fragment.bazi;

import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.lingji.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

final class BaZiShiYeCallback implements ResultCallback {
    final BaZiShiYeFragment fragment;

    BaZiShiYeCallback(BaZiShiYeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object object) {
        ApiResult result = (ApiResult) object;
        // A reply that comes back after the fragment has left its activity is dropped. Without
        // this check, getActivity() would return null for the toast, and the views being filled
        // would no longer be shown.
        if (fragment.isAdded()) {
            new StringBuilder("result:").append(result);
            try {
                // A reply that is not JSON, or a failed request, comes with no content; it is read as
                // empty text, so it ends in the network-error toast below.
                JSONObject object1 = new JSONObject(result.getContent() != null ? result.getContent() : "");
                String status = object1.optString("status");
                if (!StringUtils.isEmpty(status) && status.equals("1")) {
                    String marriage = object1.optString("marriage");
                    String career = object1.optString("career");
                    String wealth = object1.optString("wealth");
                    String health = object1.optString("health");
                    // If the status is "1" but any one of the four sections is empty, nothing is
                    // saved, no toast appears and the screen stays as it was.
                    if (!StringUtils.isEmpty(marriage) && !StringUtils.isEmpty(career) && !StringUtils.isEmpty(wealth) && !StringUtils.isEmpty(health)) {

                        // All four sections are stored, not only the career one this fragment
                        // draws, each keyed by the same person ID. The other three callbacks store
                        // the same set.
                        fragment.dataCache.saveMarriage(marriage, fragment.person.getID());
                        fragment.dataCache.saveCareer(career, fragment.person.getID());
                        fragment.dataCache.saveWealth(wealth, fragment.person.getID());
                        fragment.dataCache.saveHealth(health, fragment.person.getID());
                        // The screen is redrawn from the cache just written, not from the parsed
                        // reply.
                        fragment.showCachedData();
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
