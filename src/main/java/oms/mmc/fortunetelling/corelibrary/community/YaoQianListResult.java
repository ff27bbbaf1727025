/*
 * Turns a raw ApiResult whose content is a JSON array into a YaoQianListResult holding one
 * YaoQianFile per element. A null result or empty content gives status -50 and content "Empty
 * Error" with no list, and a JSON error gives default status 0 with a null list. The getters and
 * setters override ApiResult's and use this class's own fields.
 */
package oms.mmc.fortunetelling.corelibrary.community;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.model.YaoQianFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能  摇签列表
 */
public final class YaoQianListResult extends ApiResult {

    private int status;
    private String content;
    /**
     * Set only by parse after every element has parsed; an empty array gives an empty list.
     */
    public List<YaoQianFile> yaoQianFiles;

    public static YaoQianListResult parse(ApiResult result) {

        if (result == null) {
            YaoQianListResult reg = new YaoQianListResult();
            reg.setStatus(-50);
            reg.setContent("Empty Error");
            return reg;
        }
        String string = result.getContent();

        if (StringUtils.isEmpty(string)) {
            YaoQianListResult reg = new YaoQianListResult();
            reg.setStatus(-50);
            reg.setContent("Empty Error");
            return reg;
        }

        YaoQianListResult reg = new YaoQianListResult();
        try {
            JSONArray json = new JSONArray(string);

            List<YaoQianFile> list = new ArrayList<YaoQianFile>();

            for (int i = 0; i < json.length(); i++) {
                JSONObject o = json.getJSONObject(i);
                YaoQianFile qianFile = new YaoQianFile();
                // Each of the four keys must be present, or getString throws and the whole list is
                // dropped. The element's "content" goes into the YaoQianFile, not into this
                // result's content field.
                qianFile.setClassname(o.getString("className"));
                qianFile.setDate(o.getString("date"));
                qianFile.setFileid(o.getString("fileId"));
                qianFile.setYaoQiancontent(o.getString("content"));
                list.add(qianFile);
            }
            // Assigned after the loop, so a failure on any element leaves yaoQianFiles null rather
            // than partly filled.
            reg.yaoQianFiles = list;
        } catch (JSONException e) {
            // Only printed; the returned object keeps status 0, so a null yaoQianFiles is the sign
            // of failure.
            e.printStackTrace();
        }

        return reg;

    }

    @Override
    public final void setStatus(int status) {
        this.status = status;
    }

    @Override
    public final void setContent(String content) {
        this.content = content;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final String getContent() {
        return content;
    }

    @Override
    public final String toString() {
        return "RegsiterData [status=" + status + ", content=" + content + "]";
    }

}
