/*
 * Holds the text a user leaves on a talisman, linked through next into a chain, and converts it to
 * and from org.json objects recursively along that chain. clone copies the whole chain, which
 * LingFu.clone relies on before blanking fields.
 */
package oms.mmc.fu.module.bean;

import java.io.Serializable;

import oms.mmc.util.DebugConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *      用户留在灵符上的信息 <br/>
 * </pre>
 */
public class UserLabel implements Serializable, Cloneable {

    private static final long serialVersionUID = 4411523831148373743L;

    /** 用户名称 */
    public String name;
    /** 位置信息 */
    public String addr;
    /** 时间 */
    public String time;
    public String jiaRen;
    
    /** 标签用户名 */
    public String labelName;
    /** 标签用户位置 */
    public String labelAddr;
    /** 标签时间 */
    public String labelTime;

    /** 下一个标签信息 */
    public UserLabel next;
    
    public static UserLabel toUserLabel(JSONObject json) {
        UserLabel userLabel = new UserLabel();
        try {
            // optString returns an empty string for a missing key, so absent fields become ""
            // rather than null.
            userLabel.name = json.optString("name");
            userLabel.addr = json.optString("addr");
            userLabel.time = json.optString("time");
            
            userLabel.jiaRen = json.optString("jiaRen");
            
            userLabel.labelName = json.optString("labelName");
            userLabel.labelAddr = json.optString("labelAddr");
            userLabel.labelTime = json.optString("labelTime");
            
            // A missing or non-object next makes getJSONObject throw; the empty catch then returns
            // the label with every field above already filled, so the chain just ends there.
            JSONObject next = json.getJSONObject("next");
            if (null != next) {
                userLabel.next = toUserLabel(next);
            }
        } catch (JSONException e) {
        }
        return userLabel;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        UserLabel label = (UserLabel) super.clone();
        if (null != next) {
            // Recursive: each link clones its own next, so a chain of three yields three new
            // objects.
            label.next = (UserLabel) next.clone();
        }
        return label;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so null fields are left out and
            // read back as "" by toUserLabel.
            json.put("name", name);
            json.put("addr", addr);
            json.put("time", time);
            
            json.put("jiaRen", jiaRen);
            
            json.put("labelName", labelName);
            json.put("labelAddr", labelAddr);
            json.put("labelTime", labelTime);
            
            if (null != next) {
                json.put("next", next.toJson());
            }
        } catch (JSONException e) {
            // The partly filled object is still returned.
            DebugConfig.logError("UserLabel to Json err!");
        }
        return json;
    }

	@Override
	public String toString() {
		return "UserLabel [name=" + name + ", addr=" + addr + ", time=" + time + ", jiaRen=" + jiaRen + ", labelName="
				+ labelName + ", labelAddr=" + labelAddr + ", labelTime=" + labelTime + ", next=" + next + "]";
	}
    
}
