/*
 * Routes clicks on the pay screen: the pay button either starts payment or finishes the activity
 * depending on the fragment's resultCode, and the prize button opens the coupon list with the
 * current pay parameters.
 */
package oms.mmc.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import oms.mmc.R;
import oms.mmc.pay.prize.MMCPrizeActivity;
import oms.mmc.pay.util.AppUtils;
import oms.mmc.widget.NetworkToggleDialog;

/**
 * 支付按钮点击监听器
 */
public final class PayButtonClickListener implements View.OnClickListener {
    
    final MMCPayFragment fragment;
    
    public PayButtonClickListener(MMCPayFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.com_velviria_pay_button) {
            // Codes 1000, 1002 and 1003 take the payment path, 1001 finishes the activity, and any
            // other code makes the click do nothing.
            if (fragment.resultCode == 1000
                    || fragment.resultCode == 1002
                    || fragment.resultCode == 1003) {
                if (!AppUtils.isNetworkAvailable(fragment.getActivity())) {
                    new NetworkToggleDialog(fragment.getActivity(), R.style.OMSMMCDialog).show();
                } else if (!TextUtils.isEmpty(fragment.payParams.serverId)) {
                    fragment.onPayItemClick();
                }
            } else if (fragment.resultCode == 1001) {
                // The result intent is set before finish so the calling activity receives it.
                fragment.setResultIntent();
                fragment.getActivity().finish();
            }
        } else if (v.getId() == R.id.com_velviria_prize_button) {
            //优惠卷逻辑
            Intent prizeListIntent = new Intent(fragment.getActivity(), MMCPrizeActivity.class);
            prizeListIntent.putExtra("com_velviria_pay_intent_params", fragment.payParams);
            // The reply comes back to this fragment's onActivityResult under
            // REQUEST_PERMISSION_CODE.
            fragment.startActivityForResult(prizeListIntent, MMCPayFragment.REQUEST_PERMISSION_CODE);
        }
    }
}
