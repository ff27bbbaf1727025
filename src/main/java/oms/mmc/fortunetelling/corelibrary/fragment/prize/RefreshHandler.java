/*
 * Starts a fresh listing: it resets paging to page 1, re-enables load-more, stores a new request
 * timestamp and posts the page 1 prize request. PrizeRequestCallback renders the response through
 * updateViewState.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.prize;

import android.view.View;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.core.log.Logger;

import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

/**
 * Pull-to-refresh handler: onRefreshBegin reloads page 1, and checkCanDoRefresh tells the layout whether a pull may begin.
 */
final class RefreshHandler implements PtrHandler {
    final PrizeFragment fragment;
    RefreshHandler(PrizeFragment prizefragment) {
        super();
        fragment = prizefragment;
    }
    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        // Reset before the request so PrizeRequestCallback treats the response as page 1 and
        // replaces the rows.
        fragment.currentPage = 1;
        // Re-enables load-more in case an earlier listing reached its last page.
        fragment.loadMoreContainer.setHasMore(true);

        long userId = fragment.userInfo.getId();
        if (fragment.currentPage == 1) {
            // After the reset this always runs, so each refresh stores a new timestamp in seconds
            // that the following load-more requests reuse.
            GenericPrefs.putPreference(fragment.getActivity(), "new_timestamp_sp_param", Calendar.getInstance().getTimeInMillis() / 1000);
        }

        String channelParam = fragment.channel;
        PrizeRequestCallback prizeRequestCallback = new PrizeRequestCallback(fragment);
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.prizeListUrl);
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("page", fragment.currentPage);
        builder.addParam("userid", userId);
        builder.addParam("appkey", ApiRequests.getAppKey());
        builder.addParam("channel", channelParam);
        // Reads back the value just stored; the current time is only the fallback.
        builder.addParam("timestamp",
                GenericPrefs
                        .getPreference(
                                BaseLingJiApplication.getContext(),
                                "new_timestamp_sp_param",
                                Calendar.getInstance().getTimeInMillis() / 1000));
        Logger.info(ApiConfig.prizeListUrl + "?" + builder.build().params.toString());
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).enqueue(builder.build(), prizeRequestCallback);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View header) {
        // A pull may start only when the list is scrolled to its top.
        return !PtrDefaultHandler.canChildScrollUp(fragment.listView);
    }
}
