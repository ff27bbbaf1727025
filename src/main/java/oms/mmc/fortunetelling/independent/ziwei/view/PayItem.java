/*
 * One entry the multi-pay dialog can list and total, holding its name, prices, lock and selection
 * flags, and a caller-supplied tag.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

public final class PayItem
{
    public float bonusAmount;
    public float currentPrice;
    public boolean locked = false;
    public String name;
    public boolean selected = false;
    public Object tag;
    public boolean useDiscount = false;
    float basePrice;
    /**
     * Stays -1 when the four-argument constructor is used; totalPrice reads it only when
     * useDiscount is true.
     */
    float discountPrice = -1.0F;
    float customPrice = -1.0F;

    public PayItem(String name, float price, float discountPrice, boolean locked, Object tag)
    {
        this.name = name;
        this.discountPrice = discountPrice;
        this.basePrice = price;
        this.currentPrice = price;
        this.locked = locked;
        this.tag = tag;
    }

    /**
     * Sets both basePrice and currentPrice from price, leaving discountPrice and customPrice at
     * -1.
     */
    public PayItem(String name, float price, boolean locked, Object tag)
    {
        this.name = name;
        this.basePrice = price;
        this.currentPrice = price;
        this.locked = locked;
        this.tag = tag;
    }
}
