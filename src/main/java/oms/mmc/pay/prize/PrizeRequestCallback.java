/*
 * Receives each prize-list response. A resultCode of 1 counts as success, and currentPage tells a
 * first page from a later one.
 */
package oms.mmc.pay.prize;

import android.text.TextUtils;
import android.widget.Toast;

import oms.mmc.R;
import oms.mmc.pay.PayResultListener;

final class PrizeRequestCallback implements PayResultListener {

    final MMCPrizeActivity activity;

    PrizeRequestCallback(MMCPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPayResult(String result, int resultCode) {
        if (resultCode == 1) {
            // Page 1 replaces the list through updateContentView and closes the refresh header.
            // Later pages append the parsed items and finish load-more, passing whether the raw
            // result was empty.
            if (activity.currentPage == 1) {
                activity.updateContentView(result, false, false);
                activity.refreshLayout.refreshComplete();
            } else {
                activity.adapter.addItems(activity.parsePrizes(result));
                activity.loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(result), activity.currentPage != activity.totalPage);
            }
        } else {
            if (activity.currentPage == 1) {
                activity.updateContentView(null, false, true);
            } else {
                // A failed later page undoes the load-more increment so the same page is asked for
                // again. Both loading indicators close and a network toast shows either way.
                activity.currentPage--;
            }
            activity.refreshLayout.refreshComplete();
            activity.loadMoreContainer.loadMoreFinish(false, true);
            Toast.makeText(activity, R.string.oms_mmc_web_net_no, Toast.LENGTH_SHORT).show();
        }
    }
}
