package oms.mmc.fortunetelling.baselibrary.pay;

import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;

/**
 * Holds the prize (coupon) the user picked in the prize list until a module's pay screen uses it;
 * the pay screens clear it once the payment went through.
 */
public final class PrizeManager {

    private static PrizeManager instance;

    public PrizeTrans prize;

    public static synchronized PrizeManager getInstance() {
        if (instance == null) {
            instance = new PrizeManager();
        }
        return instance;
    }
}
