/*
 * Handles each reply to an unpaid-order page request and keeps the fragment's paging state
 * consistent. For page 1 it caches the reply data in LocalDataStore under "nopay_order" and
 * redraws the list. For a later page it appends the data and updates the load-more state. On a
 * network error or a non-1 status it moves currentPage back one step and stops both loading
 * indicators, so that a later load-more asks for the same page again.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import android.text.TextUtils;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderListResponseListener extends NoopHttpCallback {

    final OrdernoPayFragment fragment;

    public OrderListResponseListener(OrdernoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(HttpError errorResponse) {
        // A failed page 1 falls back to refreshOrders(false, true). A failed later page steps
        // currentPage back: for example, a failure on page 3 sets it to 2, and the next load-more
        // requests page 3 again.
        if (this.fragment.currentPage == 1) {
            this.fragment.refreshOrders(false, true);
        } else {
            this.fragment.currentPage -= 1;
        }
        // Both indicators stop whichever request failed.
        this.fragment.refreshLayout.refreshComplete();
        this.fragment.loadMoreContainer.loadMoreFinish(false, true);
        Toast.makeText(BaseLingJiApplication.getContext(), R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(String rs) {
        if (Logger.enabled) {
            Logger.info("Lingji", rs);
        }
        ApiResult result = ResponseParser.parseResult(rs);
        // hasMore stays true unless the page just loaded is the last one.
        boolean hasMore = true;
        // Any status other than 1 ends the refresh and load-more indicators without new data.
        if (result.getStatus() == 1) {
            String temp;
            if (this.fragment.currentPage == 1) {
                temp = "";
                try {
                    // Only data whose total_page is above 0 is cached. A total_page of 0, a
                    // missing key or unparsable data caches an empty string instead.
                    if (new JSONObject(result.getData()).optInt("total_page") > 0) {
                        temp = result.getData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Cache the first page locally, then show it from the cache
                BaseDataEntity entity = new BaseDataEntity();
                entity.action = "nopay_order";
                entity.actionContent = temp;
                entity.flag = false;
                LocalDataStore.save(entity);
                this.fragment.refreshOrders(false, false);
                this.fragment.refreshLayout.refreshComplete();
            } else {
                // The page is appended before the flags are computed. isEmpty is true when the
                // data is null or empty.
                this.fragment.appendOrders(result.getData());
                temp = result.getData();
                boolean isEmpty = TextUtils.isEmpty(temp);
                // totalPages is set elsewhere. For example, with totalPages 3, loading page 3
                // calls loadMoreFinish(isEmpty, false).
                if (this.fragment.currentPage == this.fragment.totalPages) {
                    hasMore = false;
                }
                this.fragment.loadMoreContainer.loadMoreFinish(isEmpty, hasMore);
            }
        } else {
            // Page 1 is never decremented, so currentPage does not fall below 1.
            if (this.fragment.currentPage > 1) {
                this.fragment.currentPage -= 1;
            }
            this.fragment.refreshLayout.refreshComplete();
            this.fragment.loadMoreContainer.loadMoreFinish(false, true);
        }
    }

}
