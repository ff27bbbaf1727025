/*
 * Closes the pay page by finishing the held activity when the view this listener is attached to is
 * clicked.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import android.view.View;

final class PayPageBackListener implements View.OnClickListener {
    final PayPageActivity page;

    PayPageBackListener(PayPageActivity page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        page.finish();
    }
}
