/*
 * Carries one lamp as a mutable serializable bean: its owner and order ids, display texts and
 * image URLs, time fields, flags, a sort value and an attached Wish. Accessors store and return
 * values exactly as given, with no checks, so nulls and zeros pass straight through.
 * LampRenewalPayment reads the lamp id, name, order id and pays text when it starts a purchase.
 */
package oms.mmc.fortunetelling.qifumingdeng.base;

import java.io.Serializable;

/**
 * lamp 实体类
 */
public class Lamp implements Serializable {

    private String userId; //用户ID
    private String deviceId;//设备号
    /**
     * Put into the payment payload as list_id; when the purchase is not flagged isRenewal,
     * RenewalPayListener sends that value to the renewals endpoint as list_id.
     */
    private String orderId;//订单号
    /**
     * Sent as lamp_id in the payment payload and, for isRenewal purchases, in the create request.
     */
    private String lampId;//灯ID
    /**
     * Also passed to the payment helper as the item name.
     */
    private String lampName;//灯名称
    private String lampDesc;//描述
    private String lampDetail;//详情
    private String lampEffect;
    private int lampType;//分类
    private String lampImageUrl;
    private String lampThumbUrl;
    private int flag;
    private boolean isClick;
    private long crateLampTime;
    private long beginLampTime;
    private long endLampTime;
    private boolean isUsed;//开灯
    private String gfXian;//供奉香
    private int sort;
    /**
     * Parsed by LampRenewalPayment.pay as a JSON array whose element at index dayType supplies
     * pay_id, price and explain; if the array is empty or the text is not valid JSON, the built-in
     * price and product tables stay in use.
     */
    private String pays;//年限
    /**
     * Wish is Serializable too, so serializing a Lamp carries its wish along; a null wish is
     * allowed and prints as null in toString.
     */
    private Wish wish;//心愿

    public long getBeginLampTime() {
        return beginLampTime;
    }

    public long getCrateLampTime() {
        return crateLampTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getEndLampTime() {
        return endLampTime;
    }

    public int getFlag() {
        return flag;
    }

    public String getGfXian() {
        return gfXian;
    }

    /**
     * Returns the stored flag only; nothing here ties isClick to isUsed or to the time fields.
     */
    public boolean getIsClick() {
        return isClick;
    }

    public boolean getIsUsed() {
        return isUsed;
    }

    public String getLampDesc() {
        return lampDesc;
    }

    public String getLampDetail() {
        return lampDetail;
    }

    public String getLampEffect() {
        return lampEffect;
    }

    public String getLampId() {
        return lampId;
    }

    public String getLampImageUrl() {
        return lampImageUrl;
    }

    public String getLampName() {
        return lampName;
    }

    public String getLampThumbUrl() {
        return lampThumbUrl;
    }

    public int getLampType() {
        return lampType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPays() {
        return pays;
    }

    public int getSort() {
        return sort;
    }

    public String getUserId() {
        return userId;
    }

    public Wish getWish() {
        return wish;
    }

    public void setBeginLampTime(long beginLampTime) {
        this.beginLampTime = beginLampTime;
    }

    public void setCrateLampTime(long crateLampTime) {
        this.crateLampTime = crateLampTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndLampTime(long endLampTime) {
        this.endLampTime = endLampTime;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGfXian(String gfXian) {
        this.gfXian = gfXian;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public void setLampDesc(String lampDesc) {
        this.lampDesc = lampDesc;
    }

    public void setLampDetail(String lampDetail) {
        this.lampDetail = lampDetail;
    }

    public void setLampEffect(String lampEffect) {
        this.lampEffect = lampEffect;
    }

    public void setLampId(String lampId) {
        this.lampId = lampId;
    }

    public void setLampImageUrl(String lampImageUrl) {
        this.lampImageUrl = lampImageUrl;
    }

    public void setLampName(String lampName) {
        this.lampName = lampName;
    }

    public void setLampThumbUrl(String lampThumbUrl) {
        this.lampThumbUrl = lampThumbUrl;
    }

    public void setLampType(int lampType) {
        this.lampType = lampType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWish(Wish wish) {
        this.wish = wish;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; string fields are wrapped in single quotes while
        // numbers and booleans are not, and wish is rendered by Wish.toString.
        return "Lamp{" +
                "userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", lampId='" + lampId + '\'' +
                ", lampName='" + lampName + '\'' +
                ", lampDesc='" + lampDesc + '\'' +
                ", lampDetail='" + lampDetail + '\'' +
                ", lampEffect='" + lampEffect + '\'' +
                ", lampType=" + lampType +
                ", lampImageUrl='" + lampImageUrl + '\'' +
                ", lampThumbUrl='" + lampThumbUrl + '\'' +
                ", flag=" + flag +
                ", isClick=" + isClick +
                ", crateLampTime=" + crateLampTime +
                ", beginLampTime=" + beginLampTime +
                ", endLampTime=" + endLampTime +
                ", isUsed=" + isUsed +
                ", gfXian='" + gfXian + '\'' +
                ", sort=" + sort +
                ", pays='" + pays + '\'' +
                ", wish=" + wish +
                '}';
    }
}
