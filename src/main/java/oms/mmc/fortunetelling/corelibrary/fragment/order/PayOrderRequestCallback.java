/*
 * Handles a paid-orders page response. Page 1 is stored under "pay_order" and re-rendered through
 * refreshOrders, later pages go to appendOrders, and failures roll currentPage back and end the
 * refresh and load-more indicators.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.Logger;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;

public final class PayOrderRequestCallback extends NoopHttpCallback {
    final OrderPayFragment fragment;
    public PayOrderRequestCallback(OrderPayFragment orderPayFragment) {
        fragment = orderPayFragment;
    }

    @Override
    public final void onFailure(HttpError httpError) {
        // On page 1, refreshOrders shows cached rows if any remain, else the reload view; on later
        // pages the rollback lets the next load-more retry the same page.
        if (fragment.currentPage == 1) {
            fragment.refreshOrders(false, true);
        } else {
            fragment.currentPage = fragment.currentPage - 1;
        }

        fragment.refreshLayout.refreshComplete();
        // hasMore stays true so that loading more can be tried again.
        fragment.loadMoreContainer.loadMoreFinish(false, true);
        Toast.makeText(fragment.hostActivity, R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(String str) {
        boolean z = true;
        if (Logger.enabled) {
            Logger.log("Lingji", str);
        }

        ApiResult parseResult = ResponseParser.parseResult(str);
        new StringBuilder("已付费订单:").append(parseResult.getData());
        // Any status other than 1 ends the refresh header and load-more without new data.
        if (parseResult.getStatus() == 1) {//1 表示请求成功
            if (fragment.currentPage == 1) {
                String actionContent = "";
                try {
                    // Only a response with at least one page is stored; total_page 0 or unparsable
                    // JSON stores an empty string, so refreshOrders shows the empty-orders view.
                    if (new JSONObject(parseResult.getData()).optInt("total_page") > 0) {
                        actionContent = parseResult.getData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BaseDataEntity baseDataEntity = new BaseDataEntity();
                baseDataEntity.action = "pay_order";
                baseDataEntity.actionContent = actionContent;
                baseDataEntity.flag = false;
                LocalDataStore.saveData(baseDataEntity);
                fragment.refreshOrders(false, false);
                fragment.refreshLayout.refreshComplete();
            } else {
                fragment.appendOrders(parseResult.getData());
                // The last page turns hasMore off: with currentPage 3 and totalPages 3, z becomes
                // false.
                if (fragment.currentPage == fragment.totalPages)
                    z = false;

                // The first argument is true when the data string is empty.
                fragment.loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(parseResult.getData()), z);
            }
        } else {
            // Only later pages roll back, so currentPage never drops below 1 here.
            if (fragment.currentPage > 1) {
                fragment.currentPage = fragment.currentPage - 1;
            }
            fragment.refreshLayout.refreshComplete();
            fragment.loadMoreContainer.loadMoreFinish(false, true);
        }
    }
}
