/*
 * Binds a list row that shows up to three lamps, each given as an id string in the row's array.
 * convert counts the non-null ids, looks each lamp up through WishStore, and hands its image and
 * the small-icon resource from QifutaiResources to ImageLoaderHolder. It then sets the names and
 * shows or hides the icon, name and three dengxin views of each of the three slots. Any exception
 * thrown while binding is printed, and the row is left as far as binding got.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.pray.qifutai.dao.Lamp;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

public final class LampNameAdapter extends ItemListAdapter<String[]> {
    private Context context;
    /**
     * Read on every bind and attached to all three icons, so it should be assigned before rows are
     * bound; rows bound earlier keep whatever value it had then.
     */
    public View.OnClickListener clickListener;

    public LampNameAdapter(Context paramContext, int paramInt) {
        super(paramContext, paramInt);
        this.context = paramContext;
        // Fills itemKeys with "item1" through "item20", so index 0 holds "item1" and index 19
        // holds "item20".
        this.itemKeys = new String[20];
        for (int i = 0; i < 20; i++) {
            this.itemKeys[i] = ("item" + (i + 1));
        }
    }

    /**
     * Java runs field initializers before the constructor body, whatever their place in the
     * source, so this null is assigned first and the constructor's array then replaces it.
     */
    private String[] itemKeys = null;

    /**
     * Sets all three dengxin views of one slot to VISIBLE. hideThreeViews uses GONE rather than
     * INVISIBLE, so a hidden slot gives up its layout space.
     */
    private static void showThreeViews(ViewHolder holder, int s1, int s2, int s3) {
        holder.findView(s1).setVisibility(View.VISIBLE);
        holder.findView(s2).setVisibility(View.VISIBLE);
        holder.findView(s3).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the three wick views of one slot.
     */
    private static void hideThreeViews(ViewHolder holder, int s1, int s2, int s3) {
        holder.findView(s1).setVisibility(View.GONE);
        holder.findView(s2).setVisibility(View.GONE);
        holder.findView(s3).setVisibility(View.GONE);
    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public void convert(ViewHolder holder, String[] item) {
        String[] mLamps = (String[]) item;
        try {
            // Counts the non-null ids, but each branch reads mLamps[0] up to mLamps[count-1], so
            // the ids are expected packed at the front. For example, {"a", null, "b"} gives a
            // count of 2 and makes the branch read mLamps[1], which is null.
            int count = 0;
            for (String i : mLamps) {
                if (i != null) {
                    count++;
                }
            }
            // All three icons get the listener even when a slot is about to be hidden, so the
            // listener has to tell the slots apart by the clicked view.
            holder.setOnClickListener(R.id.lingji_mingdeng_iv1, this.clickListener);
            holder.setOnClickListener(R.id.lingji_mingdeng_iv2, this.clickListener);
            holder.setOnClickListener(R.id.lingji_mingdeng_iv3, this.clickListener);
            // With exactly three ids, every slot is filled and all nine dengxin views are shown.
            if (count == 3) {
                Lamp lamp0 = WishStore.getLampById(this.context, mLamps[0]);
                Lamp lamp1 = WishStore.getLampById(this.context, mLamps[1]);
                Lamp lamp2 = WishStore.getLampById(this.context, mLamps[2]);
                ImageLoaderHolder.getInstance().displayImage(lamp0.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv1), QifutaiResources.getLampSmallIconId(lamp0.getName()));
                ImageLoaderHolder.getInstance().displayImage(lamp1.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv2), QifutaiResources.getLampSmallIconId(lamp1.getName()));
                ImageLoaderHolder.getInstance().displayImage(lamp2.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv3), QifutaiResources.getLampSmallIconId(lamp2.getName()));

                showThreeViews(holder, R.id.lingji_mingdeng_dengxin1_iv1, R.id.lingji_mingdeng_dengxin2_iv1, R.id.lingji_mingdeng_dengxin3_iv1);
                showThreeViews(holder, R.id.lingji_mingdeng_dengxin1_iv2, R.id.lingji_mingdeng_dengxin2_iv2, R.id.lingji_mingdeng_dengxin3_iv2);
                showThreeViews(holder, R.id.lingji_mingdeng_dengxin1_iv3, R.id.lingji_mingdeng_dengxin2_iv3, R.id.lingji_mingdeng_dengxin3_iv3);

                holder.setText(R.id.lingji_qifutai_mingdeng_name1, lamp0.getName());
                holder.setText(R.id.lingji_qifutai_mingdeng_name2, lamp1.getName());
                holder.setText(R.id.lingji_qifutai_mingdeng_name3, lamp2.getName());
                // A filled slot pairs setVisible(true) on its icon with setInvisible(true) on its
                // name, and an empty slot passes false to both. Keep that pairing when changing a
                // slot.
                holder.setVisible(R.id.lingji_mingdeng_iv1, true);


                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name1, true);
                holder.setVisible(R.id.lingji_mingdeng_iv2, true);

                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name2, true);
                holder.setVisible(R.id.lingji_mingdeng_iv3, true);

                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name3, true);
            } else if (count == 2) {
                Lamp lamp0 = WishStore.getLampById(this.context, mLamps[0]);
                Lamp lamp1 = WishStore.getLampById(this.context, mLamps[1]);
                ImageLoaderHolder.getInstance().displayImage(lamp0.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv1), QifutaiResources.getLampSmallIconId(lamp0.getName()));
                ImageLoaderHolder.getInstance().displayImage(lamp1.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv2), QifutaiResources.getLampSmallIconId(lamp1.getName()));

                showThreeViews(holder, R.id.lingji_mingdeng_dengxin1_iv1, R.id.lingji_mingdeng_dengxin2_iv1, R.id.lingji_mingdeng_dengxin3_iv1);
                showThreeViews(holder, R.id.lingji_mingdeng_dengxin1_iv2, R.id.lingji_mingdeng_dengxin2_iv2, R.id.lingji_mingdeng_dengxin3_iv2);

                holder.setText(R.id.lingji_qifutai_mingdeng_name1, lamp0.getName());
                holder.setText(R.id.lingji_qifutai_mingdeng_name2, lamp1.getName());
                holder.setVisible(R.id.lingji_mingdeng_iv1, true);

                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name1, true);
                holder.setVisible(R.id.lingji_mingdeng_iv2, true);

                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name2, true);
                // With two ids, slot 3 is hidden so a recycled row does not keep a third lamp,
                // and its wick views are hidden too.
                holder.setVisible(R.id.lingji_mingdeng_iv3, false);
                hideThreeViews(holder, R.id.lingji_mingdeng_dengxin1_iv3, R.id.lingji_mingdeng_dengxin2_iv3, R.id.lingji_mingdeng_dengxin3_iv3);

                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name3, false);
            } else {
                // Any count other than 2 or 3, including 0 and 1, lands here and fills only slot 1
                // from mLamps[0].
                Lamp lamp = WishStore.getLampById(this.context, mLamps[0]);
                ImageLoaderHolder.getInstance().displayImage(lamp.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv1), QifutaiResources.getLampSmallIconId(lamp.getName()));
                showThreeViews(holder, R.id.lingji_mingdeng_dengxin1_iv1, R.id.lingji_mingdeng_dengxin2_iv1, R.id.lingji_mingdeng_dengxin3_iv1);
                // Slots 2 and 3 are explicitly hidden because a row rebound with one id may still
                // show the icons and dengxin views of an earlier three-lamp bind.
                hideThreeViews(holder, R.id.lingji_mingdeng_dengxin1_iv2, R.id.lingji_mingdeng_dengxin2_iv2, R.id.lingji_mingdeng_dengxin3_iv2);
                hideThreeViews(holder, R.id.lingji_mingdeng_dengxin1_iv3, R.id.lingji_mingdeng_dengxin2_iv3, R.id.lingji_mingdeng_dengxin3_iv3);

                holder.setText(R.id.lingji_qifutai_mingdeng_name1, lamp.getName());
                holder.setVisible(R.id.lingji_mingdeng_iv1, true);
                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name1, true);
                // Hides the icons and names of the two unused slots, using the same false pairing
                // as empty slots in the two-id branch.
                holder.setVisible(R.id.lingji_mingdeng_iv2, false);
                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name2, false);
                holder.setVisible(R.id.lingji_mingdeng_iv3, false);
                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name3, false);
            }
        } catch (Exception e) {
            // The exception is only printed. Views changed before the failure stay changed, and
            // the rest keep their state from the previous bind.
            e.printStackTrace();
        }
    }
}
