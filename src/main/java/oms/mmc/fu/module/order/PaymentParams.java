/*
 * Carries one purchase request to OrderPayer.pay: the talisman, an id forwarded to the pay helper,
 * the price, an optional prize id with the freeType it applies to, and the PayType that selects
 * which mark is set.
 */
package oms.mmc.fu.module.order;

import java.io.Serializable;

import oms.mmc.fu.module.bean.LingFu;

public class PaymentParams implements Serializable {

    private static final long serialVersionUID = -7123553447670880977L;
    
    /** 购买的灵符 */
    public LingFu fu;
    public String id;

    public String shopName;
    public String shopContent;

    public float price;
    public String prizeId;
    public int freeType;
    public int payType;

    /** 支付类型 */
    public PaymentParams.PayType type;

    public static enum PayType {

    /** 无效的支付类型 */
    INVALID(0),
    /** 请福支付 */
    QING(1),
    /** 开光支付 */
    KAIGUANG(2),
    /** 加持支付 */
    JIACHI(3);

    private int value;

    PayType(int value) {
        this.value = value;
    }

    /**
     * Linear scan over values(); unmatched ints give INVALID, so valueOf(3) is JIACHI and
     * valueOf(7) is INVALID.
     */
    public static PaymentParams.PayType valueOf(int value) {
        for (PaymentParams.PayType item : PaymentParams.PayType.values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return INVALID;
    }

    public final int getValue() {
        return this.value;
    }
    }

}
