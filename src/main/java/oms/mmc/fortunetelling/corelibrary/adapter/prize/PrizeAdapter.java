/*
 * Binds one prize row in three steps. The prize rule's big type chooses an icon and a background.
 * The prize status then picks the label and may replace that background. Finally the title and
 * expiry date are filled in and the count view is hidden.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.prize;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.bean.DataEntity;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeType;
import oms.mmc.fortunetelling.corelibrary.R;

public final class PrizeAdapter extends ItemListAdapter {
    /**
     * Keeps the constructor's context for string lookups when building the expiry text.
     */
    private Context prizeContext;

    public PrizeAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        prizeContext = context;
    }

    @Override
    public void convert(ViewHolder h, Object item) {
        DataEntity data = (DataEntity) item;
        int icon = R.drawable.lingji_prize_gift_app;
        int background = R.drawable.lingji_prize_item_no_use_nor;
        // Big types 1 to 7 are mapped; any other value keeps the defaults above. Types 4 to 7 set
        // the same icon and background as the defaults.
        switch (PrizeType.getPrizeType(data.getPrizeruleid()).getBigType()) {
        case 1:
            icon = R.drawable.lingji_prize_gift_wap;
            background = R.drawable.lingji_prize_item_no_use_act;
            break;
        case 2:
        case 3:
            icon = R.drawable.lingji_prize_gift_shop;
            background = R.drawable.lingji_prize_item_no_use_act;
            break;
        case 4:
        case 5:
        case 6:
        case 7:
            icon = R.drawable.lingji_prize_gift_app;
            background = R.drawable.lingji_prize_item_no_use_nor;
            break;
        }
        h.setImageResource(R.id.lingji_prize_listview_item_icon, icon);

        LinearLayout layout = (LinearLayout) h.findView(R.id.lingji_prize_listview_item_container);
        TextView text = (TextView) h.findView(R.id.lingji_prize_listview_item_use);
        // Statuses 1 (used) and 3 (expired) switch to the used background, and the others keep the
        // type-based one. A status outside 0 to 4 leaves the label text unchanged.
        if (data.getPrizestatus() == 0) {// 未用
            text.setText(R.string.lingji_prize_text_use);
        } else if (data.getPrizestatus() == 1) {// 已用
            background = R.drawable.lingji_prize_item_used;
            text.setText(R.string.lingji_prize_text_used);
        } else if (data.getPrizestatus() == 2) {// 已领取
            text.setText(R.string.lingji_prize_text_using);
        } else if (data.getPrizestatus() == 3) {// 已过期
            background = R.drawable.lingji_prize_item_used;
            text.setText(R.string.lingji_prize_text_over_time);
        } else if (data.getPrizestatus() == 4) {// 未领取
            text.setText(R.string.lingji_prize_text_wait_active);
        }

        // Applied after the status checks so the used or expired background wins over the
        // type-based choice.
        layout.setBackgroundResource(background);

        h.setText(R.id.lingji_prize_listview_item_title, data.getPrizename());

        // Expiry is in seconds and shown as yyyy-MM-dd, e.g. 1500000000 becomes 2017-07-14 in
        // China time; a missing or non-numeric value leaves the date text empty.
        String value;
        try {
            long time = Long.parseLong(data.getOvertime()) * 1000;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            value = prizeContext.getString(R.string.lingji_prize_text_limit_time) + sdf.format(new Date(time));
        } catch (NumberFormatException e) {
            value = "";
        }
        h.setText(R.id.lingji_prize_listview_item_date, value);

        // The count view is hidden for every row.
        h.setVisible(R.id.lingji_prize_listview_item_count, false);
    }
}
