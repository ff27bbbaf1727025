/*
 * Handles taps on the unlock button and its text on the ShiNianDayunActivity screen: it records an
 * analytics event, builds a purchase cart for the activity's current person and opens the
 * activity's pay dialog with that cart.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.lingji.plug.R;

final class FufeiClickListener implements android.view.View.OnClickListener {

    final ShiNianDayunActivity activity;


    FufeiClickListener(ShiNianDayunActivity shinianyunshiactivity) {

        activity = shinianyunshiactivity;

    }

    public final void onClick(View view) {

        int i = view.getId();

        // Clicks from any other view id are ignored.
        if (i == R.id.fufei_lock_btn || i == R.id.fufei_wenan) {

            MobclickAgent.onEvent(activity, AnalyticsEventKeys.payEventId, AnalyticsEventKeys.dayunUnlockLabel);

            // The cart is built on each tap, so it reflects whichever person the activity holds at
            // that moment.
            PurchaseCart cart = ChartBuilder.buildPurchase(activity.person);

            activity.fufeiHelper.showItemDialog(activity, cart, 4);

        }

    }

}
