/*
 * Holds four wealth-reading strings for a bazi VIP page as public fields with matching getters and
 * setters. Each field starts as null, and the setters store whatever they are given.
 */
package oms.mmc.vippackage.model.bazi;

/**
 * 后端数据
 */

public class VipBaziWealthDataEntity {

    public String tvCaiyunXiantian;
    public String tvCaiyunZhuYi;
    public String tvCaiyunliuNian;
    public String tvCaiyunFangwei;

    /**
     * Accessors are listed in alphabetical order rather than field order. Each one reads or writes
     * exactly the field its name spells.
     */
    public String getTvCaiyunFangwei() {
        return tvCaiyunFangwei;
    }

    public String getTvCaiyunXiantian() {
        return tvCaiyunXiantian;
    }

    public String getTvCaiyunZhuYi() {
        return tvCaiyunZhuYi;
    }

    public String getTvCaiyunliuNian() {
        return tvCaiyunliuNian;
    }

    public void setTvCaiyunFangwei(String tvCaiyunFangwei) {
        this.tvCaiyunFangwei = tvCaiyunFangwei;
    }

    public void setTvCaiyunXiantian(String tvCaiyunXiantian) {
        this.tvCaiyunXiantian = tvCaiyunXiantian;
    }

    public void setTvCaiyunZhuYi(String tvCaiyunZhuYi) {
        this.tvCaiyunZhuYi = tvCaiyunZhuYi;
    }

    public void setTvCaiyunliuNian(String tvCaiyunliuNian) {
        this.tvCaiyunliuNian = tvCaiyunliuNian;
    }
}
