/*
 * Handles the month-fortune response. On success it parses the content and caches the raw text
 * under the constellation the request was made for. Only if the fragment still shows that
 * constellation does it store the parsed data and redraw. Errors go to the base callback
 * unchanged, and any exception during parsing is printed and swallowed.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.api.data.FortuneDataParser;

final class MonthLoadCallback extends NoopHttpCallback {
    final XingZuoMonthFragment fragment;
    private final int constellation;

    MonthLoadCallback(XingZuoMonthFragment f) {
        this.fragment = f;
        // The index is captured at construction, so a late response can still be matched to its
        // request after the user picks another constellation.
        this.constellation = f.constellation;
    }

    @Override
    public final void onError(HttpError paramHttpError) {
        super.onError(paramHttpError);
    }

    @Override
    public final void onSuccess(String paramString) {
        try {
            ApiResult localApiResult = ResponseParser.parseResult(paramString);
            if (localApiResult.isSuccess()) {
                new StringBuilder("今天运程：").append(localApiResult.getContent());

                FortuneDataParser parse = FortuneDataParser.parse(localApiResult);
                // The cache key is "yuncheng_moth" plus the index the request was made for, so a
                // reader has to use the same spelling.
                this.fragment.cache.store.saveValue("yuncheng_moth" + this.constellation, localApiResult.getContent());
                // For example, a request is made for 3 and the user switches to 5 before it
                // returns. The data is cached as yuncheng_moth3 but is not shown.
                if (this.fragment.constellation != this.constellation) {
                    return;
                }
                this.fragment.fortune = parse.data;
                this.fragment.updateViews();
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
