/*
 * Binds each PrizeEntity into a list row. It derives a PrizeType from the seven-digit rule ID,
 * then picks an icon and row background from the big type. The status then adjusts the background
 * and the label, and the name and expiry date are written. ViewHolderAdapter supplies the holder
 * and the item, and the activity and callback fill it through replaceItems and addItems.
 */
package oms.mmc.pay.prize;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.R;
import oms.mmc.app.adapter.ViewHolder;
import oms.mmc.app.adapter.ViewHolderAdapter;

public final class PrizeListAdapter extends ViewHolderAdapter {
    private Context context;

    /**
     * The context is kept to load the limit-time prefix string when the date text is built.
     */
    public PrizeListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public final void bindView(ViewHolder holder, Object object) {
        PrizeEntity prizeEntity = (PrizeEntity) object;
        PrizeType prizeType;
        String prizeRule = prizeEntity.prizeRuleId;
        // Only a string of exactly seven digits is split into parts of 2, 2 and 3 digits. For
        // example, "0203015" gives bigType 2, smallType 3 and specific 15.
        if (!TextUtils.isEmpty(prizeRule) && prizeRule.length() == 7 && prizeRule.matches("^[0-9]*$")) {
            prizeType = new PrizeType();
            prizeType.prizeRuleId = prizeRule;
            prizeType.bigType = Integer.parseInt(prizeRule.subSequence(0, 2).toString());
            prizeType.smallType = Integer.parseInt(prizeRule.subSequence(2, 4).toString());
            prizeType.specific = Integer.parseInt(prizeRule.subSequence(4, 7).toString());
        } else {
            // Any other rule ID falls back to this constructor, which sets bigType 6 whatever the
            // argument, so the row gets the app icon.
            prizeType = new PrizeType("0601001");
        }

        int resId;
        int useRes;
        // Big type 1 gets the wap icon and 2 or 3 the shop icon, both with the no_use_act
        // background. Types 4 to 7 and every other value, including 0, get the app icon with the
        // no_use_nor background.
        switch (prizeType.bigType) {
            case 1:
                resId = R.drawable.oms_mmc_prize_gift_wap;
                useRes = R.drawable.oms_mmc_prize_item_no_use_act;
                break;
            case 2:
            case 3:
                resId = R.drawable.oms_mmc_prize_gift_shop;
                useRes = R.drawable.oms_mmc_prize_item_no_use_act;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                resId = R.drawable.oms_mmc_prize_gift_app;
                useRes = R.drawable.oms_mmc_prize_item_no_use_nor;
                break;
            default:
                resId = R.drawable.oms_mmc_prize_gift_app;
                useRes = R.drawable.oms_mmc_prize_item_no_use_nor;
                break;
        }
        ((ImageView) holder.findView(R.id.lingji_prize_listview_item_icon)).setImageResource(resId);
        LinearLayout container = (LinearLayout) holder.findView(R.id.lingji_prize_listview_item_container);
        TextView use = (TextView) holder.findView(R.id.lingji_prize_listview_item_use);
        // Statuses 1 and 3 replace the type background with the used drawable. Statuses 0, 2 and 4
        // change only the label, and any other value leaves the label text as it was.
        if (prizeEntity.prizeStatus == 0) {
            use.setText(R.string.oms_mmc_prize_text_use);
        } else if (prizeEntity.prizeStatus == 1) {
            useRes = R.drawable.oms_mmc_prize_item_used;
            use.setText(R.string.oms_mmc_prize_text_used);
        } else if (prizeEntity.prizeStatus == 2) {
            use.setText(R.string.oms_mmc_prize_text_using);
        } else if (prizeEntity.prizeStatus == 3) {
            useRes = R.drawable.oms_mmc_prize_item_used;
            use.setText(R.string.oms_mmc_prize_text_over_time);
        } else if (prizeEntity.prizeStatus == 4) {
            use.setText(R.string.oms_mmc_prize_text_wait_active);
        }
        // This runs after the status checks, so their background override wins.
        container.setBackgroundResource(useRes);
        holder.setText(R.id.lingji_prize_listview_item_title, prizeEntity.prizeName);

        // overtime is in seconds and is multiplied to milliseconds. A missing value ("" from
        // optString) or a non-numeric one leaves the date text empty.
        String dateString;
        try {
            long validity = (long) Long.parseLong(prizeEntity.overtime) * 1000;
            // The date is formatted as year-month-day with the China locale in the device's
            // default time zone, after the limit-time prefix.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            dateString =  context.getString(R.string.oms_mmc_prize_text_limit_time) + formatter.format(new Date(validity));
        } catch (NumberFormatException e) {
            dateString = "";
        }

        holder.setText(R.id.lingji_prize_listview_item_date, dateString);
    }

}
