/*
 * Holds a prize rule ID and its three numeric parts. The adapter fills the no-argument instance
 * from the digits, while the one-argument constructor stores the ID but sets the parts to 6, 1 and
 * 1 regardless of its digits.
 */
package oms.mmc.pay.prize;

public final class PrizeType {
    /**
     * 礼品规则ID 7位数字,用于区分礼品类型
     * 第1，2位，礼品类型：大类
     * 第3，4位，小类
     * 第5至7位，具体编号
     */
    String prizeRuleId;

    /**
     * 第1，2位，礼品类型：大类
     */
    int bigType;

    /**
     * 第3，4位，小类
     */
    int smallType;

    /**
     * 第5至7位，具体编号
     */
    int specific;

    public PrizeType(){}

    public PrizeType(String ruleId) {
        this.prizeRuleId = ruleId;
        this.bigType  = 06;
        this.smallType  = 01;
        this.specific = 01;
    }

    @Override
    public final String toString() {
        return "MMCPrizeType{" +
                "prizeRuleId='" + prizeRuleId + '\'' +
                ", bigType=" + bigType +
                ", smallType=" + smallType +
                ", specific=" + specific +
                '}';
    }
}
