package oms.mmc.vippackage.model.bazi;

/**
 * 后端数据：八字健康
 */
public class VipBaziHealthDataEntity {

    public String content;

    public String getContent() {
        return content;
    }
}
