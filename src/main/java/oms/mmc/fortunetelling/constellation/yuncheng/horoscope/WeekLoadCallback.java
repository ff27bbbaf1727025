package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.api.data.FortuneDataParser;

/**
 * Handles the week fortune response: stores parsed data and the raw text, then refreshes the
 * fragment.
 */
final class WeekLoadCallback extends NoopHttpCallback {
    final XingZuoWeekFragment fragment;

    WeekLoadCallback(XingZuoWeekFragment fragment) {
        this.fragment = fragment;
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
                // The built string is discarded; this line has no effect on state.
                new StringBuilder("今天运程：").append(parseResult.getData());
                FortuneDataParser parse = FortuneDataParser.parse(parseResult);
                this.fragment.fd = parse.data;
                // Cache key is "yuncheng_week" plus the index, e.g. index 3 gives
                // "yuncheng_week3".
                this.fragment.cache.store.saveValue("yuncheng_week" + this.fragment.constellation, parseResult.getData());
                // Runs after fortuneData is set so the views read the new data.
                this.fragment.updateViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
