/*
 * Turns the items a user confirmed for one person into a single purchase. The selected PayItems
 * are folded into a bit mask built from their integer tags, a joined name string and a price
 * total. The mask picks the product id and calendar id through ZiweiKeyLookup, while the item
 * count picks the title wording and whether the bundle price applies. The launch also writes
 * host.prizeId, which is set to the prize when it matches the product and cleared otherwise.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;

import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.ChartLauncher;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.ZiweiConstants;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.ZiweiKeyLookup;
import oms.mmc.fortunetelling.independent.ziwei.view.PayItem;
import oms.mmc.fortunetelling.independent.ziwei.view.PayItemsListener;
import oms.mmc.lingji.plug.R;

public final class PayOrderHandler implements PayItemsListener {
    final Activity activity;
    final float bundlePrice;
    final List allPersons;
    final LiunianPayManager host;
    final PersonInfo person;

    public PayOrderHandler(LiunianPayManager host, PersonInfo person, List allPersons, Activity activity, float bundlePrice) {
        this.host = host;
        this.person = person;
        this.allPersons = allPersons;
        this.activity = activity;
        this.bundlePrice = bundlePrice;
    }

    @Override
    public final void onItemsConfirmed(List<PayItem> payItems) {
        // An empty selection does nothing: nothing is launched and host.prizeId keeps its old
        // value.
        if (!payItems.isEmpty()) {
            String personName = this.person.name;
            String itemNames = null;
            float totalPrice = 0.0F;
            Iterator<PayItem> iterator = payItems.iterator();
            int mask = 0;
            float price = 0.0F;
            while (iterator.hasNext()) {
                PayItem payItem = iterator.next();
                // Each tag must be an Integer; because the tags are ORed, a repeated tag adds
                // nothing to the mask, but its price is still summed.
                mask |= ((Integer) payItem.tag).intValue();

                if (null == itemNames) {
                    itemNames = payItem.name;

                    price = totalPrice + payItem.currentPrice;
                } else {
                    // Names are joined with 、 in list order; items A at 12.0 and B at 18.0 give
                    // itemNames A、B and totalPrice 30.0.
                    itemNames = itemNames + "、" + payItem.name;
                    price = totalPrice + payItem.currentPrice;
                }
                totalPrice = price;
            }

            // all items selected: use the fixed package price
            if (mask == 69905) {
                totalPrice = DebugConfig.DEBUG ? 0.01F : ZiweiConstants.layoutSpanMedium;
            }

            String eventValue = "购买_灵机妙算_灵机紫微_" + itemNames;

            String title;

            if (payItems.size() == 1) {
                title = this.host.context.getString(R.string.ziwei_plug_pay_title3, new Object[]{personName, itemNames});
            } else if (this.allPersons.size() == payItems.size()) {
                title = this.host.context.getString(R.string.ziwei_plug_pay_title1, new Object[]{personName});
            } else {
                title = this.host.context.getString(R.string.ziwei_plug_pay_title2, new Object[]{personName, itemNames});
            }

            title = ChannelUtils.buildShopName(this.activity, "灵机紫微", title);

            SharedPreferences sp = this.host.context.getSharedPreferences("newYear", 0);
            boolean isAction = sp.getBoolean("isAction", false);
            boolean isjoin = sp.getBoolean("isjoin", false);

            // Exactly five items always charge bundlePrice, overriding both the summed total and
            // the fixed package price set above.
            if (payItems.size() == 5) {
                price = this.bundlePrice;
            } else {
                price = totalPrice;
            }
            // The maskIndex5 bit, and so a different key lookup, is added only when both newYear
            // flags are true and exactly five items were chosen.
            if ((isAction) && (isjoin) && (payItems.size() == 5)) {
                mask |= ZiweiConstants.maskIndex5;
            }

            String productId = ZiweiKeyLookup.getCategoryKey(mask);

            String calendarId = ZiweiKeyLookup.getCategoryLabel(mask);

            // A mask with no product id launches nothing, even though the title and price were
            // already computed.
            if (null != productId) {
                if (null != this.host.prizeTrans) {
                    if (productId.equals(this.host.prizeTrans.getProductid_android())) {
                        this.host.prizeId = this.host.prizeTrans.getPrizeid();
                        ChartLauncher.launchChart(this.activity, productId, title, eventValue, price, this.person, this.host.prizeTrans.getPrizeid(), calendarId);
                    } else {
                        this.host.prizeId = null;
                        ChartLauncher.launchChart(this.activity, productId, title, eventValue, price, this.person, calendarId);
                    }
                } else {
                    this.host.prizeId = null;
                    ChartLauncher.launchChart(this.activity, productId, title, eventValue, price, this.person, calendarId);
                }
            }
        }
    }
}
