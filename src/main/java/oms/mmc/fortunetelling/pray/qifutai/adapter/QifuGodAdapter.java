/*
 * Binds rows of God objects to a grid of three slots per row, with the initial rows and the click
 * listener fixed at construction. convert walks the row, skips nulls and places each god in the
 * next free slot, so gods are packed to the left whatever their positions in the array. Each
 * placed god gets its type and name texts and an image loaded with a progress bar through
 * ImageLoaderHolder, with a placeholder from QifutaiResources.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.lingji.plug.R;

/**
 * 神像列表adapter，每行最多显示三个神像
 *
 */
public final class QifuGodAdapter extends ItemListAdapter<God[]> {

    private Context context;
    /**
     * Fixed at construction and attached to all three image slots on every bind.
     */
    private View.OnClickListener clickListener;

    /**
     * data is the initial list of rows, passed to the base class together with res.
     */
    public QifuGodAdapter(Context context, List<God[]> data, int res, View.OnClickListener clickListener) {
        super(context, data, res);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public final void convert(ViewHolder holder, final God[] object) {
        final God[] gods = (God[]) object;
        // Any exception is printed and swallowed, so the row keeps whatever was bound before the
        // failure.
        try {
            holder.setOnClickListener(R.id.qifu_god_item_1, clickListener);
            holder.setOnClickListener(R.id.qifu_god_item_2, clickListener);
            holder.setOnClickListener(R.id.qifu_god_item_3, clickListener);
            // 已显示的神像个数，决定当前神像放在第几个位置
            int index = 0;
            // Example: {null, a, b} puts a in slot 1 and b in slot 2, while slot 3 keeps the false
            // it was given when a was placed.
            for (God god : gods) {
                if (god != null) {
                    // Placing the first god resets slots 2 and 3 and all three progress bars to
                    // false, so a holder that last showed a fuller row loses its extra slots. Each
                    // later god then passes true for its own slot.
                    if (index == 0) {
                        holder.setInvisible(R.id.qifu_god_item_1, true);
                        holder.setInvisible(R.id.qifu_god_item_type1, true);
                        holder.setInvisible(R.id.qifu_god_item_name1, true);
                        holder.setInvisible(R.id.qifu_god_item_2, false);
                        holder.setInvisible(R.id.qifu_god_item_type2, false);
                        holder.setInvisible(R.id.qifu_god_item_name2, false);
                        holder.setInvisible(R.id.qifu_god_item_3, false);
                        holder.setInvisible(R.id.qifu_god_item_type3, false);
                        holder.setInvisible(R.id.qifu_god_item_name3, false);
                        holder.setInvisible(R.id.qifu_god_item_pb1, false);
                        holder.setInvisible(R.id.qifu_god_item_pb2, false);
                        holder.setInvisible(R.id.qifu_god_item_pb3, false);
                        holder.setText(R.id.qifu_god_item_type1, god.getType());
                        holder.setText(R.id.qifu_god_item_name1, god.getName());
                        ImageLoaderHolder.getInstance().displayImageWithProgress(god.getUrl(),
                                (ImageView) holder.findView(R.id.qifu_god_item_1),
                                QifutaiResources.getGodDrawableId(context, god.getId()),
                                (ProgressBar) holder.findView(R.id.qifu_god_item_pb1));
                    } else if (index == 1) {
                        // The second god resets only slot 3, since slot 1 is already filled and
                        // slot 2 is set here.
                        holder.setInvisible(R.id.qifu_god_item_2, true);
                        holder.setInvisible(R.id.qifu_god_item_type2, true);
                        holder.setInvisible(R.id.qifu_god_item_name2, true);
                        holder.setInvisible(R.id.qifu_god_item_3, false);
                        holder.setInvisible(R.id.qifu_god_item_type3, false);
                        holder.setInvisible(R.id.qifu_god_item_name3, false);
                        holder.setText(R.id.qifu_god_item_type2, god.getType());
                        holder.setText(R.id.qifu_god_item_name2, god.getName());
                        ImageLoaderHolder.getInstance().displayImageWithProgress(god.getUrl(),
                                (ImageView) holder.findView(R.id.qifu_god_item_2),
                                QifutaiResources.getGodDrawableId(context, god.getId()),
                                (ProgressBar) holder.findView(R.id.qifu_god_item_pb2));
                    } else {
                        // Reached for the third god and for any god after it, so with more than
                        // three the last non-null one ends up in slot 3.
                        holder.setInvisible(R.id.qifu_god_item_3, true);
                        holder.setInvisible(R.id.qifu_god_item_type3, true);
                        holder.setInvisible(R.id.qifu_god_item_name3, true);
                        holder.setText(R.id.qifu_god_item_type3, god.getType());
                        holder.setText(R.id.qifu_god_item_name3, god.getName());
                        ImageLoaderHolder.getInstance().displayImageWithProgress(god.getUrl(),
                                (ImageView) holder.findView(R.id.qifu_god_item_3),
                                QifutaiResources.getGodDrawableId(context, god.getId()),
                                (ProgressBar) holder.findView(R.id.qifu_god_item_pb3));
                    }
                    // Only non-null gods advance index, which is what packs them to the left.
                    index++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
