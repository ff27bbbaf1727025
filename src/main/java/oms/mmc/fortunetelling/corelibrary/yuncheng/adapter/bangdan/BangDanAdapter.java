/*
 * List adapter for ranking entries. For each AppData item it loads the icon through the shared
 * image loader, fills the title and introduction, and binds the open button to a listener that
 * launches the entry.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.bangdan;

import android.content.Context;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.BangDanEntity;

public final class BangDanAdapter extends ItemListAdapter {
    Context context;

    public BangDanAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        // Every item must be BangDanEntity.DataBean.AppData; any other type fails this cast.
        BangDanEntity.DataBean.AppData data = (BangDanEntity.DataBean.AppData) item;
        ImageView img = (ImageView) holder.findView(R.id.iv_cesuan_sub_item_img);
        ImageLoaderHolder.getInstance().displayImage(data.getIcon(), img, R.drawable.lingji_default_icon);
        holder.setText(R.id.tv_cesuan_sub_item_title, data.getTitle());
        holder.setText(R.id.tv_cesuan_sub_item_desc, data.getIntroduction());
        // A new listener per bind captures this row's data, so a recycled row opens its current
        // entry.
        holder.setOnClickListener(R.id.btn_cesuan_sub_item_dakai, new BangDanItemClickListener(this, data));
    }

}
