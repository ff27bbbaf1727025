/*
 * Holds one prize as parsed from the list response. The adapter reads it for display, and the
 * click listener reads its status and ID.
 */
package oms.mmc.pay.prize;

/**
 * 礼品实体类，一个礼品的属性
 */
public final class PrizeEntity {
    /**
     * 礼品ID
     */
    String prizeId;

    /**
     * 礼品规则ID 7位数字,用于区分礼品类型
     * 第1，2位，礼品类型：大类
     * 第3，4位，小类
     * 第5至7位，具体编号
     */
    String prizeRuleId;

    /**
     * 礼品名称
     */
    String prizeName;

    /**
     * 礼品状态: 0 可使用; 1 已使用; 2 使用中; 3 已过期; 4 待激活
     */
    int prizeStatus;

    String curl;

    String code;

    float num;

    /**
     * 截止时间戳（秒）
     */
    String overtime;


    int totalLimit;

    int currentLimit;

    String productIdAndroid;

    String extra;


    /**
     * Prints every field for logging. The labels use the JSON key spellings, and the int status is
     * wrapped in quotes like the strings.
     */
    @Override
    public final String toString() {
        return "MMCPrizeEntity{" +
                "prizeid='" + prizeId + '\'' +
                ", prizeruleid='" + prizeRuleId + '\'' +
                ", prizename='" + prizeName + '\'' +
                ", prizestatus='" + prizeStatus + '\'' +
                ", overtime=" + overtime +
                ", num=" + num +
                ", code='" + code + '\'' +
                ", totallimit=" + totalLimit +
                ", currentlimit=" + currentLimit +
                ", curl='" + curl + '\'' +
                ", productid_android='" + productIdAndroid + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
