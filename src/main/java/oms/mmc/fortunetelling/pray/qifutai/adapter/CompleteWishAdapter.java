/*
 * Binds each completed-wish record to a list row: god image, wish text, day counts, a progress
 * bar, heart count and a lotus image chosen from the days prayed and how long ago the last update
 * was. convert turns the record's seconds timestamp into a date-only string and a day gap sub
 * against today. It then hands the record, totals and gap to three click listeners in this
 * package. The god-image listener returns to the hosting QifuProgressActivity, the lotus listener
 * opens a dialog whose image comes from the static getLotusDrawable, and the row listener opens
 * the wish's progress screen.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.Date;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuProgressActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

/**
 * 许愿记录->已完成
 */
public final class CompleteWishAdapter extends ItemListAdapter {
    /**
     * The hosting activity, which CompleteWishClickListener uses to set a result and finish.
     */
    QifuProgressActivity activity;

    public CompleteWishAdapter(Context context, int itemLayoutResId) {
        super(context, itemLayoutResId);
        this.context = context;
        // The cast means the adapter only works when created with a QifuProgressActivity; any
        // other Context throws ClassCastException here.
        activity = (QifuProgressActivity) context;
    }

    @Override
    public final void convert(ViewHolder baseViewHolder, Object item) {
        CompleteWish completeWish = (CompleteWish) item;
        //剩余天数
        int destinationDay = completeWish.getContinue_days();
        //总天数
        int dayTotal = completeWish.getTotal_days();
        //剩余天数
        String dayNeed = context.getString(R.string.qifu_need_day_pray_finish, destinationDay);
        String dayTotalStr = context.getString(R.string.qifu_wish_text5, dayTotal);
        // The god is looked up by the record's god id; its URL and the local drawable picked by
        // its id are both passed to the image loader.
        God godUser = WishStore.getGod(context, completeWish.getGodid().intValue());
        ImageLoaderHolder.getInstance().displayImage(godUser.getUrl(),
                (ImageView) baseViewHolder.findView(R.id.qifu_item_image), QifutaiResources.getGodDrawableId(context, godUser.getId().intValue()));
        baseViewHolder.setText(R.id.qifu_item_text1, completeWish.getContent());
        baseViewHolder.setText(R.id.qifu_item_text4, dayTotalStr);
        baseViewHolder.setText(R.id.qifu_item_text3, dayNeed);
        // The progress bar gets the total prayed days, not the remaining days.
        baseViewHolder.setProgress(R.id.qifu_progress, dayTotal);
        baseViewHolder.setText(R.id.qifu_item_hreats, completeWish.getHearts() + "");
        // Default image and status text; the branch below replaces the image for every dayTotal,
        // while the status text keeps this string.
        baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_1);
        baseViewHolder.setText(R.id.qifu_lotus_status_text, context.getString(R.string.qifu_lotus_status1));

        //记录设置时间戳
        long longTime = completeWish.getUpdate_time();
        // update_time is in seconds, so it is scaled to milliseconds before being reduced to a
        // date-only string.
        String updateTime = DateUtils.formatDateOnly(new Date(longTime * 1000));
        //判断是否上次供奉是今天则显示完成
        String today = DateUtils.getToday();
        // sub is the gap between today and that date as DateUtils.daysBetween reports it; it only
        // affects the image once dayTotal reaches 49.
        int sub = Integer.valueOf(DateUtils.daysBetween(today, updateTime));
        //点击神灵图片返回上一界面并带回神灵id
        baseViewHolder.setOnClickListener(R.id.qifu_item_image, new CompleteWishClickListener(this, completeWish));
        // The listener keeps these bind-time values and rebuilds the image from them when tapped.
        baseViewHolder.setOnClickListener(R.id.qifu_lotus_image, new LotusDialogListener(this, dayTotal, sub, updateTime));

