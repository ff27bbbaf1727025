/*
 * Binds each unfinished wish to a list row: god image, creation date, day counts and progress,
 * wish text, hearts, a done-today marker and a lotus image. convert reads the record's seconds
 * timestamps and computes the last update date and the day gap sub against today, then passes them
 * to WishLotusDialogListener. WishClickListener returns the god id to the hosting
 * QifuProgressActivity, and WishActionListener calls back into the WishUnfinishedFragment. A
 * record with id 0 is bound with the qifu_wish_go label and empty wish text.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuProgressActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.fragment.WishUnfinishedFragment;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

/**
 * 许愿界面
 */
public final class WishAdapter extends ItemListAdapter {
    /**
     * Receives the openMakeWish and openWishProgress calls made by WishActionListener.
     */
    WishUnfinishedFragment fragment;
    /**
     * The same Context cast to the activity; WishClickListener sets its result and finishes it.
     */
    QifuProgressActivity activity;

    /**
     * The pattern comes from a string resource and formats each wish's creation date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(this.context.getString(R.string.qifu_date_format), Locale.CHINA);

    public WishAdapter(Context context, int itemLayoutResId, WishUnfinishedFragment fragment) {
        super(context, itemLayoutResId);
        this.context = context;
        this.activity = (QifuProgressActivity) context;
        this.fragment = fragment;
    }

    @Override
    public final void convert(ViewHolder baseViewHolder, Object item) {
        Wish wish = (Wish) item;
        // Any exception while binding is printed and swallowed; the steps after the failing one
        // are skipped, so those views keep what they showed before.
        try {
            int destinationDay = wish.getContinue_days();
            int dayTotal = wish.getTotal_days();

            // create_time is in seconds, so it is multiplied by 1000 for Date.
            Date timeTmp = new Date(wish.getCreate_time().longValue() * 1000);
            String dayNeed = context.getString(R.string.qifu_need_day_pray_finish, destinationDay);
            String dayTotalStr = context.getString(R.string.qifu_wish_text5, dayTotal);
            God godUser = WishStore.getGod(context, wish.getGodid().intValue());

            //设置神灵图片、许愿时间、祷告天数进度
            ImageLoaderHolder.getInstance().displayImage(godUser.getUrl(),
                    (ImageView) baseViewHolder.findView(R.id.qifu_item_image), QifutaiResources.getGodDrawableId(context, godUser.getId().intValue()));
            baseViewHolder.setText(R.id.qifu_item_text1, dateFormat.format(timeTmp));
            baseViewHolder.setText(R.id.qifu_item_text4, dayTotalStr);
            baseViewHolder.setText(R.id.qifu_item_text3, dayNeed);
            // The progress bar gets the total prayed days.
            baseViewHolder.setProgress(R.id.qifu_progress, dayTotal);

            //设置祷告内容
            if (wish.getId().intValue() == 0) {
                baseViewHolder.setText(R.id.qifu_wish_label, activity.getString(R.string.qifu_wish_go));
                // Set to empty rather than skipped, so no earlier wish text stays on the view.
                baseViewHolder.setText(R.id.qifu_wish_text,  "");
            } else {
                baseViewHolder.setText(R.id.qifu_wish_label, activity.getString(R.string.qifu_wish_text1));
                baseViewHolder.setText(R.id.qifu_wish_text,  wish.getContent());
            }
            baseViewHolder.setText(R.id.qifu_item_hreats, "" + wish.getHearts());
            //记录设置时间戳
            long longTime = wish.getUpdate_time();
            String updateTime = DateUtils.formatDateOnly(new Date(longTime * 1000));
            //判断是否上次供奉是今天则显示完成
            int sub = 0;
            String today = DateUtils.getToday();
            // sub is the day gap DateUtils.daysBetween reports between today and the last update
            // date; it only changes the lotus image once dayTotal reaches 49.
            sub = Integer.valueOf(DateUtils.daysBetween(today, updateTime));

            //根据是否供奉过，设置标签是否出现
            if (DateUtils.isToday(updateTime)) {
                // Both branches set visibility, so the marker depends only on this record's update
                // date.
                baseViewHolder.setVisible(R.id.qifu_lotus_done, true);
            } else {
                baseViewHolder.setVisible(R.id.qifu_lotus_done, false);
            }

            //点击莲花弹出弹框
            baseViewHolder.setOnClickListener(R.id.qifu_lotus_image, new WishLotusDialogListener(this, dayTotal, sub, updateTime));

            //点击神灵图片返回上一界面并带回神灵id
            baseViewHolder.setOnClickListener(R.id.qifu_item_image, new WishClickListener(this, wish));

            //进入许愿或该心愿的进度界面
            baseViewHolder.setOnClickListener(R.id.qifu_wish_layout, new WishActionListener(this, wish));
            //获得莲花drawable
            baseViewHolder.setImageResource(R.id.qifu_lotus_image,getLotusDrawable(dayTotal, sub, updateTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps total prayed days and update recency to a lotus drawable, for both the row and
     * WishLotusDialogListener. Under 49 days it goes by bands, e.g. 30 days falls in 28–34 and
     * gets lotus_6, and 0 or less gets lotus_0. At 49 or more it gives lotus_9 if the last update
     * was today, otherwise sub 4–6 gives lotus_10, over 6 lotus_11, and anything else lotus_9.
     */
    static int getLotusDrawable(int dayTotal,int sub,String updateTime )
    {
        // Every branch below assigns res, so 0 is never returned.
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
            } else { //dayTotal <= 0
                res = R.drawable.lingji_qifutai_lotus_0;
            }
        }
        return res ;
    }
}
