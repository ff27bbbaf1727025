/*
 * Handles the response to a completed-wish page request from WishCompletedFragment. On success the
 * response is parsed into CompleteWish objects, which replace the fragment's list on page 1 or are
 * appended on later pages. Paging counters, the refresh header, the load-more footer, the local
 * store and the adapter are then updated in that order. An HTTP error, an unsuccessful result and
 * a JSON failure all do the same two things: close the header and call loadMoreFinish(false,
 * true).
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.fortunetelling.pray.qifutai.resources.JsonUtils;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;

import org.json.JSONException;
import org.json.JSONObject;

final class CompletedWishRequestCallback extends NoopHttpCallback {
    final WishCompletedFragment fragment;

    public CompletedWishRequestCallback(WishCompletedFragment fragment) {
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
                // The content is a JSON object: its data field holds the wish array as a string,
                // and total_pages and pages hold the paging counters.
                JSONObject dataJson = new JSONObject(apiResult.getContent());
                String data = dataJson.optString("data");

                // Page 1 replaces the list and decides whether the empty view shows. Later pages
                // append, so the list built from page 1 must still be non-null.
                if (fragment.currentPage == 1)
                {
                    fragment.completeWishes = JsonUtils.getInstance().parseJsonArray(CompleteWish.class, data);

                    if (fragment.completeWishes.size() > 0) {
                        fragment.emptyView.setVisibility(View.GONE);
                    }else{
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    }
                }else{
                    fragment.completeWishes.addAll(JsonUtils.getInstance().parseJsonArray(CompleteWish.class, data));
                }

                // Both counters come from the server, and optInt gives 0 for a missing field.
                // currentPage is overwritten with the page the server reports.
                fragment.totalPages = dataJson.optInt("total_pages");
                fragment.currentPage = dataJson.optInt("pages");

                fragment.ptrFrame.refreshComplete();
                // The first argument is true when the data string is empty. The second is true
                // while the reported page differs from the total, e.g. pages 2 of total_pages 3
                // gives true, and 3 of 3 gives false.
                fragment.loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(data), (fragment.currentPage != fragment.totalPages ? true : false));

                if (fragment.completeWishes != null && fragment.completeWishes.size() > 0){

                    // The stored completed wishes are cleared, then the whole accumulated list is
                    // written back, so the store matches what the adapter shows.
                    WishStore.clearCompleteWishes(fragment.context);

                    List<CompleteWish> wishList = fragment.completeWishes;
                    WishStore.initContext(fragment.context);
                    //保存数据库
                    WishStore.getSession().getCompleteWishDao().insertOrReplaceInTx(wishList);

                    fragment.adapter.replaceItems(fragment.completeWishes);
                } else if (fragment.completeWishes != null) {
                    WishStore.clearCompleteWishes(fragment.context);
                    fragment.adapter.replaceItems(fragment.completeWishes);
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
