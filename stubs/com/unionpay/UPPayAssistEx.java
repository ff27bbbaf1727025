/*
 * Stand-in for the UnionPay control's UPPayAssistEx (com.unionpay.UPPayAssistEx, not served by
 * Maven Central). The UnionPay payment control is not installed here: startPay answers
 * PLUGIN_NOT_FOUND and nothing is paid.
 */
package com.unionpay;

import android.app.Activity;

public final class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    private UPPayAssistEx() {
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
