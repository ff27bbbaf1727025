/*
 * Hover-button callback for MingliFragment. A failed request still asks the fragment to load its
 * hover button, and a successful response is saved under "tenyear_hover_button" in LocalDataStore.
 * A cached result triggers the load only if it parses as success.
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

final class MingliHoverCallback extends NoopHttpCallback {
    final MingliFragment fragment;

    MingliHoverCallback(MingliFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public final void onFailure(HttpError error) {
        super.onFailure(error);
        MingliFragment.loadHoverButton(fragment);
    }

    @Override
    public final void onSuccess(HttpResponse response) {
        // super.onSuccess runs before decoding; only the content of a successful result is saved,
        // with no version check.
        super.onSuccess(response);

        String responseString = new String(response.data, Charset.forName("UTF-8"));
        ApiResult result = ResponseParser.parseResult(responseString);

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
        // The button is loaded only from here and from onFailure, never from onSuccess.
        super.onCacheHit(result);
        ApiResult parseResult = ResponseParser.parseResult(result);
        if (parseResult.isSuccess()) {
            MingliFragment.loadHoverButton(fragment);
        }

    }
}
