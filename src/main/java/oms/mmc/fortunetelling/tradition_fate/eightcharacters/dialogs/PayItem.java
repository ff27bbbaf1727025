/*
 * One purchasable line for MultiPayDialog, created selected at a price of 18 with both discount
 * values at -1, meaning unset.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

public final class PayItem {

    public String title;

    float price;

    float discountPrice;

    float rawDiscount;

    public boolean disabled;

    public boolean selected;

    public Object payload;

    boolean discountEligible;


    public PayItem(String s, boolean flag, Object obj) {

        discountPrice = -1F;

        rawDiscount = -1F;

        disabled = false;

        selected = true;

        discountEligible = false;

        title = s;

        price = 18F;

        // Assigned after the default of false, so the argument decides whether the item is treated
        // as already unlocked.
        disabled = flag;

        payload = obj;

    }
}
