/*
 * Fetches the next page of prizes when the list asks for more. It only moves forward while the
 * fragment's currentPage is below totalPage. It bumps currentPage before sending, then posts the
 * request with a PrizeRequestCallback, which appends the rows or rolls currentPage back on
 * failure.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.prize;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.core.log.Logger;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListener;

final class LoadMoreHandler implements LoadMoreListener {
    final PrizeFragment fragment;
     LoadMoreHandler(PrizeFragment prizefragment) {
         super();
         fragment = prizefragment;
     }
    @Override
    public final void onLoadMore() {
        // totalPage stays 0 until a first page has loaded, so nothing is fetched before that.
        // Example: with currentPage 1 and totalPage 3, page 2 is requested.
        if (fragment.currentPage < fragment.totalPage) {
            // Incremented before the request; PrizeRequestCallback undoes it if a page after the
            // first fails.
            fragment.currentPage++;

            long userId = fragment.userInfo.getId();
            if (fragment.currentPage == 1) {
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
            // Sends the seconds value stored when page 1 was loaded, so every page of one listing
            // carries the same timestamp. The current time in seconds is only the fallback; for
            // example, 5,250 ms gives 5.
            builder.addParam("timestamp",
                    GenericPrefs
                            .getPreference(
                                    BaseLingJiApplication.getContext(),
                                    "new_timestamp_sp_param",
                                    Calendar.getInstance().getTimeInMillis() / 1000));
            Logger.info(ApiConfig.prizeListUrl + "?" + builder.build().params.toString());
            // The request runs asynchronously; the callback updates the shared paging state when
            // the response arrives.
            VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).enqueue(builder.build(), prizeRequestCallback);

        } else {
            // No further page: the list stops asking for more. hasMore is false whenever currentPage
            // has reached or passed totalPage.
            fragment.loadMoreContainer.loadMoreFinish(false, fragment.currentPage < fragment.totalPage);
        }
    }
}
