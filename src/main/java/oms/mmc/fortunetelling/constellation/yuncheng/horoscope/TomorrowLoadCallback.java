/*
 * Handles the reply to a horoscope request made by XingZuoTomorrowFragment. The constellation
 * index is captured when the callback is built. A successful reply is parsed, and its raw data is
 * cached under that index. The fragment gets the tomorrow part and rebinds only if it still shows
 * the same index. Errors go to the base callback, and exceptions from parsing or binding are
 * printed and swallowed.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ConstellationParser;

final class TomorrowLoadCallback extends NoopHttpCallback {
    final XingZuoTomorrowFragment fragment;
    /**
     * Snapshot of the fragment's index at construction, so a reply that arrives after the user
     * picks another constellation can be recognized as stale.
     */
    private final int constellation;

    TomorrowLoadCallback(XingZuoTomorrowFragment fragment) {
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
                ConstellationParser parseData = ConstellationParser.parse(parseResult.getData());
                // The raw data is cached under the constellation index the request was made for,
                // so a later getToday for that index returns it.
                this.fragment.cache.saveToday(parseResult.getData(), this.constellation);
                if (this.fragment.constellation != this.constellation) {
                    return;
                }
                this.fragment.dailyHoroscope = parseData.tomorrow;
                this.fragment.bindData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
