/*
 * Merges a page of wishes from the server into WishWallFragment. The fragment's loading flag tells
 * a fresh load from a pull refresh. A fresh load clears the list first; a refresh appends, ends
 * the pull-to-refresh indicator and advances page. On success or failure the flag is reset, and on
 * failure the refresh indicator is also ended.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.community.WishListResult;
import oms.mmc.util.DebugConfig;

/**
 * 愿望列表加载的回调
 */
final class WishWallLoadCallback implements ResultCallback {
    final WishWallFragment fragment;

    WishWallLoadCallback(WishWallFragment wishWallFragment) {
        this.fragment = wishWallFragment;
    }

    @Override
    public final void onResult(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (DebugConfig.DEBUG) {
            new StringBuilder("wish:").append(apiResult.toString());
        }
        // The spinner is hidden before the code is checked, so it also stops on a failed load.
        if (this.fragment.isAdded()) {
            this.fragment.findView(R.id.lingji_loading).setVisibility(View.GONE);
        }
        if (apiResult.getCode() == 1) {
            WishListResult result = WishListResult.parse(apiResult);
            if (this.fragment.loading) {
                this.fragment.wishes.clear();
            } else {
                if (this.fragment.isAdded()) {
                    this.fragment.pullListView.onRefreshComplete();
                }
                // page advances only after a successful refresh; a fresh load leaves it unchanged.
                this.fragment.page = this.fragment.page + 1;
            }
            this.fragment.loading = false;
            this.fragment.wishes.addAll(result.wishes);
            if (this.fragment.isAdded()) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        } else {
            this.fragment.loading = false;
            if (this.fragment.isAdded()) {
                this.fragment.pullListView.onRefreshComplete();
            }
        }
    }
}
