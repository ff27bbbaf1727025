package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.api.data.FortuneDataParser;

/**
 * Parses the month response, caches the raw content, and redraws the fragment.
 */
final class MonthLoadCallback extends NoopHttpCallback {
    final XingZuoMonthFragment fragment;

    MonthLoadCallback(XingZuoMonthFragment f) {
        this.fragment = f;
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
                // The built string is never used.
                new StringBuilder("今天运程：").append(localApiResult.getContent());

                this.fragment.fortune = FortuneDataParser.parse(localApiResult).data;
                // The cache key is "yuncheng_moth" plus the index, so a reader has to use the same
                // spelling.
                this.fragment.cache.store.saveValue("yuncheng_moth" + this.fragment.constellation, localApiResult.getContent());
                this.fragment.updateViews();
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
