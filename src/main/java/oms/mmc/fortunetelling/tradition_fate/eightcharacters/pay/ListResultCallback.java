/*
 * Receives the items chosen in a selection dialog and starts ChartBuilder.startLiuyuePay with the
 * owner, activity, cart and lunar date captured at construction.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import android.app.Activity;
import android.widget.Toast;

import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.PayItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.SelectionListener;
import oms.mmc.numerology.Lunar;

final class ListResultCallback implements SelectionListener {
    ListResultCallback(ChartBuilder owner, Activity activity, PurchaseCart purchase, Lunar lunar) {
        this.owner = owner;
        this.activity = activity;
        this.purchase = purchase;
        this.lunar = lunar;
    }

    final ChartBuilder owner;
    final PurchaseCart purchase;
    final Lunar lunar;
    final Activity activity;

    @Override
    public final void onConfirm(List<PayItem> list) {
        // An empty choice shows the EmptyList toast and calls dismissProgress, and a null activity
        // stops a non-empty choice, so startLiuyuePay runs only with at least one item and an
        // activity.
        if (list.isEmpty()) {
            Toast.makeText(this.activity, activity.getString(oms.mmc.lingji.plug.R.string.EmptyList), Toast.LENGTH_SHORT).show();
            owner.dismissProgress();
            return;
        } else if (this.activity == null) {
            return;
        }

        ChartBuilder.startLiuyuePay(owner, activity, list, purchase, lunar);
    }
}
