/*
 * Turns server JSON for the app catalogue into model objects. parseCategories reads a
 * {"data":[...]} string of category names and sort ids into TextCount entries. parseItems walks
 * the same kind of category array and flattens each category's nested item list into PlugAppInfo
 * records keyed by package name. Along the way it rebuilds a category-only JSON string in the
 * shape parseCategories reads, and saves it through LocalDataStore under the action
 * "main_baoku_title".
 */
package oms.mmc.fortunetelling.corelibrary.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.velviria.core.log.Logger;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.model.TextCount;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;

/**
* Baoku JSON parser.
*/
public final class BaokuJsonParser {

	/**
	 * カテゴリ一覧を解析します。
	 *
	 * @param json String
	 * @return カテゴリのリスト
	 */
	public static List<TextCount> parseCategories(String json) {
		// On malformed JSON or a missing key, the catch returns the entries parsed before the
		// failure, so the list may be empty but is never null.
		List<TextCount> counts = new ArrayList<>();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray data = object.getJSONArray("data");
			JSONObject temp;
			TextCount count;
			for (int i = 0; i < data.length(); i++) {
				temp = data.getJSONObject(i);
				count = new TextCount();
				count.text = temp.getString("categoryname");
				// The category's sortid is what lands in count.
				count.count = temp.getInt("sortid");
				counts.add(count);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return counts;
	}

	/**
	 * アプリ一覧を解析し、カテゴリ一覧を保存します。
	 *
	 * @param json JSONObject
	 * @return パッケージ名をキーにしたマップ
	 */
	public static Map<String, PlugAppInfo> parseItems(JSONObject json) {
		Map<String, PlugAppInfo> items = new HashMap<>();

		// カテゴリ一覧の JSON を組み立てる
		StringBuilder sb = new StringBuilder();
		try {
			// A comma follows every category object except the last, so an empty category array is
			// saved as {"data":[]}.
			sb.append("{\"data\":[");
			JSONArray categories = json.getJSONArray("data");
			JSONObject category;
			for (int i = 0; i < categories.length(); i++) {
				category = categories.getJSONObject(i);
				sb.append("{");
				// Category fields use getString/getInt, so a missing categoryname or sortid
				// throws, ends the whole loop and skips the save below; the items gathered so far
				// are still returned.
				String categoryname = category.getString("categoryname");
				int sortid = category.getInt("sortid");
				if (i == categories.length() - 1) {
					sb.append("\"categoryname\":\"" + categoryname + "\"");
					sb.append(",\"sortid\":" + sortid + "}");
				} else {
					sb.append("\"categoryname\":\"" + categoryname + "\"");
					sb.append(",\"sortid\":" + sortid + "},");
				}
				JSONArray list = category.getJSONArray("data");
				for (int j = 0; j < list.length(); j++) {
					JSONObject item = list.getJSONObject(j);
					PlugAppInfo appInfo = new PlugAppInfo();
					// Item fields use optInt/optString, so missing ones become 0 or an empty
					// string instead of failing.
					int id = item.optInt("id");
					String title = item.optString("title");
					int pid = item.optInt("category");
					String keyword = item.optString("keyword");
					String introduction = item.optString("introduction");
					int sortid1 = item.optInt("sortid");
					int flag = item.optInt("flag");
					String iconurl = item.optString("iconUrl");
					String packagename = item.optString("packagename");
					String url = item.optString("url");
					int type = item.optInt("apptype");

					// flag が 1 なら 30 を加算
					int todayFate = sortid1 * 15 + (flag == 1 ? 30 : 0);

					long createDate = System.currentTimeMillis();
					long updateDate = createDate;
					appInfo.id = (id);
					// sortId takes the enclosing category's sortid, while the item's own sortid
					// only feeds size.
					appInfo.sortId = (sortid);
					appInfo.category = (pid);
					appInfo.label = (keyword);
					appInfo.extra = (introduction);
					appInfo.name = (title);
					appInfo.packageName = (packagename);
					appInfo.size = (todayFate);
					appInfo.priority = flag;
					appInfo.appType = type;
					appInfo.iconUrl = iconurl;
					appInfo.detailUrl = url;
					appInfo.status = 1;
					// 来自服务器端的插件数据
					appInfo.rank = 1;
					appInfo.startTime = createDate;
					appInfo.endTime = updateDate;
					// A later item with the same packagename replaces the earlier one, and items
					// without a packagename share the empty-string key.
					items.put(appInfo.packageName, appInfo);
				}
			}
			sb.append("]}");
			
			BaseDataEntity dataEntity = new BaseDataEntity();
			dataEntity.action = "main_baoku_title";
			dataEntity.actionContent = sb.toString();
			// Reached only when every category parsed, because any JSONException jumps past the
			// save.
			LocalDataStore.saveBaseData(dataEntity);
		} catch (JSONException e) {
			Logger.warn(e.getMessage(), e);
		}

		return items;
	}
}
