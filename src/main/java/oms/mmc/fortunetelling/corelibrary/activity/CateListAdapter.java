/*
 * Fills each row of a category's plugin list from a PlugAppInfo: image, title, description, new
 * badge, and an action button. The title and description go through TextConverter.normalize unless
 * the app settings say the build is overseas. The badge state comes from the activity's shared
 * preferences, keyed by plugin id, and both click listeners write that key when a plugin is
 * opened.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.text.TextConverter;

/**
 * @Description 分类activity内的item list adapter
 */
final class CateListAdapter extends ItemListAdapter {

    final CateListActivity activity;

    CateListAdapter(CateListActivity activity, Context context, List data, int resId) {
        super(context, data, resId);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, final Object item) {
        final PlugAppInfo info = (PlugAppInfo) item;
        // ImageView
        ImageView itemImg = (ImageView) holder.findView(R.id.iv_cesuan_sub_item_img);
        ImageLoaderHolder.getInstance().displayModelImage(info, itemImg, R.drawable.lingji_default_icon);
        // title
        String title = info.name;
        if (!AppSettings.getInstance().isOverseas()) {
            title = TextConverter.normalize(title);
        }
        holder.setText(R.id.tv_cesuan_sub_item_title, title);
        // new
        final TextView newBadge = (TextView) holder.findView(R.id.tv_cesuan_sub_item_new);
        // The badge is hidden for priority 0 or once the plugin id is stored as seen in prefs;
        // priority 1 shows it. Any other priority hides it.
        if (info.priority == 0
                || activity.prefs.getBoolean(info.id + "", false)) {
            newBadge.setVisibility(View.INVISIBLE);
        } else if (info.priority == 1) {
            newBadge.setVisibility(View.VISIBLE);
        } else {
            newBadge.setVisibility(View.INVISIBLE);
        }
        // desc
        String desc = info.extra;
        if (!AppSettings.getInstance().isOverseas()) {
            desc = TextConverter.normalize(desc);
        }
        holder.setText(R.id.tv_cesuan_sub_item_desc, desc);
        // jifen
        Button btnjifen = (Button) holder.findView(R.id.btn_cesuan_sub_item_jifen);
        // The jifen button is hidden on every row.
        btnjifen.setVisibility(View.INVISIBLE);
        // dakai
        Button btnDaKai = (Button) holder.findView(R.id.btn_cesuan_sub_item_dakai);
        // The default label is set first on every bind because rows are recycled, and an earlier
        // binding may have left the alternate label.
        btnDaKai.setText("\u6253\u5f00");

        // Only a plugin with appType 0, enabled false and position 0 gets the alternate label; for
        // example, appType 0, enabled false, position 2 keeps the default.
        if (info.appType == 0 && !info.enabled && info.position == 0) {
            btnDaKai.setText("\u6dfb\u52a0");
        }

        // A new listener is attached on each bind so the click acts on this row's plugin and
        // badge, not those of an earlier binding of the recycled view.
        btnDaKai.setOnClickListener(
                new CateSubItemClickListener(this, info, newBadge));
    }
}
