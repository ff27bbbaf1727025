package oms.mmc.fu.module.order;

public enum PaymentParams$PayType {

    /** 无效的支付类型 */
    INVALID(0),
    /** 请福支付 */
    QING(1),
    /** 开光支付 */
    KAIGUANG(2),
    /** 加持支付 */
    JIACHI(3);

    private int value;

    PaymentParams$PayType(int value) {
        this.value = value;
    }

    /**
     * This overloads the generated valueOf(String) by taking the int code. Unknown codes map to
     * INVALID rather than throwing.
     */
    public static PaymentParams$PayType valueOf(int value) {
        for (PaymentParams$PayType item : PaymentParams$PayType.values()) {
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
