package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;

import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

/** A person's bought readings: nothing is open until an order records it. */
public class BaziUnlockTest {

    private static Lunar lunarOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, 12, 0, 0);
        return CalendarUtil.solarToLunar(c);
    }

    @Test
    public void ordersUnlockOnlyWhatTheyRecord() {
        PurchaseCart cart = new PurchaseCart(null);
        Lunar thirdMonth2017 = lunarOf(2017, 4, 10);   // lunar 2017, 3rd month
        Lunar fourthMonth2017 = lunarOf(2017, 5, 10);  // lunar 2017, 4th month

        assertFalse(cart.hasShiyeFenxi());
        assertFalse(cart.hasAnyItemToPurchase());
        assertFalse(cart.matchesLunar(thirdMonth2017));

        // the career reading (first pay-dialog item) opens that reading only
        cart.addFlag(PurchaseCart.itemMasks[0]);
        assertTrue(cart.hasShiyeFenxi());
        assertFalse(cart.hasHunpeiJianyi());
        assertFalse(cart.hasCaiyunFenxi());
        assertFalse(cart.hasDayunLiunian());

        // a monthly reading is stored as "lunar year-month" and opens that month only
        cart.lunarRanges = new ArrayList<>();
        cart.lunarRanges.add(thirdMonth2017.getLunarYear() + "-" + thirdMonth2017.getLunarMonth());
        assertTrue(cart.matchesLunar(thirdMonth2017));
        assertFalse(cart.matchesLunar(fourthMonth2017));
        // a malformed entry never matches
        cart.lunarRanges.set(0, "x-y");
        assertFalse(cart.matchesLunar(thirdMonth2017));
    }
}
