/*
 * Passes each confirmed PayItemInfo list straight to ChartBuilder.startPackagePay with the owner,
 * activity and cart fixed at construction, so one instance always pays for the same cart.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import android.app.Activity;

import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.ItemsConfirmListener;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.PayItemInfo;

final class ProductListLoader
        implements ItemsConfirmListener {
    ProductListLoader(ChartBuilder owner, Activity activity, PurchaseCart purchase) {
        this.owner = owner;
        this.activity = activity;
        this.purchase = purchase;
    }

    final ChartBuilder owner;
    final Activity activity;
    final PurchaseCart purchase;

    @Override
    public final void onConfirm(List<PayItemInfo> list) {
        ChartBuilder.startPackagePay(this.owner, this.activity, list, this.purchase);
    }
}
