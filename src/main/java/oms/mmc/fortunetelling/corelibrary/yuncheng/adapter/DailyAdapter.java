/*
 * Binds the daily row of the list from a JSON string stored in preferences under LINGJI_KEY_DAILY.
 * onBindViewHolder parses content.data into DailyInfo entries. bindDailyItems shows the last entry
 * as the main image and title, then adds one inflated sub-view for each remaining entry, in
 * reverse order, to the holder's container. Both kinds of click go back through openWebPage, which
 * starts WebActivity with the entry's url. This row is chosen for any list item that is a
 * ValueNine.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueNine;

import com.velviria.core.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 运程 每日一看
 */
public final class DailyAdapter extends BaseItemAdapter {
    private Activity activity;
    private LayoutInflater inflater;

    public DailyAdapter(Activity activity) {
        super(9);
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.lingji_yuncheng_listview_item_daily, parent, false);
        return new DailyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        DailyViewHolder viewHolder = (DailyViewHolder) holder;
        // When the stored text is not a JSON object with content.data, the catch below swallows
        // the error and the holder keeps whatever it showed before.
        String dailyStr = (String) GenericPrefs.getPreference(activity, "LINGJI_KEY_DAILY", "");
        List<DailyInfo> infos = new ArrayList<>();

        try {
            JSONObject dailyObject = new JSONObject(dailyStr);
            JSONObject content = dailyObject.getJSONObject("content");
            JSONArray array = content.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                // Each entry keeps a reference to this adapter, and optString turns a missing
                // field into an empty string instead of throwing.
                DailyInfo daily = new DailyInfo(this);
                JSONObject object = array.getJSONObject(i);
                daily.icon = object.optString("icon", "");
                daily.url = object.optString("url", "");
                // An "ios" is replaced only where it is not part of a longer word.
                daily.url = daily.url.replaceAll("(?<![A-Za-z])ios(?![A-Za-z])", "android");
                daily.title = object.optString("title", "");
                infos.add(daily);
            }

            // Binding starts only after the whole array has parsed, so one element that is not a
            // JSON object skips the row entirely rather than showing part of the list.
            bindDailyItems(infos, viewHolder);
        } catch (Exception e) {
            // Stack traces are printed only when DebugConfig.DEBUG is set; otherwise the error is
            // dropped with no output.
            if (DebugConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isForViewType(Object value, int position) {
        // Assumes value is the full item list and position is in range; the cast or get throws
        // otherwise.
        List items = (List) value;
        Object obj = items.get(position);

        if (obj instanceof ValueNine) {
            return true;
        }
        return false;
    }

    private void bindDailyItems(List<DailyInfo> infos, DailyViewHolder viewHolder) {
        // With an empty list nothing runs, so the image, title and sub-views from an earlier bind
        // stay on screen.
        if (infos.size() > 0) {
            // The last element is the main entry. Example: for entries A, B, C, C fills the main
            // image and title, and the container receives B and then A.
            DailyInfo main = infos.get(infos.size() - 1);
            ImageLoaderHolder.getInstance().displayImage(main.icon, viewHolder.iconImage);
            viewHolder.titleText.setText(main.title);

            // Only the main image opens the main entry's url, not the whole row.
            viewHolder.iconImage.setOnClickListener(new DailyMainClickListener(this, main));

            // Old sub-views from an earlier bind are always cleared.
            viewHolder.container.removeAllViews();
            // With exactly one entry the container stays empty after the clear above.
            if (infos.size() >= 2) {
                LayoutInflater inflater = activity.getLayoutInflater();
                for (int i = infos.size() - 2; i >= 0; i--) {
                    DailyInfo item = infos.get(i);
                    // Inflated with a null parent, so the sub-layout root's own layout params are
                    // ignored and addView gives it the container's default LinearLayout params.
                    View itemView = inflater.inflate(R.layout.lingji_yuncheng_listview_item_dailyitem, null);
                    TextView titleText = (TextView) itemView.findViewById(R.id.title);
                    ImageView iconImage = (ImageView) itemView.findViewById(R.id.iv);
                    titleText.setText(item.title);
                    ImageLoaderHolder.getInstance().displayImage(item.icon, iconImage);
                    // Each sub-view gets its own listener holding its own entry, so every tap
                    // opens the url of the item shown in that sub-view.
                    itemView.setOnClickListener(new DailySubClickListener(this, item));
                    viewHolder.container.addView(itemView);
                }
            }
        }
    }

    /**
     * Package-private so the daily click listeners can call it; both of them pass an empty title.
     */
    void openWebPage(String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);

        // If WebActivity cannot be started, the exception message is logged and the click handler
        // carries on without crashing.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }
}
