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
    /**
     * Compared against type.getValue() in OrderPayer.pay to decide whether the prize-based free
     * path applies.
     */
    public int freeType;
    public int payType;

    /** 支付类型 */
    public PaymentParams$PayType type;
}
