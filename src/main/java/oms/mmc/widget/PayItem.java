/*
 * Holds one payable entry's title, prices and state flags, which the adapter renders and the
 * dialog sums; a -1f default marks a price as unset.
 */
package oms.mmc.widget;

/**
 * 用于多项目付费的控件的项目。
 *
 */
public final class PayItem {
    /**
     * 显示标题
     */
    public String title;
    /**
     * 原价
     */
    float price;
    /**
     * 优惠金额
     */
    float discountedPrice = -1f;
    /**
     * 优惠了的金额
     */
    public float discount;
    /**
     * 额外的价格，默认为 -1f。
     */
    float extraPrice = -1f;
    /**
     * 是否禁用。默认为false，即可以被选择购买
     */
    public boolean disabled = false;
    /**
     * 是否被选中，默认为true。
     */
    public boolean selected = true;
    /**
     * 是否使用优惠的价格。
     */
    boolean useDiscount = false;
    /**
     * 是否显示后面的价格。默认为true
     */
    boolean showPriceText = true;
    /**
     * 其他的类型，主要用于增加区分，和Flag类似。只起区分的作用
     */
    public Object tag;

    /**
     * Other fields keep their defaults, selected true, useDiscount false and discountedPrice -1f,
     * so no discounted price is shown until package code sets one.
     */
    public PayItem(String title, float originalPrice, boolean disabled, Object tag) {
        this.title = title;
        this.price = originalPrice;
        this.disabled = disabled;
        this.tag = tag;
    }
}
