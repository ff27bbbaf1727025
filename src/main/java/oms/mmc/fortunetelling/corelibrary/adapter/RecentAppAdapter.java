/*
 * Binds recently used plugins to grid cells and handles taps in two modes. In normal mode, convert
 * hides the delete icon and sets a gray background. A tap then opens the plugin by package name
 * and logs which of the first four slots was used. With deleteMode set, cells show the delete icon
 * on a transparent background, and a tap removes the plugin instead.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderUtil;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.text.TextConverter;

public final class RecentAppAdapter extends ItemListAdapter implements AdapterView.OnItemClickListener {
    private Context mContext;
    /**
     * Set by callers; cells change only after they are rebound, because convert reads it at bind
     * time.
     */
    public boolean deleteMode;
    private ImageLoaderUtil imageLoader;

    public RecentAppAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.deleteMode = false;
        this.mContext = context;
        this.imageLoader = ImageLoaderHolder.getInstance();
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj) {
        PlugAppInfo plugAppInfo = (PlugAppInfo) obj;
        String str = plugAppInfo.name;
        if (!AppSettings.getInstance().isOverseas()) {
            str = TextConverter.normalize(str);
        }
        viewHolder.setText(R.id.recent_title, str);
        ImageView imageView = (ImageView) viewHolder.findView(R.id.recent_img);
        this.imageLoader.displayModelImage(plugAppInfo, imageView, R.drawable.lingji_default_icon);
        ImageView imageView2 = (ImageView) viewHolder.findView(R.id.recent_delete);
        // Delete mode returns here, so the normal-mode visibility and background below are
        // skipped.
        if (this.deleteMode) {
            imageView2.setVisibility(View.VISIBLE);
            imageView.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.oms_mmc_transparent));
            return;
        }
        imageView2.setVisibility(View.INVISIBLE);
        imageView.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.lingji_gray_bg));
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is read through the AdapterView's adapter, so position follows what the view
        // shows.
        PlugAppInfo plugAppInfo = (PlugAppInfo) adapterView.getAdapter().getItem(position);
        String str = plugAppInfo.packageName;
        if (this.deleteMode) {
            // Removal is logged under the same event name as slot opens, with "删除" as the value.
            PluginAppController.removePlugin(str);
            MobclickAgent.onEvent(this.mContext, "最近使用点击情况", "删除");
            return;
        }
        // Opening goes by package name alone, not by app type as the other adapters do.
        PluginAppController.openPluginByName(this.mContext, str);
        // Positions 0 to 3 log the slot and app name; a tap at position 4 or later opens the
        // plugin without a slot event.
        if (position == 0) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("位数", "最近使用_第一位");
            hashMap.put("应用", plugAppInfo.name);
            MobclickAgent.onEvent(this.mContext, "最近使用点击情况", hashMap);
        } else if (position == 1) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("位数", "最近使用_第二位");
            hashMap.put("应用", plugAppInfo.name);
            MobclickAgent.onEvent(this.mContext, "最近使用点击情况", hashMap);
        } else if (position == 2) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("位数", "最近使用_第三位");
            hashMap.put("应用", plugAppInfo.name);
            MobclickAgent.onEvent(this.mContext, "最近使用点击情况", hashMap);
        } else if (position == 3) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("位数", "最近使用_第四位");
            hashMap.put("应用", plugAppInfo.name);
            MobclickAgent.onEvent(this.mContext, "最近使用点击情况", hashMap);
        }
    }
}
