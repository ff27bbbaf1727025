/*
 * Handles the prize-list response for both the page 1 refresh and later load-more pages, telling
 * them apart by the fragment's currentPage. For page 1 it hands the content to updateViewState, or
 * hands an empty string when there are no pages. Later pages are appended and update the paging
 * counters. Failures show the reload panel on page 1 and roll back the load-more increment
 * otherwise. Each path ends the refresh and load-more indicators.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.prize;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import android.text.TextUtils;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeEntity;
import oms.mmc.fortunetelling.corelibrary.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrizeRequestCallback extends NoopHttpCallback {

    final PrizeFragment fragment;

    public PrizeRequestCallback(PrizeFragment prizefragment) {
        super();
        fragment = prizefragment;
    }

    @Override
    public final void onFailure(HttpError result) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Jordan prize:result");
        stringBuilder.append(result);
        // On page 1 the reload panel is shown; a later page undoes LoadMoreHandler's increment so
        // that page is asked for again.
        if (fragment.currentPage == 1) {
            fragment.updateViewState(null, false, true);
        } else {
            fragment.currentPage--;
        }
        fragment.refreshLayout.refreshComplete();
        // hasMore stays true so the user can scroll again to retry.
        fragment.loadMoreContainer.loadMoreFinish(false, true);
        Toast.makeText(BaseLingJiApplication.getContext(), R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(String s) {
        ApiResult result = ResponseParser.parseResult(s);
        if (result.getStatus() == 1) {
            // Responses that arrive after the fragment was removed are dropped.
            if (fragment.isAdded()) {
                if (fragment.currentPage == 1) {
                    String based0 = "";
                    try {
                        JSONObject jSONObject = new JSONObject(result.getContent());
                        int num = jSONObject.optInt("total_page");
                        // Content is kept only when total_page is above 0. A 0 value, a missing
                        // field or bad JSON leave an empty string, which updateViewState shows as
                        // the no-prize panel.
                        if (num > 0) {
                            based0 = result.getContent();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    fragment.updateViewState(based0, false, false);
                    fragment.refreshLayout.refreshComplete();
                } else {
                    // Later pages are appended to the existing rows rather than replacing them.
                    PrizeEntity prizeEntity = fragment.getGson().fromJson(result.getContent(), PrizeEntity.class);
                    fragment.currentPage = prizeEntity.getCurrent_page();
                    fragment.totalPage = prizeEntity.getTotal_page();
                    fragment.adapter.addItems(prizeEntity.getLists());
                    // The first argument is whether the content was empty. hasMore turns false
                    // only when currentPage equals totalPage: page 3 of 3 ends loading, while page
                    // 2 of 3 continues.
                    fragment.loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(result.getContent()),
                            fragment.currentPage == fragment.totalPage ? false : true);
                }

            }

        } else {
            // A non-success status is shown as the reload panel even for later pages. A later page
            // undoes the increment made by LoadMoreHandler, so the next scroll retries it.
            fragment.updateViewState(null, false, true);
            if (fragment.currentPage != 1) {
                fragment.currentPage--;
            }
            fragment.refreshLayout.refreshComplete();
            fragment.loadMoreContainer.loadMoreFinish(false, true);
        }

    }
}
