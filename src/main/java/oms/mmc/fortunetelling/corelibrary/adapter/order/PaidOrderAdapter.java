/*
 * Binds one paid-order row with the same steps as the unpaid list for icon, product text and name.
 * It adds the purchase time and shows no action buttons. Price, purchase time and birth date are
 * set inside one try block in that order. A failure there stops the remaining steps.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.order;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.api.model.BirthInfo;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;

public final class PaidOrderAdapter extends ItemListAdapter {
    /**
     * Built without a locale argument, so it uses the default locale; the 14-digit pattern matches
     * the unpaid-order adapter.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    private BirthInfo orderInfo; // 订单详情

    public PaidOrderAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(final ViewHolder holder, Object item) {
        final GetOrderEntity.DataEntity data = (GetOrderEntity.DataEntity) item;
        orderInfo = ResponseParser.parseBirthInfo(data.getServicecontent());

        ImageView icon = (ImageView) holder.findView(R.id.lingji_order_item_icon);
        ImageLoaderHolder.getInstance().displayImage(data.getPic(), icon, R.drawable.lingji_default_icon);

        String newProductContent = data.getProductcontent().replace("薇", "微");
        holder.setText(R.id.lingji_order_item_service_name, newProductContent);

        String date = orderInfo.date;
        String name = orderInfo.name;

        TextView priceText = (TextView) holder.findView(R.id.lingji_order_item_price);

        TextView name_text = (TextView) holder.findView(R.id.lingji_order_item_person_name);
        TextView date_text = (TextView) holder.findView(R.id.lingji_order_item_person_date);

        // Cleared first, so a failure before the price is set leaves it empty rather than holding
        // an earlier row's value.
        priceText.setText("");

        if (!StringUtils.isEmpty(name) && !name.equals("name")) name_text.setText(context.getString(R.string.lingji_order_name) + name);
        else name_text.setText("");

        // Order matters: an exception skips every later step. For example, a non-numeric order
        // time throws `NumberFormatException` at the purchase-time line. The catch then clears the
        // birth date, and the purchase-time text is never set.
        try {
            holder.setText(R.id.lingji_order_item_price, context.getString(R.string.lingji_order_price) + data.getPrice());
            // Order time is in seconds and is scaled to milliseconds, so "1500000000" becomes
            // 1500000000000.
            holder.setText(R.id.lingji_order_item_buytime, context.getString(R.string.lingji_order_date) + DateUtils.formatChineseDateTime(context, Long.parseLong(data.getOrdertime()) * 1000));
            if (!StringUtils.isEmpty(date) && !date.equals("date")) {
                Date d = dateFormat.parse(orderInfo.date);
                date_text.setText(context.getString(R.string.lingji_order_bitrhdate) + DateUtils.formatChineseDate(context, d.getTime(), orderInfo.isUnknownTime));
            } else {
                date_text.setText("");
            }
        } catch (NumberFormatException e) {
            date_text.setText("");
            e.printStackTrace();
        } catch (ParseException e) {
            date_text.setText("");
            e.printStackTrace();
        } catch (Exception e) {
            // other errors are ignored
        }
    }
}
