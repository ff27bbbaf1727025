package oms.mmc.fortunetelling.baselibrary.api.model;

/**
 * 订单内容里的出生资料(姓名、性别、日期、时辰是否未知), 由 ResponseParser.parseBirthInfo 解析
 */
public class BirthInfo {
    public String name;
    public String gender;
    public String date;
    public boolean isUnknownTime;
}
