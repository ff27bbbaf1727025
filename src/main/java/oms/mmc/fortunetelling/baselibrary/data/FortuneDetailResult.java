/*
 * Parses a fortune-detail reply, carried as the content of another ApiResult, into one
 * StatusDetail. Null input or empty content yields status -50 with Empty Error. Otherwise the
 * incoming status and content are copied first, and then the JSON is read into detail. The
 * overrides keep status and content in private fields, which getStatus and getContent read back.
 */
package oms.mmc.fortunetelling.baselibrary.data;

import oms.mmc.fortunetelling.baselibrary.model.StatusDetail;
import oms.mmc.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的bean, 状态和内容，解析方法
 */
public final class FortuneDetailResult extends ApiResult{

    private int status4;
    private String content4;
    public StatusDetail detail;

    public static FortuneDetailResult parse(ApiResult content) {
        FortuneDetailResult cp = null;
        if (content == null) {
            cp = new FortuneDetailResult();
            cp.setStatus(-50);
            cp.setContent("Empty Error");
        } else {
            String data = content.getContent();
            if (StringUtils.isEmpty(data)) {
                cp = new FortuneDetailResult();
                cp.setStatus(-50);
                cp.setContent("Empty Error");
            } else {
                cp = new FortuneDetailResult();
                // Copied before parsing, so a later failure keeps the incoming content and only
                // the status changes.
                cp.setStatus(content.getStatus());
                cp.setContent(content.getContent());
                StatusDetail bean = new StatusDetail();
                try {
                    JSONObject json = new JSONObject(data);
                    // Every key is read with opt, giving 0 or an empty string when absent. For
                    // example, {"aqzs1":80} sets aqzs1 to 80 and leaves the rest at 0 or empty, so
                    // only text that is not a JSON object fails.
                    bean.aqzs1 = json.optInt("aqzs1");
                    bean.aqys1 = json.optString("aqys1");
                    bean.aqzs2 = json.optInt("aqzs2");
                    bean.aqys2 = json.optString("aqys2");

                    bean.gzzs = json.optInt("gzzs");
                    bean.gzys = json.optString("gzys");

                    bean.blackDate = json.optString("black_date");
                    bean.hmsm = json.optString("hmsm");
                    bean.redDate = json.optString("red_date");
                    bean.hxsm = json.optString("hxsm");

                    bean.jkzs = json.optInt("jkzs");
                    bean.jkys = json.optString("jkys");
                    bean.xyzs = json.optInt("xyzs");
                    bean.xyys = json.optString("xyys");

                    bean.ztzs = json.optInt("ztzs");
                    bean.ztys = json.optString("ztys");

                    bean.title = json.optString("title");
                    bean.yxqx = json.optString("yxqx");
                    // detail is assigned only after all reads succeed; on failure it stays null.
                    cp.detail = bean;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The status becomes -50 while the copied content stays, so the raw reply is
                    // still available from getContent.
                    cp.setStatus(-50);
                }
            }
        }
        return cp;
    }

    @Override
    public final void setStatus(int status) {
        status4 = status;
    }

    @Override
    public final void setContent(String content) {
        content4 = content;
    }

    @Override
    public final int getStatus() {
        return status4;
    }

    @Override
    public final String getContent() {
        return content4;
    }

    @Override
    public final String toString() {
        return "RegsiterData [status=" + status4 + ", content=" + content4
                + "]";
    }
}
