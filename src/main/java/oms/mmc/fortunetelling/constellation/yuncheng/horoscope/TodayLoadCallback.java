/*
 * Handles the daily-fortune response. On success it parses the content with ConstellationParser
 * and saves it through the fragment's cache for the request's constellation. When that
 * constellation is the user's own, it also stores the content as base data. The fragment's fields
 * are updated and redrawn only if the fragment still shows the requested constellation; parsing
 * exceptions are printed and swallowed.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ConstellationParser;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;

final class TodayLoadCallback extends NoopHttpCallback {
    final XingZuoTodayFragment fragment;
    private final int constellation;

    TodayLoadCallback(XingZuoTodayFragment f) {
        this.fragment = f;
        // The index is taken when the request starts, so the response is saved and matched against
        // the constellation it was asked for.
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
                ConstellationParser localXingzuo = ConstellationParser.parse(localApiResult.getContent());

                // Saved under the constellation that was current when the request was made.
                this.fragment.cache.saveToday(localApiResult.getContent(), this.constellation);
                // 用户自己星座(未登录为示例的 4)的今日运势另存给首页的星座卡片
                UserInfo user = this.fragment.cache.store.getUserInfo();
                // For example, with no user a response for 4 is also saved as xingzuo_day, while a
                // response for 7 is not.
                if (this.constellation == (user == null ? 4 : user.getConstellation())) {
                    LocalDataStore.saveBaseData(new BaseDataEntity(null, "xingzuo_day", localApiResult.getContent(), false, null));
                }
                // A late response for an earlier choice still fills both caches above, but it
                // returns here without touching the views.
                if (this.fragment.constellation != this.constellation) {
                    return;
                }
                this.fragment.dailyHoroscope = localXingzuo.today;
                this.fragment.bindData();
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
