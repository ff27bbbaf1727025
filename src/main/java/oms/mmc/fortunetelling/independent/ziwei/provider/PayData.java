/*
 * Serializable record of one pay item that holds only whether the item has been paid.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import java.io.Serializable;

/**
 * 一个支付项
 */
public class PayData implements Serializable {
    private static final long serialVersionUID = 1516030525201895829L;

    boolean paid;//是否已经支付


    public PayData(boolean paid) {
        this.paid = paid;
    }

}
