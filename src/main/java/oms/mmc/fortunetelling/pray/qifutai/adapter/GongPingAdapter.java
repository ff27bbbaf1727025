/*
 * Binds rows of offering ids to an offering list: three per row, or one per row when the type
 * passed in is 6 or 7. convert chooses the path from that type. The single-item path fills slot 1
 * itself, and the other path hands the row to bindGongPings. Both paths look each id up through
 * WishStore, load its thumbnail with a progress bar through ImageLoaderHolder, and build the name
 * and score texts with getCountText and getScoreText, which query WishStore again for each id. The
 * public clickListener is attached to the image slots each time a row is bound.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

/**
 * 贡品列表adapter，每行最多显示三个贡品
 *
 */
public final class GongPingAdapter extends ItemListAdapter<Integer[]> {

    /**
     * Used for the WishStore lookups, string resources and placeholder lookups in every bind, not
     * only handed to the base class.
     */
    private Context context;

    private int type = 0;// 为6或7时每行只显示一个贡品

    /**
     * Read each time a row is bound, not at construction, so it must be assigned before binding
     * starts; rows bound earlier keep whatever value it held then.
     */
    public View.OnClickListener clickListener;

    /**
     * res goes to the base class unchanged; type is kept only to choose the branch in convert.
     */
    public GongPingAdapter(Context context, int res, int type) {
        super(context, res);
        this.context = context;
        this.type = type;
    }

    /**
     * Returns the owned-count suffix shown after an offering's name. The count comes from the
     * user's UserGongPing record for this id, or 0 when there is none. Example: a record holding 3
     * gives " (3)", and no record gives " (0)".
     */
    private String getCountText(int gp_id) {
        String content2 = "";
        GongPing gp = WishStore.getGongPing(context, gp_id);
        UserGongPing userGongPing = WishStore.getUserGongPingByOfferId(context, gp_id);
        int nums = userGongPing == null ? 0 : userGongPing.getNums();
        // A score of 0 overrides any stored count, so such an offering shows the
        // qifu_gongping_content2 text instead of a number.
        if (gp.getScore() == 0) {
            nums = -1;
        }
        // -1 is also reached when the user record itself holds -1, not only through the score
        // check above.
        if (nums == -1) {
            content2 = " " + context.getString(R.string.qifu_gongping_content2);
            return content2;
        } else {
            content2 = " ";
            content2 += "(" + nums + ")";
            return content2;
        }
    }

    /**
     * Builds the cost text from the offering's score and its per-use quantity gp.getNums(), which
     * is not the user's count read in getCountText. Example: score 10 and quantity 5 give "10",
     * the score unit, the per text, "5" and the num text; with quantity 1 the "5" is left out.
     */
    private String getScoreText(int gp_id) {
        String content1;
        GongPing gp = WishStore.getGongPing(context, gp_id);
        // Score -1 is checked first and shows the content1 text alone, with no number.
        if (gp.getScore() == -1) {
            content1 = context.getString(R.string.qifu_gongping_content1);
        } else if (gp.getScore() == 0) {
            // Score 0 is written as "0" plus the score unit, with no per-quantity part.
            content1 = gp.getScore() + context.getString(R.string.qifu_gongping_score);
        } else if (gp.getNums() == 1) {
            content1 = gp.getScore() + context.getString(R.string.qifu_gongping_score)
                    + context.getString(R.string.qifu_gongping_per)
                    + context.getString(R.string.qifu_gongping_num);
        } else {
            content1 = gp.getScore() + context.getString(R.string.qifu_gongping_score)
                    + context.getString(R.string.qifu_gongping_per) + gp.getNums()
                    + context.getString(R.string.qifu_gongping_num);
        }
        return content1;
    }

