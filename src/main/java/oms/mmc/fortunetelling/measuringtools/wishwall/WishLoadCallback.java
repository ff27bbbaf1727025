/*
 * Copies a fetched wish's fields into the fragment's shared WishModel and rebinds the view if the
 * fragment is still attached. Replies with a status other than 1 change nothing.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;

final class WishLoadCallback implements ResultCallback {
	final WishItemFragment fragment;
	
	WishLoadCallback(WishItemFragment f) {
		fragment = f;
	}

	@Override
	public final void onResult(Object o) {
		ApiResult result = (ApiResult) o;
		if (result.getStatus() == 1) {
			JSONObject object = null;
			try {
				// Unparseable data returns before any field is touched.
				object = new JSONObject(result.getData());
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			// optString tolerates absent keys, so a partial reply still fills the fields that are
			// present.
			fragment.wish.setContent(object.optString("content"));
			fragment.wish.setCommentCount(object.optString("commentCount"));
			fragment.wish.setDate(object.optString("date"));
			fragment.wish.setImgUrl(object.optString("imgUrl"));
			fragment.wish.setMyName(object.optString("myName"));
			fragment.wish.setHerName(object.optString("herName"));
			fragment.wish.setVote(object.optString("vote"));
			// The model is updated even while the fragment is detached, so a later onViewCreated
			// binds the loaded data.
			if (fragment.isAdded()) {
				fragment.bindWish();
			}
		}
	}
}
