/*
 * HTTP callback for one of three main-page data requests, chosen by requestType: 0 banner, 1
 * function bar, 2 card column. A response with status 1 is saved to LocalDataStore under a
 * per-type action key. onCacheHit calls the fragment's matching load method. The fragment's
 * functionVersion and columnVersion decide whether new function bar or card data is saved.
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
import oms.mmc.fortunetelling.corelibrary.bean.FunctionBarEntity;
import oms.mmc.fortunetelling.corelibrary.bean.MingliCardEntity;

final class MingliCardDataCallback extends NoopHttpCallback {
    final MingliCardFragment fragment;
    /**
     * The -520 default matches no case; the constructor always replaces it.
     */
    private int requestType = -520;

    public MingliCardDataCallback(MingliCardFragment fragment, int requestType) {
        this.fragment = fragment;
        this.requestType = requestType;
    }



    @Override
    public final void onFailure(HttpError error) {
        super.onFailure(error);
    }

    @Override
    public final void onSuccess(HttpResponse response) {
        String responseString = new String(response.data, Charset.forName("UTF-8"));
        ApiResult result = ResponseParser.parseResult(responseString);
        int code = result.getStatus();
        try {
            if (code == 1) {
                BaseDataEntity entity = new BaseDataEntity();
                // From here responseString holds only the content part of the parsed result, and
                // that is what gets stored.
                responseString = result.getContent();
                // only data newer than the version already loaded is stored
                switch (requestType) {
                    // The banner content is stored with no version check.
                    case 0:
                        entity.action = "main_banner";
                        entity.actionContent = responseString;
                        break;
                    case 1:
                        FunctionBarEntity funcBarEntity = fragment.getGson().fromJson(responseString, FunctionBarEntity.class);
                        // For example, with functionVersion 3, a response with version 4 and
                        // non-null data is saved, while version 3 or null data returns without
                        // saving.
                        if(funcBarEntity.getData() != null && funcBarEntity.getVersion() > fragment.functionVersion) {
                            entity.action = "main_function_bar";
                            entity.actionContent = responseString;
                        } else {
                            return;
                        }
                        break;
                    case 2:
                        MingliCardEntity cardCloumn = fragment.getGson().fromJson(responseString, MingliCardEntity.class);
                        if(cardCloumn.getData() != null && cardCloumn.getVersion() > fragment.columnVersion) {
                            entity.action = "main_card_column";
                            entity.actionContent = responseString;
                        } else {
                            return;
                        }
                        break;
                }

                // A Gson parse error or a null parsed entity throws before this point and is
                // caught below, so nothing is saved for that response.
                entity.flag = false;
                LocalDataStore.save(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCacheHit(String result) {
        try {
            // Exceptions from the load methods are printed, not passed on, and a requestType
            // outside 0 to 2 makes no call.
            switch (requestType) {
                case 0:
                    fragment.loadBanner();
                    break;
                case 1:
                    fragment.loadFunctionBar();
                    break;
                case 2:
                    fragment.loadMingliCards();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
