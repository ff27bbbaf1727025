/*
 * Forwards the PayItemInfo list confirmed in the items dialog to ChartBuilder.startPackagePay,
 * together with the ChartBuilder, activity and cart captured at construction; it behaves the same
 * as ProductListLoader.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import android.app.Activity;

import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.ItemsConfirmListener;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.PayItemInfo;

final class ProductListFetcher implements ItemsConfirmListener {
    final ChartBuilder owner;
    final Activity activity;
    final PurchaseCart purchase;

    ProductListFetcher(ChartBuilder owner, Activity activity, PurchaseCart purchase) {
        this.owner = owner;
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public final void onConfirm(List<PayItemInfo> list) {
        ChartBuilder.startPackagePay(owner, activity, list, purchase);
    }
}
