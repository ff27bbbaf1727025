/*
 * Turns the checked duration button on the pay page into a plan index and starts payment with it.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import android.view.View;

import oms.mmc.lingji.plug.R;

final class PayPageBuyListener implements View.OnClickListener {
    final PayPageActivity page;

    PayPageBuyListener(PayPageActivity page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // The 30, 90, 180 and 365 day buttons map to indexes 0 to 3. Any other id, such as -1 when
        // nothing is checked, leaves the page's previous selectedIndex in place.
        int checkId = page.dayGroup.getCheckedRadioButtonId();
        if (checkId == R.id.qingdeng_buy_30_day) {
            page.selectedIndex = 0;
        } else if (checkId == R.id.qingdeng_buy_90_day) {
            page.selectedIndex = 1;
        } else if (checkId == R.id.qingdeng_buy_180_day) {
            page.selectedIndex = 2;
        } else if (checkId == R.id.qingdeng_buy_365_day) {
            page.selectedIndex = 3;
        }
        // Payment uses the page's lamp and gotoWish flag together with the index just chosen.
        page.payHelper.pay(page.lamp, page.selectedIndex, page.gotoWish);
    }
}