    @Override
    public final void convert(ViewHolder holder, final Integer[] object) {
        final Integer[] gp_ids = (Integer[]) object;
        // Types 6 and 7 bind only gp_ids[0] into slot 1 and never touch slots 2 and 3. This branch
        // has no try, so a failed lookup here propagates out of convert.
        if (type == 6 || type == 7) {
            holder.setOnClickListener(R.id.lingji_qifutai_gongping_iv1, clickListener);
            GongPing gp = WishStore.getGongPing(context, gp_ids[0]);
            // The placeholder here comes from getGpIdentifier(context, id), whereas bindGongPings
            // uses getGpDrawableId(id).
            ImageLoaderHolder.getInstance().displayThumbnailWithProgress(
                    gp.getUrl(),
                    (ImageView) holder.findView(R.id.lingji_qifutai_gongping_iv1),
                    QifutaiResources.getGpIdentifier(context, gp.getId()),
                    (ProgressBar) holder.findView(R.id.lingji_qifutai_gongping_pb1));
            holder.setText(R.id.lingji_qifutai_gongping_name1,
                    gp.getName() + getCountText(gp_ids[0]));
            holder.setText(R.id.lingji_qifutai_gongping_score1, getScoreText(gp_ids[0]));
            // Slot 1 passes true for its image, name and score, the same calls bindGongPings makes
            // for a filled slot.
            holder.setInvisible(R.id.lingji_qifutai_gongping_iv1, true);
            holder.setInvisible(R.id.lingji_qifutai_gongping_name1, true);
            holder.setInvisible(R.id.lingji_qifutai_gongping_score1, true);
        } else {
            bindGongPings(holder, gp_ids);
        }
    }

