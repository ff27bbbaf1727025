/*
 * Handles the weekly fortune reply for XingZuoWeekFragment. The index is captured at construction.
 * A successful reply is parsed with FortuneDataParser, and the raw data is written straight to the
 * cache's store under a per-index key. Views are refreshed only if the fragment still shows that
 * index. Errors go to the base callback, and exceptions are printed and swallowed.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.api.data.FortuneDataParser;

final class WeekLoadCallback extends NoopHttpCallback {
    final XingZuoWeekFragment fragment;
    private final int constellation;

    WeekLoadCallback(XingZuoWeekFragment fragment) {
        this.fragment = fragment;
        this.constellation = fragment.constellation;
    }

    @Override
    public final void onError(HttpError httpError) {
        super.onError(httpError);
    }

    @Override
    public final void onMessage(String str) {
        try {
            ApiResult parseResult = ResponseParser.parseResult(str);
            if (parseResult.isSuccess()) {
                new StringBuilder("今天运程：").append(parseResult.getData());
                FortuneDataParser parse = FortuneDataParser.parse(parseResult);
                // Cache key is "yuncheng_week" plus the index the request was made for, e.g.
                // index 3 gives "yuncheng_week3".
                this.fragment.cache.store.saveValue("yuncheng_week" + this.constellation, parseResult.getData());
                // A stale reply, from before the user switched constellation, is still cached but
                // not shown.
                if (this.fragment.constellation != this.constellation) {
                    return;
                }
                this.fragment.fd = parse.data;
                this.fragment.updateViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
