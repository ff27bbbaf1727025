/*
 * Binds recommended-app entries to list rows: each row shows the entry's icon, with a default icon
 * as placeholder, and its title. Item clicks are accepted but do nothing.
 */
package oms.mmc.fortunetelling.baselibrary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;

public final class AppTuiJianAdapter extends ItemListAdapter implements AdapterView.OnItemClickListener {
    private Context context2;

    public AppTuiJianAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context2 = context;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        // ItemListAdapter is used raw here, so every item must be an AppData; any other type
        // throws ClassCastException at this cast.
        final AppTuiJianEntity.DataBean.AppData data = (AppTuiJianEntity.DataBean.AppData) item;

        ImageView backgroundImg = holder.findView(R.id.recent_img);
        ImageLoaderHolder.getInstance().displayImage(data.getIcon(), backgroundImg, R.drawable.lingji_default_icon);

        holder.setText(R.id.recent_title, data.getTitle());
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    }
}
