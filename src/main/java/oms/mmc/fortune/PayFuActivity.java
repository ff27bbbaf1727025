/*
 * Payment screen that takes all its behaviour from LingJiPayHelper; the AliPayHelper field starts
 * null, and onCreate only delegates.
 */
package oms.mmc.fortune;

import android.os.Bundle;

import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.pay.alipay.AliPayHelper;

public class PayFuActivity extends LingJiPayHelper {
    private AliPayHelper aliPayHelper;

    public PayFuActivity() {
        aliPayHelper = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
