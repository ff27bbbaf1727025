/*
 * Parses a status reply, carried as the content of another ApiResult, into scores and descriptions
 * for three areas, plus an action, a mode, a record id and a name. Every key is required. The
 * private status and content fields are set from the incoming result only after all reads succeed,
 * and the status is set to -50 on failure.
 */
package oms.mmc.fortunetelling.baselibrary.data;

import oms.mmc.util.StringUtils;

import org.json.JSONObject;

/**
 * 接口返回的bean, 状态和内容，解析方法
 */
public final class FortuneStatusResult extends ApiResult {

    /**
     * Private copies read back by the overridden getStatus and getContent.
     */
    private int status3;
    private String content3;
    public String aqDesc;
    public String tzDesc;
    public String favorableAction;
    public String ztDesc;
    public int ztScore;
    public int aqScore;
    public int tzScore;
    private String recordId;
    public String jyMode;
    private String xzName;

    /**
     * Null input or empty content gives status -50 with "Empty Error"; content that fails to parse
     * gives status -50 with the incoming content; otherwise the incoming status and content are copied.
     */
    public static FortuneStatusResult parse(ApiResult content) {
        FortuneStatusResult cp = null;
        if (content == null) {
            cp = new FortuneStatusResult();
            cp.setStatus(-50);
            cp.setContent("Empty Error");
        } else {
            String data = content.getContent();
            if (StringUtils.isEmpty(data)) {
                cp = new FortuneStatusResult();
                cp.setStatus(-50);
                cp.setContent("Empty Error");
            } else {
                // All reads use get, so one missing or mistyped key among the ten aborts the
                // remaining reads.
                try {
                    JSONObject json = null;
                    // cp exists before the JSON is parsed, so the catch block always has an object
                    // to mark.
                    cp = new FortuneStatusResult();
                    json = new JSONObject(data);

                    cp.aqScore = json.getInt("aqzs");
                    cp.aqDesc = json.getString("aqys");

                    cp.tzScore = json.getInt("tzzs");
                    cp.tzDesc = json.getString("tzys");

                    cp.recordId = json.getString("id");
                    cp.favorableAction = json.getString("kyxmj");
                    cp.xzName = json.getString("xzmc");
                    cp.jyMode = json.getString("jyfs");

                    cp.ztDesc = json.getString("ztys");
                    cp.ztScore = json.getInt("ztzs");
                } catch (Exception e) {
                    e.printStackTrace();
                    cp.setStatus(-50);
                    cp.setContent(content.getContent());
                    return cp;
                }

                // Runs only when parsing worked.
                cp.setStatus(content.getStatus());
                cp.setContent(content.getContent());
            }
        }
        return cp;
    }

    @Override
    public final void setStatus(int status) {
        status3 = status;
    }

    @Override
    public final void setContent(String content) {
        content3 = content;
    }

    @Override
    public final int getStatus() {
        return status3;
    }

    @Override
    public final String getContent() {
        return content3;
    }

    @Override
    public final String toString() {
        return "RegsiterData [status=" + status3 + ", content=" + content3
                + "]";
    }
}
