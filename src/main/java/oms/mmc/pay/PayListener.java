package oms.mmc.pay;

import oms.mmc.pay.base.PayBaseListener;
import oms.mmc.pay.gmpay.GmPayListener;

/**
 * 支付结果监听器
 */
public interface PayListener extends PayBaseListener, GmPayListener {
}