    /**
     * Binds one to three offerings into slots 1 to 3 and resets the unused slots to false. Any
     * exception is caught and printed, and all three slots of the row are then hidden.
     */
    private void bindGongPings(ViewHolder holder, final Integer[] gp_ids) {
        try {
            // size counts the non-null entries wherever they sit, yet the branches read indices 0
            // to size-1, so filled ids must come first. Example: {5, null, 7} gives size 2, and
            // the null gp_ids[1] throws no later than when getCountText unboxes it, so the catch
            // runs.
            int size = 0;
            for (Integer gp_id : gp_ids) {
                if (gp_id != null) {
                    size++;
                }
            }
            // All three image slots get the listener even when the row fills fewer, so unused
            // slots share the same listener.
            holder.setOnClickListener(R.id.lingji_qifutai_gongping_iv1, clickListener);
            holder.setOnClickListener(R.id.lingji_qifutai_gongping_iv2, clickListener);
            holder.setOnClickListener(R.id.lingji_qifutai_gongping_iv3, clickListener);
            // All the GongPing lookups happen before any view is changed. A failed lookup
            // therefore changes no view before the catch hides the row's slots.
            if (size == 3) {
                // Three ids: every slot is filled, and all nine views are passed true.
                GongPing gp1 = WishStore.getGongPing(context, gp_ids[0]);
                GongPing gp2 = WishStore.getGongPing(context, gp_ids[1]);
                GongPing gp3 = WishStore.getGongPing(context, gp_ids[2]);
                ImageLoaderHolder.getInstance().displayThumbnailWithProgress(
                        gp1.getUrl(),
                        (ImageView) holder.findView(R.id.lingji_qifutai_gongping_iv1),
                        QifutaiResources.getGpDrawableId(gp1.getId()),
                        (ProgressBar) holder.findView(R.id.lingji_qifutai_gongping_pb1));
                ImageLoaderHolder.getInstance().displayThumbnailWithProgress(
                        gp2.getUrl(),
                        (ImageView) holder.findView(R.id.lingji_qifutai_gongping_iv2),
                        QifutaiResources.getGpDrawableId(gp2.getId()),
                        (ProgressBar) holder.findView(R.id.lingji_qifutai_gongping_pb2));
                ImageLoaderHolder.getInstance().displayThumbnailWithProgress(
                        gp3.getUrl(),
                        (ImageView) holder.findView(R.id.lingji_qifutai_gongping_iv3),
                        QifutaiResources.getGpDrawableId(gp3.getId()),
                        (ProgressBar) holder.findView(R.id.lingji_qifutai_gongping_pb3));
                holder.setText(R.id.lingji_qifutai_gongping_name1,
                        gp1.getName() + getCountText(gp_ids[0]));
                holder.setText(R.id.lingji_qifutai_gongping_score1, getScoreText(gp_ids[0]));
                holder.setText(R.id.lingji_qifutai_gongping_name2,
                        gp2.getName() + getCountText(gp_ids[1]));
                holder.setText(R.id.lingji_qifutai_gongping_score2, getScoreText(gp_ids[1]));
                holder.setText(R.id.lingji_qifutai_gongping_name3,
                        gp3.getName() + getCountText(gp_ids[2]));
                holder.setText(R.id.lingji_qifutai_gongping_score3, getScoreText(gp_ids[2]));
                holder.setInvisible(R.id.lingji_qifutai_gongping_iv1, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_name1, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_score1, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_iv2, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_name2, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_score2, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_iv3, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_name3, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_score3, true);
            } else if (size == 2) {
                // Two ids: slots 1 and 2 are filled, and slot 3 is passed false so that a holder
                // which earlier showed three offerings drops its third.
                GongPing gp1 = WishStore.getGongPing(context, gp_ids[0]);
                GongPing gp2 = WishStore.getGongPing(context, gp_ids[1]);

                ImageLoaderHolder.getInstance().displayThumbnailWithProgress(
                        gp1.getUrl(),
                        (ImageView) holder.findView(R.id.lingji_qifutai_gongping_iv1),
                        QifutaiResources.getGpDrawableId(gp1.getId()),
                        (ProgressBar) holder.findView(R.id.lingji_qifutai_gongping_pb1));
                ImageLoaderHolder.getInstance().displayThumbnailWithProgress(
                        gp2.getUrl(),
                        (ImageView) holder.findView(R.id.lingji_qifutai_gongping_iv2),
                        QifutaiResources.getGpDrawableId(gp2.getId()),
                        (ProgressBar) holder.findView(R.id.lingji_qifutai_gongping_pb2));

                holder.setText(R.id.lingji_qifutai_gongping_name1,
                        gp1.getName() + getCountText(gp_ids[0]));
                holder.setText(R.id.lingji_qifutai_gongping_score1, getScoreText(gp_ids[0]));
                holder.setText(R.id.lingji_qifutai_gongping_name2,
                        gp2.getName() + getCountText(gp_ids[1]));
                holder.setText(R.id.lingji_qifutai_gongping_score2, getScoreText(gp_ids[1]));

                holder.setInvisible(R.id.lingji_qifutai_gongping_iv1, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_name1, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_score1, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_iv2, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_name2, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_score2, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_iv3, false);
                holder.setInvisible(R.id.lingji_qifutai_gongping_name3, false);
                holder.setInvisible(R.id.lingji_qifutai_gongping_score3, false);
            } else {
                // Handles size 1 and also size 0. An empty array throws
                // ArrayIndexOutOfBoundsException at gp_ids[0], and an all-null row throws no later
                // than when getCountText unboxes gp_ids[0]; both end in the catch.
                GongPing gp1 = WishStore.getGongPing(context, gp_ids[0]);
                ImageLoaderHolder.getInstance().displayThumbnailWithProgress(
                        gp1.getUrl(),
                        (ImageView) holder.findView(R.id.lingji_qifutai_gongping_iv1),
                        QifutaiResources.getGpDrawableId(gp1.getId()),
                        (ProgressBar) holder.findView(R.id.lingji_qifutai_gongping_pb1));
                holder.setText(R.id.lingji_qifutai_gongping_name1,
                        gp1.getName() + getCountText(gp_ids[0]));
                holder.setText(R.id.lingji_qifutai_gongping_score1, getScoreText(gp_ids[0]));

                holder.setInvisible(R.id.lingji_qifutai_gongping_iv1, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_name1, true);
                holder.setInvisible(R.id.lingji_qifutai_gongping_score1, true);
                // Slots 2 and 3 are passed false so that content from a fuller row bound earlier
                // into this holder does not stay on screen.
                holder.setInvisible(R.id.lingji_qifutai_gongping_iv2, false);
                holder.setInvisible(R.id.lingji_qifutai_gongping_name2, false);
                holder.setInvisible(R.id.lingji_qifutai_gongping_score2, false);
                holder.setInvisible(R.id.lingji_qifutai_gongping_iv3, false);
                holder.setInvisible(R.id.lingji_qifutai_gongping_name3, false);
                holder.setInvisible(R.id.lingji_qifutai_gongping_score3, false);
            }
        } catch (Exception e) {
            // The exception stays inside this method, so one bad row does not end the bind of the
            // list. The nine false calls then leave no slot showing content from an earlier bind.
            e.printStackTrace();
            holder.setInvisible(R.id.lingji_qifutai_gongping_iv1, false);
            holder.setInvisible(R.id.lingji_qifutai_gongping_name1, false);
            holder.setInvisible(R.id.lingji_qifutai_gongping_score1, false);
            holder.setInvisible(R.id.lingji_qifutai_gongping_iv2, false);
            holder.setInvisible(R.id.lingji_qifutai_gongping_name2, false);
            holder.setInvisible(R.id.lingji_qifutai_gongping_score2, false);
            holder.setInvisible(R.id.lingji_qifutai_gongping_iv3, false);
            holder.setInvisible(R.id.lingji_qifutai_gongping_name3, false);
            holder.setInvisible(R.id.lingji_qifutai_gongping_score3, false);
        }
    }
}
