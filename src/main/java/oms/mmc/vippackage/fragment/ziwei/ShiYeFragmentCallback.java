/*
 * Handles the server reply that ZiWeiShiYeFragment.initData asks for. When the JSON content has
 * status "1" and all three of marriage, career and wealth are non-empty, each is stored under the
 * person's ID in the fragment's dataStore. The fragment is then told to redraw from the cache.
 * Otherwise a network-error toast is shown, except when the status is "1" but some text is empty.
 */
package oms.mmc.vippackage.fragment.ziwei;

import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.lingji.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

final class ShiYeFragmentCallback implements ResultCallback {
    /**
     * The fragment that made the request; it is used for its storage, person and activity.
     */
    final ZiWeiShiYeFragment fragment;

    ShiYeFragmentCallback(ZiWeiShiYeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        // An argument of any other type makes this unchecked cast throw ClassCastException.
        ApiResult result = (ApiResult) o;
        // After the fragment is detached its activity is null, so nothing is shown or saved.
        if (fragment.isAdded()) {

            new StringBuilder("result:").append(result);
            try {
                // A reply that is not JSON, or a failed request, comes with no content; it is read as
                // empty text, so it ends in the network-error toast below.
                JSONObject object = new JSONObject(result.getContent() != null ? result.getContent() : "");
                String status = object.optString("status");
                // Only "1" passes; an absent status is read as empty text and goes to the toast.
                if (!StringUtils.isEmpty(status) && status.equals("1")) {
                    String marriage = object.optString("marriage");
                    String career = object.optString("career");
                    String wealth = object.optString("wealth");
                    // If any of the three texts is empty, nothing is stored and no message
                    // appears.
                    if (!StringUtils.isEmpty(marriage) && !StringUtils.isEmpty(career) && !StringUtils.isEmpty(wealth)) {
                        fragment.dataStore.saveMarriage(marriage, fragment.person.getID());
                        fragment.dataStore.saveCareer(career, fragment.person.getID());
                        fragment.dataStore.saveWealth(wealth, fragment.person.getID());
                        // The redraw follows the three saves so it shows the data just stored.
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
