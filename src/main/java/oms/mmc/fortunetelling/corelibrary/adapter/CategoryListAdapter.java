/*
 * Binds plugin entries to category list rows and opens them on tap. convert fills the icon, name
 * and description, which are passed through TextConverter unless the app is overseas. It also sets
 * the marker from priority and a SharedPreferences flag and attaches two click listeners.
 * openPlugin is called from both listeners. It logs the click and records the entry id in the same
 * preferences, so later binds keep the marker hidden. It then opens the plugin by app type.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.text.TextConverter;

public final class CategoryListAdapter extends ItemListAdapter {
    private String prefsName = "lingji_mingli_catelist_item";
    /**
     * Preferences holding one boolean per opened plugin id; openPlugin writes it and convert reads
     * it.
     */
    SharedPreferences prefs;

    public CategoryListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
        this.prefs = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    }

    // shared by the row and the open button: logs the click, hides the badge and opens the plugin
    static void openPlugin(CategoryListAdapter adapter, TextView newView, PlugAppInfo plugAppInfo) {
        MobclickAgent.onEvent(adapter.context, AnalyticsEventKeys.mingliBaokuClick, plugAppInfo.name + "插件点击");
        SharedPreferences.Editor edit = adapter.prefs.edit();
        // The key is the id as a string, so id 42 gives "42". apply writes asynchronously, so the
        // view is hidden directly and the change shows before the next bind.
        edit.putBoolean("" + plugAppInfo.id, true);
        edit.apply();
        newView.setVisibility(View.INVISIBLE);
        int appType = plugAppInfo.appType;
        // App type 1 opens by detailUrl, and types 2 and 3 open by packageName. Any other type
        // only logs the click, records it and hides the marker.
        switch (appType) {
            case 1:
                PluginAppController.openPluginByType(adapter.context, appType, plugAppInfo.detailUrl);
                return;
            case 2:
                PluginAppController.openPluginByType(adapter.context, appType, plugAppInfo.packageName);
                return;
            case 3:
                PluginAppController.openPluginByType(adapter.context, appType, plugAppInfo.packageName);
                return;
            default:
                return;
        }
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj) {
        PlugAppInfo plugAppInfo = (PlugAppInfo) obj;
        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_cesuan_sub_item_img);
        ImageLoaderHolder.getInstance().displayModelImage(plugAppInfo, imageView, R.drawable.lingji_default_icon);
        String str = plugAppInfo.name;
        if (!AppSettings.getInstance().isOverseas()) {
            str = TextConverter.normalize(str);
        }
        viewHolder.setText(R.id.tv_cesuan_sub_item_title, str);
        TextView textView = (TextView) viewHolder.findView(R.id.tv_cesuan_sub_item_new);
        // Priority 0 or an earlier open hides the marker; priority 1 shows it; other values hide
        // it.
        if (plugAppInfo.priority == 0 || this.prefs.getBoolean("" + plugAppInfo.id, false)) {
            textView.setVisibility(View.INVISIBLE);
        } else if (plugAppInfo.priority == 1) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
        String str2 = plugAppInfo.extra;
        if (!AppSettings.getInstance().isOverseas()) {
            str2 = TextConverter.normalize(str2);
        }
        viewHolder.setText(R.id.tv_cesuan_sub_item_desc, str2);
        Button button = (Button) viewHolder.findView(R.id.btn_cesuan_sub_item_jifen);
        Button button2 = (Button) viewHolder.findView(R.id.btn_cesuan_sub_item_dakai);
        // This button is hidden on every bind; only the second button is shown.
        button.setVisibility(View.INVISIBLE);
        button2.setText("打开");
        // "添加" replaces "打开" only when appType is 3, enabled is false and position is 0. For
        // example, appType 3, enabled false, position 0 gives "添加", while position 1 keeps "打开".
        if (!(plugAppInfo.appType != 3 || plugAppInfo.enabled || plugAppInfo.position != 0)) {
            button2.setText("添加");
        }
        // Listeners are created on each bind so a recycled row opens the entry it currently shows.
        viewHolder.convertView.setOnClickListener(new CategoryItemClickListener(this, textView, plugAppInfo));
        button2.setOnClickListener(new CategoryButtonClickListener(this, textView, plugAppInfo));
    }
}
