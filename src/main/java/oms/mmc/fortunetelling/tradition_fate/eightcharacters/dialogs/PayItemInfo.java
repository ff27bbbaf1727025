/*
 * One purchasable line for PayDialog. Unlike PayItem, it starts unselected and takes its price
 * from the caller, storing it in both price and originalPrice.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

public final class PayItemInfo {

    public String title;

    float price;

    float originalPrice;

    float discountPrice;

    float rawDiscount;

    public boolean disabled;

    public boolean selected;

    public boolean discountEligible;

    public Object payload;


    /**
     * f is the normal price and f1 the discount price; the four-argument form leaves the discount
     * price at -1, meaning none.
     */
    public PayItemInfo(String s, float f, float f1, boolean flag, Object obj) {

        discountPrice = -1F;

        rawDiscount = -1F;

        disabled = false;

        selected = false;

        discountEligible = false;

        title = s;

        discountPrice = f1;

        price = f;

        originalPrice = f;

        disabled = flag;

        payload = obj;

    }


    public PayItemInfo(String s, float f, boolean flag, Object obj) {

        discountPrice = -1F;

        rawDiscount = -1F;

        disabled = false;

        selected = false;

        discountEligible = false;

        title = s;

        price = f;

        originalPrice = f;

        disabled = flag;

        payload = obj;

    }
}
