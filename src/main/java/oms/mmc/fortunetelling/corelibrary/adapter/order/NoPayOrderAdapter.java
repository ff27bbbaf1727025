/*
 * Binds one unpaid-order row in a list. It parses the order's service content into birth info and
 * loads the icon, then shows the product text, the person's name, birth date and price. Taps on
 * the delete and pay buttons go to `listener` as type 0 or 1. `orderInfo` is overwritten by every
 * `convert` call, so it only ever holds the most recently bound row.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.api.model.BirthInfo;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;

public final class NoPayOrderAdapter extends ItemListAdapter implements View.OnClickListener {
    /**
     * Parses 14-digit stamps laid out year, month, day, hour, minute, second. It is static, so
     * every instance of this adapter shares one formatter.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    /**
     * Receives delete and pay actions; while it is null, button taps do nothing.
     */
    public OrderActionListener listener;

    private BirthInfo orderInfo;// 订单详情

    public NoPayOrderAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder h, Object item) {
        // Items must be `GetOrderEntity.DataEntity`; any other type fails this cast with a
        // `ClassCastException`.
        GetOrderEntity.DataEntity data = (GetOrderEntity.DataEntity) item;
        orderInfo = ResponseParser.parseBirthInfo(data.getServicecontent());

        ImageView icon = (ImageView) h.findView(R.id.lingji_order_item_icon);
        ImageLoaderHolder.getInstance().displayImage(data.getPic(), icon, R.drawable.lingji_default_icon);

        // Replaces every occurrence of the first character with the second before display;
        // `getProductcontent` must not return null.
        String newProductContent = data.getProductcontent().replace("薇", "微");
        h.setText(R.id.lingji_order_item_service_name, newProductContent);

        String date = orderInfo.date;
        String name = orderInfo.name;

        TextView name_text = (TextView) h.findView(R.id.lingji_order_item_person_name);
        TextView date_text = (TextView) h.findView(R.id.lingji_order_item_person_date);

        // The literal "name" counts as no name; in that case and when empty, the text is cleared
        // so a reused row view keeps no earlier value.
        if (!StringUtils.isEmpty(name) && !name.equals("name")) name_text.setText(context.getString(R.string.lingji_order_name) + name);
        else name_text.setText("");

        // The date is shown only when non-empty and not the literal "date"; a parse failure clears
        // the field instead of propagating.
        if (!StringUtils.isEmpty(date) && !date.equals("date")) try {
            Date d = dateFormat.parse(orderInfo.date);
            date_text.setText(context.getString(R.string.lingji_order_bitrhdate) + DateUtils.formatChineseDate(context, d.getTime(), orderInfo.isUnknownTime));
        } catch (NumberFormatException e) {
            date_text.setText("");
            e.printStackTrace();
        } catch (ParseException e) {
            date_text.setText("");
            e.printStackTrace();
        } else date_text.setText("");

        h.setText(R.id.lingji_order_item_price, context.getString(R.string.lingji_order_price) + data.getPrice());

        // Both buttons share this adapter as their listener, and `onClick` tells them apart by
        // view id.
        h.setOnClickListener(R.id.lingji_nopay_order_delete_btn, this);
        h.setOnClickListener(R.id.lingji_nopay_order_pay_btn, this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.lingji_nopay_order_delete_btn) {
                // Type 0 is delete and type 1 is pay; the clicked view's tag is passed along
                // unchanged.
                listener.onOrderAction(v.getTag(), 0);
            } else if (v.getId() == R.id.lingji_nopay_order_pay_btn) {
                listener.onOrderAction(v.getTag(), 1);
            }
        }
    }
}
