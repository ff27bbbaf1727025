/*
 * Fills the fragment's topic item with content, date, author name, head URL and plugin name from a
 * topic-info response, then rebinds it. Responses with a status other than 1 are ignored, as are
 * responses that arrive once the fragment is detached. A JSON error is only printed.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;

final class TopicInfoCallback implements
ResultCallback {
	final CommunityTopicItemFragment fragment;
	
	TopicInfoCallback(CommunityTopicItemFragment f) {
		fragment = f;
	}

	/**
	 * 帖子信息返回
	 */
	@Override
	public final void onResult(Object o) {
		ApiResult result = (ApiResult) o;
		if (DebugConfig.DEBUG) {
			new StringBuilder("result:").append(result.toString());
		}
		// isAdded keeps bindListItem from touching views of a fragment no longer attached to its
		// activity.
		if (!fragment.isAdded()) {
			return;
		}
		if (result.getStatus() == 1) {

			try {

				// Any missing key throws and aborts the whole update before listItem is
				// touched, so listItem keeps its previous contents.
				JSONObject object = new JSONObject(result.getData());
				String content = object.getString("content");
				long date = object.getLong("date");
				String username = object.getString("username");
				String imgUrl = object.getString("imgUrl");
				String pluginName = object.getString("pluginName");
				fragment.listItem.setContent(content);
				fragment.listItem
						.setDateTime(date);
				fragment.listItem.setName(username);
				fragment.listItem.setHeadUrl(imgUrl);
				fragment.listItem.setPluginName(pluginName);

				// The views are redrawn only after all five fields are set, so they never show a
				// half-updated topic.
				fragment.bindListItem();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
