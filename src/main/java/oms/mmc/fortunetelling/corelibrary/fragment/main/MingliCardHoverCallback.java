/*
 * Hover-button callback for the card fragment. A successful parsed response is saved to
 * LocalDataStore under "tenyear_hover_button". A failure makes the fragment load its hover button
 * anyway, and a cached result loads it only when that result parses as success.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import java.nio.charset.Charset;

import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;

final class MingliCardHoverCallback extends NoopHttpCallback {
    final MingliCardFragment fragment;

    MingliCardHoverCallback(MingliCardFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public final void onFailure(HttpError error) {
        super.onFailure(error);
        MingliCardFragment.loadHoverButton(fragment);
    }

    @Override
    public final void onSuccess(HttpResponse response) {
        // super.onSuccess runs first; then the raw bytes are decoded as UTF-8 and parsed, and only
        // the content part of a successful result is kept.
        super.onSuccess(response);

        String responseString = new String(response.data, Charset.forName("UTF-8"));
        ApiResult result = ResponseParser.parseResult(responseString);

        // This save has no version check and does not load the button itself.
        if (result.isSuccess()) {
            BaseDataEntity entity = new BaseDataEntity();
            responseString = result.getContent();

            entity.action = "tenyear_hover_button";
            entity.actionContent = responseString;
            LocalDataStore.save(entity);
        }

    }

    @Override
    public final void onCacheHit(String result) {
        super.onCacheHit(result);
        ApiResult parseResult = ResponseParser.parseResult(result);
        if (parseResult.isSuccess()) {
            MingliCardFragment.loadHoverButton(fragment);
        }

    }
}
