/*
 * Caches the views of the fortune summary row: avatar, badge and name, five score bars, and the
 * prize icon. On each bind YunShiAdapter copies the five bars into its own fields so
 * ProgressMessageCallback can animate them, and it sets the badge and prize icon visibility.
 * PrizeClickListener keeps a reference to the holder so it can stop and hide the prize icon after
 * a tap.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.widget.HorizontalProgressBarWithNumber;
import oms.mmc.fortunetelling.baselibrary.widget.RoundImageView;
import oms.mmc.fortunetelling.baselibrary.widget.RoundProgressBarWidthNumber;
import oms.mmc.fortunetelling.corelibrary.R;

final class YunShiViewHolder extends RecyclerView.ViewHolder {
    public RoundImageView avatarImage;
    public ImageView badgeImage;
    public TextView usernameText;

    /* 进度条 */
    public RoundProgressBarWidthNumber totalProgress;
    public HorizontalProgressBarWithNumber synthesizeProgress;
    public HorizontalProgressBarWithNumber loveProgress;
    public HorizontalProgressBarWithNumber wealthProgress;
    public HorizontalProgressBarWithNumber workProgress;

    public ImageView prizeEntry;       // 抽奖入口

    public YunShiViewHolder(View itemView) {
        super(itemView);
        avatarImage = (RoundImageView) itemView.findViewById(R.id.lingji_yuncheng_example_image1);
        badgeImage = (ImageView) itemView.findViewById(R.id.lingji_yuncheng_example_image2);
        usernameText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_example_username);

        // totalProgress is a round bar while the other four are horizontal; each cast must match
        // the widget type in the layout, or building the holder throws ClassCastException.
        totalProgress = (RoundProgressBarWidthNumber) itemView.findViewById(R.id.lingji_yuncheng_zhengti_progress);
        synthesizeProgress = (HorizontalProgressBarWithNumber) itemView.findViewById(R.id.lingji_yunshi_synthesize_progress);
        loveProgress = (HorizontalProgressBarWithNumber) itemView.findViewById(R.id.lingji_yunshi_love_progress);
        wealthProgress = (HorizontalProgressBarWithNumber) itemView.findViewById(R.id.lingji_yunshi_caifu_progress);
        workProgress = (HorizontalProgressBarWithNumber) itemView.findViewById(R.id.lingji_yunshi_work_progress);

        // Every bind sets this icon to VISIBLE or GONE, so the layout's own visibility matters
        // only before the first bind.
        prizeEntry = (ImageView) itemView.findViewById(R.id.lingji_yuncheng_prize_entry);
    }
}
