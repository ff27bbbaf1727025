/*
 * Handles replies to paged message requests, using currentPage to tell a page-1 reload apart from
 * a load-more. onResponse caches a successful page-1 reply under "user_message", and onSuccess
 * rebuilds page 1 from that cache. Later pages go straight to onMessagesLoaded. When a load-more
 * fails, currentPage steps back so the same page is requested again.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.text.TextUtils;
import android.widget.Toast;

import java.nio.charset.Charset;

import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;

final class UserMessageRequestCallback extends NoopHttpCallback {

    final UserMessageActivity activity;

    private UserMessageRequestCallback(UserMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the byte argument and only forwards to the private constructor.
     */
    UserMessageRequestCallback(UserMessageActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final void onError(HttpError error) {
        // A failed page-1 load falls back to the cached messages. A failed later page undoes the
        // earlier increment, for example from 3 back to 2.
        if (activity.currentPage == 1) {
            UserMessageActivity.loadCachedMessages(activity);
        } else {
            activity.currentPage -= 1;
        }
        activity.refreshLayout.refreshComplete();
        activity.loadMoreContainer.loadMoreFinish(false, true);
        Toast.makeText(activity.statsHelper.activity, R.string.lingji_netword_unusual, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public final void onResponse(HttpResponse response) {
        // The reply body is decoded as UTF-8. Only a successful
        // page-1 reply replaces the "user_message" cache.
        String result = new String(response.data, Charset.forName("UTF-8"));
        ApiResult apiResult = ResponseParser.parseResult(result);
        if (apiResult.isSuccess() && activity.currentPage == 1) {
            BaseDataEntity version = new BaseDataEntity();
            String json = apiResult.getContent();
            version.action = "user_message";
            version.actionContent = json;
            LocalDataStore.save(version);
        }
    }

    @Override
    public final void onSuccess(String response) {
        super.onSuccess(response);
        ApiResult result = ResponseParser.parseResult(response);
        if (result.isSuccess()) {
            // Page 1 is shown from the cache rather than from this reply, relying on onResponse
            // having saved the reply there.
            if (activity.currentPage == 1) {
                UserMessageActivity.loadCachedMessages(activity);
                activity.refreshLayout.refreshComplete();
            } else {
                UserMessageActivity.onMessagesLoaded(activity, result.getContent());
                // Empty content is passed as the first flag. The second flag stays true until
                // currentPage reaches totalPage.
                activity.loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(result.getContent()),
                        activity.currentPage != activity.totalPage);
            }
        } else {
            // Rolling back on a failed later page keeps the next load-more on the same page, while
            // page 1 stays at 1.
            if (activity.currentPage != 1) {
                activity.currentPage -= 1;
            }
            activity.refreshLayout.refreshComplete();
            activity.loadMoreContainer.loadMoreFinish(false, true);
        }
    }
}
