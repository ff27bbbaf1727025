/*
 * HTTP callback for the main page's sections, chosen by requestType 0 to 6. On a response with
 * status 1 it parses the content and compares its version with the matching field on the fragment.
 * Newer content is saved to LocalDataStore under a per-section action key such as main_category or
 * main_bangdan. onCacheHit calls the fragment's load method for the section and has branches for
 * types 0 to 5.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import java.nio.charset.Charset;

import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.bean.BangDanEntity;
import oms.mmc.fortunetelling.corelibrary.bean.MainCateEntity;
import oms.mmc.fortunetelling.corelibrary.bean.MingLiTuiJianEntity;
import oms.mmc.fortunetelling.corelibrary.bean.NewHotEntity;

import org.json.JSONObject;

final class MingliDataCallback extends NoopHttpCallback {
    final MingliFragment fragment;
    /**
     * -520 matches no case; the constructor always replaces it.
     */
    private int requestType = -520;

    public MingliDataCallback(MingliFragment fragment, int requestType) {
        this.fragment = fragment;
        this.requestType = requestType;
    }



    @Override
    public final void onFailure(HttpError error) {
        super.onFailure(error);
    }

    @Override
    public final void onSuccess(HttpResponse response) {
        // The body is decoded as UTF-8, the charset the server's text is sent in.
        String responseString = new String(response.data, Charset.forName("UTF-8"));
        ApiResult result = ResponseParser.parseResult(responseString);
        // Only status 1 counts as success here, whereas the hover callbacks test isSuccess.
        int code = result.getStatus();
        try {
            if (code == 1) {
                BaseDataEntity entity = new BaseDataEntity();
                // responseString now holds just the content; cases 2 to 6 call result.getContent()
                // again for the stored value.
                responseString = result.getContent();
                // only data newer than the version already loaded is stored
                switch (requestType) {
                    case 0:
                        // The banner is stored with no version check.
                        entity.action = "main_banner";
                        entity.actionContent = responseString;
                        break;
                    case 1:
                        MainCateEntity cateEntity = fragment.getGson().fromJson(responseString, MainCateEntity.class);
                        // For example, with categoryVersion 5, content with version 6 and non-null
                        // data is saved under main_category; version 5 or lower, or null data,
                        // returns without saving.
                        if(cateEntity.getData() != null && cateEntity.getVersion() > fragment.categoryVersion) {
                            entity.action = "main_category";
                            entity.actionContent = responseString;
                        } else {
                            return;
                        }
                        break;
                    case 2:
                        // Sections 2 and 3 both parse a NewHotEntity, but each compares against
                        // its own field, zuixinVersion or zuireVersion, and saves under a
                        // different key.
                        NewHotEntity zuixinEntity = fragment.getGson().fromJson(responseString, NewHotEntity.class);
                        if(zuixinEntity.getData() != null && zuixinEntity.getVersion() > fragment.zuixinVersion) {
                            entity.action = "main_zui_xin";
                            entity.actionContent = result.getContent();
                        } else {
                            return;
                        }
                        break;
                    case 3:
                        NewHotEntity zuireEntity = fragment.getGson().fromJson(responseString, NewHotEntity.class);
                        if(zuireEntity.getData() != null && zuireEntity.getVersion() > fragment.zuireVersion) {
                            entity.action = "main_zui_re";
                            entity.actionContent = result.getContent();
                        } else {
                            return;
                        }
                        break;
                    case 4:
                        MingLiTuiJianEntity tuijianEntity = fragment.getGson().fromJson(responseString, MingLiTuiJianEntity.class);
                        if(tuijianEntity.getData()!=null && tuijianEntity.getVersion() > fragment.tuijianVersion) {
                            entity.action = "main_tuijian";
                            entity.actionContent = result.getContent();
                        } else {
                            return;
                        }
                        break;
                    case 5:
                        // Sections 5 and 6 first read "version" with optInt, which defaults to 0.
                        // So content with no version field is rejected before Gson parsing
                        // whenever the fragment's field is 0 or more. The Gson version is then
                        // checked again together with non-null data.
                        JSONObject object = new JSONObject(responseString);
                        if(object.optInt("version",0) > fragment.tagId) {
                            BangDanEntity bangDanEntity = fragment.getGson().fromJson(responseString, BangDanEntity.class);
                            if(bangDanEntity.getData()!=null && bangDanEntity.getVersion() > fragment.tagId) {
                                entity.action = "main_bangdan";
                                entity.actionContent = result.getContent();
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        break;
                    case 6:
                        JSONObject appTuiJianObject = new JSONObject(responseString);
                        // For example, with adVersion 2, content whose version is 3 is parsed and
                        // saved if its data is non-null, while version 2 or a missing version
                        // returns early.
                        if(appTuiJianObject.optInt("version",0) > fragment.adVersion) {
                            AppTuiJianEntity appTuiJianEntity = fragment.getGson().fromJson(responseString, AppTuiJianEntity.class);
                            if(appTuiJianEntity.getData()!=null && appTuiJianEntity.getVersion() > fragment.adVersion) {
                                entity.action = "main_app_tuijian";
                                entity.actionContent = result.getContent();
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        break;
                }

                // A JSONException, a Gson error or a null parsed entity all end in the catch
                // below, so such a response saves nothing.
                entity.flag = false;
                LocalDataStore.save(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCacheHit(String result) {
        // Exceptions from the load methods are printed, not rethrown; requestType 6 and any
        // unknown value make no call.
        try {
            if (requestType == 0) {
                fragment.loadBanner();
            } else if (requestType == 1) {
                fragment.loadCategory();
            } else if (requestType == 2) {
                fragment.loadZuiXin();
            } else if (requestType == 3) {
                fragment.loadZuiRe();
            } else if (requestType == 4) {
                fragment.loadTuiJian();
            } else if (requestType == 5) {
                fragment.loadBangDan();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
