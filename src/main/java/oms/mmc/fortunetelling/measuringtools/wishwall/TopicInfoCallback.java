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
		// Results that arrive after the fragment is detached are dropped.
		if (!fragment.isAdded()) {
			return;
		}
		if (result.getStatus() == 1) {

			try {

				// Any missing key throws and aborts the whole update, so listItem may be left
				// partly filled.
				JSONObject object = new JSONObject(result.getData());
				fragment.listItem.setContent(object
						.getString("content"));
				fragment.listItem
						.setDateTime(object.getLong("date"));
				fragment.listItem.setName(object
						.getString("username"));
				fragment.listItem.setHeadUrl(object
						.getString("imgUrl"));
				fragment.listItem.setPluginName(object
						.getString("pluginName"));

				fragment.bindListItem();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
