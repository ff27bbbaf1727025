/*
 * Carries one prize record: identifiers, name, status, an amount, limits, a code, a link, an
 * Android product id and a free-form extra string. It is a plain holder and serves as the element
 * type of the prize lists in AddPrizeEntity and PrizeEntity. Its toString prints every field for
 * logging.
 */
package oms.mmc.fortunetelling.baselibrary.bean;

/**
 * 奖品实体
 */
public class DataEntity {

    private String prizeid;
    /**
     * Rule id string; when it has seven digits, PrizeType.getPrizeType splits it into big, small
     * and specific types, and otherwise that method falls back to its default instance.
     */
    private String prizeruleid;
    private String prizename;
    private int prizestatus;
    private String overtime;
    /**
     * Same float type as PrizeTrans.num, so the value can be passed between the two without
     * conversion.
     */
    private float num;
    private String code;
    /**
     * Two independent ints; no relation between totallimit and currentlimit is enforced here, so
     * callers must keep them consistent.
     */
    private int totallimit;
    private int currentlimit;
    private String curl;
    private String productid_android;
    private String extra;


    public void setPrizeid(String prizeid) {
        this.prizeid = prizeid;
    }

    public void setPrizeruleid(String prizeruleid) {
        this.prizeruleid = prizeruleid;
    }

    public void setPrizename(String prizename) {
        this.prizename = prizename;
    }

    public void setPrizestatus(int prizestatus) {
        this.prizestatus = prizestatus;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTotallimit(int totallimit) {
        this.totallimit = totallimit;
    }

    public void setCurrentlimit(int currentlimit) {
        this.currentlimit = currentlimit;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public void setProductid_android(String productid_android) {
        this.productid_android = productid_android;
    }

    public String getPrizeid() {
        return prizeid;
    }

    public String getPrizeruleid() {
        return prizeruleid;
    }

    public String getPrizename() {
        return prizename;
    }

    public int getPrizestatus() {
        return prizestatus;
    }

    public String getOvertime() {
        return overtime;
    }

    public float getNum() {
        return num;
    }

    public String getCode() {
        return code;
    }

    public int getTotallimit() {
        return totallimit;
    }

    public int getCurrentlimit() {
        return currentlimit;
    }

    public String getCurl() {
        return curl;
    }

    public String getProductid_android() {
        return productid_android;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields print as the word null rather
        // than throwing.
        return "DataEntity{" +
                "prizeid='" + prizeid + '\'' +
                ", prizeruleid='" + prizeruleid + '\'' +
                ", prizename='" + prizename + '\'' +
                ", prizestatus='" + prizestatus + '\'' +
                ", overtime=" + overtime +
                ", num=" + num +
                ", code='" + code + '\'' +
                ", totallimit=" + totallimit +
                ", currentlimit=" + currentlimit +
                ", curl='" + curl + '\'' +
                ", productid_android='" + productid_android + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
