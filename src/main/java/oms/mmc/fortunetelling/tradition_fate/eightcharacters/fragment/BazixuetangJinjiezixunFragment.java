/*
 * Fetches a list of article entries from a web API and shows them in a clickable list. loadData
 * posts to the configured base URL plus a path from a string resource, parses the JSON reply into
 * BookItem objects and keeps them in items. createContentView hands that same list to the adapter,
 * so the adapter sees whatever items holds when the view is built. loadData is the only place here
 * that assigns it.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BookItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.HttpPoster;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class BazixuetangJinjiezixunFragment extends BaseFragment {
    private ListView listView;
    private List<BookItem> items;

    /**
     * Reads a JSON array of objects with id, title and url. Entries with id 0 are skipped, and
     * every kept entry gets type 1. All three fields are read before the id check, so an id-0
     * record that lacks a title still throws. Any failure, including malformed or null text, stops
     * the loop and returns the entries gathered so far, which may be an empty list.
     */
    private static List<BookItem> parseItems(String text) {
        List<BookItem> list = new ArrayList<BookItem>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0, size = array.length(); i < size; i++) {
                JSONObject object = array.getJSONObject(i);
                int id = object.getInt("id");
                String title = object.getString("title");
                String url = object.getString("url");
                if (id == 0) {
                    continue;
                }
                BookItem item = new BookItem();
                item.id = id;
                item.title = title;
                item.url = url;
                item.type = 1;
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugConfig.log(e.getMessage());
        }
        return list;
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.eightcharacters_bazi_fragment_common_list, container, false);
        listView = (ListView) root.findViewById(R.id.lv_fragment_content_list);
        listView.setAdapter(new BazixuetangJinjiezixunAdapter(this, this.getActivity(), items, R.layout.eightcharacters_bazi_xuetang_listview_item));
        listView.setOnItemClickListener(new JinjiezixunItemClickListener(this));
        return root;
    }

    @Override
    protected final LoadResult loadData() {
        // 获取Url字符串，为其设置编码格式，并存入数据类
        Context context = this.getActivity();
        String api = ApiConfig.baseUrl + context.getString(R.string.bazi_xuetang);
        String jsonString = HttpPoster.post(api, "UTF-8");
        items = parseItems(jsonString);
        return toLoadResult(items);
    }


    /**
     * Returns a page-type code of 0 to the base class; the other fragment here returns 1.
     */
    @Override
    protected final int getPageType() {
        return 0;
    }
}
