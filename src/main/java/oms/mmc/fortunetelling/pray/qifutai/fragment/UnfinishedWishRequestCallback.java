/*
 * Handles the response to an unfinished-wish page request from WishUnfinishedFragment. On success
 * the response is parsed into Wish objects, which replace the list on page 1 or are appended on
 * later pages. Paging counters, the header, the footer, the local store and the adapter are then
 * updated in that order. An HTTP error, an unsuccessful result and a JSON failure all only close
 * the header and call loadMoreFinish(false, true).
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.text.TextUtils;
import android.view.View;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.resources.JsonUtils;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未完成的愿望
 */
final class UnfinishedWishRequestCallback extends NoopHttpCallback {
    final WishUnfinishedFragment fragment;

    public UnfinishedWishRequestCallback(WishUnfinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(HttpError error) {
        fragment.ptrFrame.refreshComplete();
        fragment.loadMoreContainer.loadMoreFinish(false, true);
    }

    @Override
    public final void onSuccess(String res) {
        ApiResult apiResult = ResponseParser.parseResultUtf8(res);
        boolean success = apiResult.isSuccess();
        try {
            if (success) {
                // The content is a JSON object: data holds the wish array as a string, and
                // total_pages and pages hold the paging counters.
                JSONObject dataJson = new JSONObject(apiResult.getContent());
                String data = dataJson.optString("data");

                // Page 1 replaces the list and decides whether the empty view shows. Later pages
                // append, so the list from page 1 must still be non-null.
                if (fragment.currentPage == 1)
                {
                    fragment.wishes = JsonUtils.getInstance().parseJsonArray(Wish.class, data);

                    if (fragment.wishes.size() > 0) {
                        fragment.emptyView.setVisibility(View.GONE);
                    }else{
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    }
                }else{
                    fragment.wishes.addAll(JsonUtils.getInstance().parseJsonArray(Wish.class, data));
                }

                // optInt gives 0 for a missing field. currentPage takes the page the server
                // reports, which the load-more listener then compares with totalPages.
                fragment.totalPages = dataJson.optInt("total_pages");
                fragment.currentPage = dataJson.optInt("pages");

                fragment.ptrFrame.refreshComplete();
                // The first argument is true for an empty data string. The second is true while
                // the reported page differs from the total, e.g. page 1 of 2 gives true.
                fragment.loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(data), (fragment.currentPage != fragment.totalPages ? true : false));

                if (fragment.wishes != null && fragment.wishes.size() > 0){

                    // The stored wishes are cleared, then the full accumulated list is saved, so
                    // the store matches the adapter. onResume compares sizes against this store.
                    WishStore.clearWishes(fragment.context);

                    WishStore.saveWishes(fragment.context, fragment.wishes);

                    new StringBuilder("unFinishWishList==").append(fragment.wishes);
                    fragment.adapter.replaceItems(fragment.wishes);
                } else if (fragment.wishes != null) {
                    WishStore.clearWishes(fragment.context);
                    fragment.adapter.replaceItems(fragment.wishes);
                }
            } else {
                fragment.ptrFrame.refreshComplete();
                fragment.loadMoreContainer.loadMoreFinish(false, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.ptrFrame.refreshComplete();
            fragment.loadMoreContainer.loadMoreFinish(false, true);
        }
    }
}
