/*
 * Picks a talisman price from FuPriceTable, passing false as the last argument when
 * AppSettings.isOverseas() is true and true otherwise; the meaning of that flag lies in
 * FuPriceTable.
 */
package oms.mmc.fu.module.price;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fu.module.order.FuPriceTable;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fu.module.order.PaymentParams.PayType;

public final class PriceCalculator {

	/**
	 * 灵符的价格
	 * @param linfu_type 灵符类型
	 * @param linfu_id 灵符ID
	 * @param type_price 支付类型
	 * @return 价格
	 */
	public static float getPrice(int linfu_type, int linfu_id, PaymentParams.PayType type_price) {
        if (AppSettings.getInstance().isOverseas()) {
            return FuPriceTable.getPrice(linfu_type, linfu_id, type_price, false);
        } else {
            return FuPriceTable.getPrice(linfu_type, linfu_id, type_price, true);
        }
	}

}
