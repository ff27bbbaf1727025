/*
 * Holds one programme entry for the message centre as a serializable bean. Each private field has
 * a plain getter and setter with no checks, so any value, including null strings, passes through
 * unchanged. Fields start at Java defaults, which is zero for the int codes and null for the
 * strings, until a setter runs.
 */
package oms.mmc.fortunetelling.baselibrary.model;

import java.io.Serializable;

/**
 * 消息中心节目对象
 */
public class MessageNewYearItem implements Serializable {
    /**
     * 节目标题
     */
    private String Title;
    /**
     * 节目跳转地址
     */
    private String Url;
    /**
     * 节目图片地址
     */
    private String imgUrl;
    /**
     * 节目付费
     */
    private int FuType;
    /**
     * 节目大类id
     */
    private int BigType;
    /**
     * 节目小类id
     */
    private int SmallType;
    /**
     * 使用状态
     */
    private int UseStatus;
    /**
     * 免费码
     */
    private String FreeCode;
    /**
     * Stored and returned as given; nothing in this class reads, checks or combines troyhtId and
     * troyhtUid.
     */
    private String troyhtId;
    private String troyhtUid;
    
    /**
     * Accessor names drop the capital of the field names (getTitle reads Title, getUrl reads Url),
     * so code that maps by field name sees Title and FuType, while bean-property code sees title
     * and fuType.
     */
    public int getBigType() {
        return BigType;
    }
    
    public String getFreeCode() {
        return FreeCode;
    }
    
    public int getFuType() {
        return FuType;
    }
    
    public String getImgUrl() {
        return imgUrl;
    }
    
    public int getSmallType() {
        return SmallType;
    }
    
    public String getTitle() {
        return Title;
    }
    
    public String getTroyhtId() {
        return troyhtId;
    }
    
    public String getTroyhtUid() {
        return troyhtUid;
    }
    
    public String getUrl() {
        return Url;
    }
    
    public int getUseStatus() {
        return UseStatus;
    }
    
    public void setBigType(int bigType) {
        BigType = bigType;
    }
    
    public void setFreeCode(String freeCode) {
        FreeCode = freeCode;
    }
    
    public void setFuType(int fuType) {
        FuType = fuType;
    }
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    
    public void setSmallType(int smallType) {
        SmallType = smallType;
    }
    
    public void setTitle(String title) {
        Title = title;
    }
    
    public void setTroyhtId(String troyhtId) {
        this.troyhtId = troyhtId;
    }
    
    public void setTroyhtUid(String troyhtUid) {
        this.troyhtUid = troyhtUid;
    }
    
    public void setUrl(String url) {
        Url = url;
    }
    
    public void setUseStatus(int useStatus) {
        UseStatus = useStatus;
    }
}