        //进入该心愿的进度界面
        baseViewHolder.setOnClickListener(R.id.qifu_wish_layout, new CompleteWishOpenListener(this, completeWish));
        //构供奉天数判断
        if (dayTotal >= 49) {
            //已完成
            if (DateUtils.isToday(updateTime)) {
                baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_9);
                baseViewHolder.setText(R.id.qifu_lotus_status_text, context.getString(R.string.qifu_lotus_status1));
            } else {
                // At 49 days or more with no update today, the gap picks the stage: sub 5 gives
                // lotus_10, sub 8 gives lotus_11, and sub 3 or less, including negative gaps,
                // falls back to lotus_9.
                if (sub > 3 && sub <= 6) {
                    baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_10);
                } else if (sub > 6) {
                    baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_11);
                } else {
                    baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_9);
                }
            }
        } else {
            // Under 49 days the image steps through day bands: 1–6 lotus_1, 7–9 lotus_2, then one
            // step per week up to 42–48 lotus_8; e.g. dayTotal 15 falls in 14–20 and gets lotus_4,
            // and 0 or negative gets lotus_0.
            if (dayTotal > 0 && dayTotal < 7) {
                baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_1);
            } else if (dayTotal >= 7 && dayTotal < 10) {
                baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_2);
            } else if (dayTotal >= 10 && dayTotal < 14) {
                baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_3);
            } else if (dayTotal >= 14 && dayTotal < 21) {
                baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_4);
            } else if (dayTotal >= 21 && dayTotal < 28) {
                baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_5);
            } else if (dayTotal >= 28 && dayTotal < 35) {
                baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_6);
            } else if (dayTotal >= 35 && dayTotal < 42) {
                baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_7);
            } else if (dayTotal >= 42 && dayTotal < 49) {
                baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_8);
            } else {
                baseViewHolder.setImageResource(R.id.qifu_lotus_image, R.drawable.lingji_qifutai_lotus_0);
            }

        }


    }

    /**
     * Returns the same choice as the branch in convert, for the lotus dialog. isToday is evaluated
     * when this runs, while sub was computed at bind time, so a dialog opened on a later day than
     * the bind can differ from the row. Every branch assigns res, so the initial 0 is never
     * returned.
     */
    static int getLotusDrawable(int dayTotal, int sub, String updateTime) {
        int res = 0;
        if (dayTotal >= 49) {
            //已完成
            if (DateUtils.isToday(updateTime)) {
                res = R.drawable.lingji_qifutai_lotus_9;
            } else {
                if (sub > 3 && sub <= 6) {
                    res = R.drawable.lingji_qifutai_lotus_10;
                } else if (sub > 6) {
                    res = R.drawable.lingji_qifutai_lotus_11;
                } else {
                    res = R.drawable.lingji_qifutai_lotus_9;
                }
            }
        } else {
            if (dayTotal > 0 && dayTotal < 7) {
                res = R.drawable.lingji_qifutai_lotus_1;
            } else if (dayTotal >= 7 && dayTotal < 10) {
                res = R.drawable.lingji_qifutai_lotus_2;
            } else if (dayTotal >= 10 && dayTotal < 14) {
                res = R.drawable.lingji_qifutai_lotus_3;
            } else if (dayTotal >= 14 && dayTotal < 21) {
                res = R.drawable.lingji_qifutai_lotus_4;
            } else if (dayTotal >= 21 && dayTotal < 28) {
                res = R.drawable.lingji_qifutai_lotus_5;
            } else if (dayTotal >= 28 && dayTotal < 35) {
                res = R.drawable.lingji_qifutai_lotus_6;
            } else if (dayTotal >= 35 && dayTotal < 42) {
                res = R.drawable.lingji_qifutai_lotus_7;
            } else if (dayTotal >= 42 && dayTotal < 49) {
                res = R.drawable.lingji_qifutai_lotus_8;
            } else {
                res = R.drawable.lingji_qifutai_lotus_0;
            }
        }
        return res;
    }
}
