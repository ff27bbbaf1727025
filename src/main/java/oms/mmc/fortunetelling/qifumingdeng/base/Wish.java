/*
 * Describes the person and wish a lamp is dedicated to: name, sex code, birthday with a
 * lunar-calendar flag, birthplace, wish type and text, plus an order id. It is a plain
 * serializable bean held in Lamp's wish field, and no setter validates its input.
 */
package oms.mmc.fortunetelling.qifumingdeng.base;

import java.io.Serializable;

public class Wish implements Serializable {

    private String wishPersonName;//姓名
    /**
     * A raw int code; no constants or range checks define its values here.
     */
    private int wishPersonSex;//姓别
    private long wishPersonBirthday;//出生日期
    private boolean isLunar;//时间 是否 为 农历
    private String wishAddress;//出生地
    private String wishFor;//心愿类型
    private String wish;//心愿内容
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public String getWish() {
        return wish;
    }

    public String getWishAddress() {
        return wishAddress;
    }

    public String getWishFor() {
        return wishFor;
    }

    public long getWishPersonBirthday() {
        return wishPersonBirthday;
    }

    public String getWishPersonName() {
        return wishPersonName;
    }

    public int getWishPersonSex() {
        return wishPersonSex;
    }

    /**
     * Follows the boolean isX/setX pattern, so the bean property is lunar, unlike the
     * getIsUsed/setIsUsed style in Lamp.
     */
    public boolean isLunar() {
        return isLunar;
    }

    public void setLunar(boolean lunar) {
        isLunar = lunar;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setWish(String wish) {
        this.wish = wish;
    }

    public void setWishAddress(String wishAddress) {
        this.wishAddress = wishAddress;
    }

    public void setWishFor(String wishFor) {
        this.wishFor = wishFor;
    }

    public void setWishPersonBirthday(long wishPersonBirthday) {
        this.wishPersonBirthday = wishPersonBirthday;
    }

    public void setWishPersonName(String wishPersonName) {
        this.wishPersonName = wishPersonName;
    }

    public void setWishPersonSex(int wishPersonSex) {
        this.wishPersonSex = wishPersonSex;
    }

    @Override
    public String toString() {
        // Quoting follows this literal pattern rather than the field types: the int wishPersonSex
        // is quoted and the string wishFor is not.
        return "Wish{" +
                "wishPersonName='" + wishPersonName + '\'' +
                ", wishPersonSex='" + wishPersonSex + '\'' +
                ", wishPersonBirthday=" + wishPersonBirthday +
                ", isLunar=" + isLunar +
                ", wishAddress='" + wishAddress + '\'' +
                ", wishFor=" + wishFor +
                ", wish='" + wish + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
